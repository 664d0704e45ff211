package applicationPackage;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A health bar drawn as up to three images, based on its location,
 * value (0-3) and visibility.
 */
public class HealthBar {
	
	private int x; //bar location x-coordinate
	private int y; //bar location y-coordinate	
	private boolean visible = true;            //bar visibility
	private Image image;
	/**
	 * The value is public, so code can set it directly without setValue.
	 */
	public int value = 0;

	/**
	 * Create Healthbar
	 */
	public HealthBar() {        
		// A new bar starts at full health, 3.
		setValue(3); //set inital bar value	
		image = createImage(Constants.healthBar);
	}

	/**
	 * Create Healthbar image
	 */
	public Image createImage(String str) {
		Image image = null;

		try {
			image = Image.createImage(str);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return image;
	}

	/**
	 * Set healthbar location
	 */
	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Get healthbar location X
	 */
	public int getX() {
		return x;
	}

	/**
	 * Get healthbar location Y
	 */
	public int getY() {
		return y;
	}
	
	/**
	 * Set value of healthbar
	 */
	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * Get value of healthbar
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Set visibility of healthbar
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Get visibility of healthbar
	 */
	public boolean getVisible() {
		return visible;
	}

	/**
	 * Paint Health Bar
	 */
	public void paint(Graphics g) {
		if (!visible)
			return;
		// The same image is repeated value times, placed edge to edge with no gap.
		if(getValue() == 3){
			g.drawImage(image, x, y, 0);
			g.drawImage(image, x + image.getWidth(), y, 0);
			g.drawImage(image, x + 2* image.getWidth(), y, 0);
		}
		else if(getValue() == 2){
			g.drawImage(image, x, y, 0);
			g.drawImage(image, x + image.getWidth(), y, 0);
		}
		else if(getValue() == 1){
			g.drawImage(image, x, y, 0);
		}
	}

}
