/*
 * Draws a bonus bar of up to five images side by side, with the count set by its value. The images
 * load once at construction. setLocation, setValue and setVisible only change what the next paint
 * call draws.
 */
package applicationPackage;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BonusBar {
	
	private int x; //bar location x-coordinate
	private int y; //bar location y-coordinate
	private int value = 0;            //current bar value
	private boolean visible = true;            //bar visibility
	private Image bonusImage1;
	private Image bonusImage2;
	private Image bonusImage3;
	private Image bonusImage4;
	private Image bonusImage5;

	public BonusBar() {        
		setValue(0); //set inital bar value	
		bonusImage1 = createImage(Constants.bonusBar1);
		bonusImage2 = createImage(Constants.bonusBar2);
		bonusImage3 = createImage(Constants.bonusBar3);
		bonusImage4 = createImage(Constants.bonusBar4);
		bonusImage5 = createImage(Constants.bonusBar5);
	}

	/**
	 * Loads an image resource. If it can't be read, the stack trace is printed and null is
	 * returned instead of an exception.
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

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	public void paint(Graphics g) {
		if (!visible)
			return;
		// Value n draws the first n images, starting with bonusImage5 at x. Slot k is offset by k
		// times bonusImage1's width plus k pixels of gap, so with 10-pixel images the slots sit at
		// x, x+11, x+22, x+33 and x+44. Any value other than 1 to 5, including 0 or a negative,
		// draws nothing.
		if(getValue() == 5){
			g.drawImage(bonusImage5, x, y, 0);
			g.drawImage(bonusImage4, x + bonusImage1.getWidth() + 1, y, 0);
			g.drawImage(bonusImage3, x + 2* bonusImage1.getWidth() + 2, y, 0);
			g.drawImage(bonusImage2, x + 3* bonusImage1.getWidth() + 3, y, 0);
			g.drawImage(bonusImage1, x + 4 * bonusImage1.getWidth() + 4, y, 0);
		}
		else if(getValue() == 4){
			g.drawImage(bonusImage5, x, y, 0);
			g.drawImage(bonusImage4, x + bonusImage1.getWidth() + 1, y, 0);
			g.drawImage(bonusImage3, x + 2* bonusImage1.getWidth() + 2, y, 0);
			g.drawImage(bonusImage2, x + 3* bonusImage1.getWidth() + 3, y, 0);

		}
		else if(getValue() == 3){
			g.drawImage(bonusImage5, x, y, 0);
			g.drawImage(bonusImage4, x + bonusImage1.getWidth() + 1, y, 0);
			g.drawImage(bonusImage3, x + 2* bonusImage1.getWidth() + 2, y, 0);

		}
		else if(getValue() == 2){
			g.drawImage(bonusImage5, x, y, 0);
			g.drawImage(bonusImage4, x + bonusImage1.getWidth() + 1, y, 0);

		}
		else if(getValue() == 1){
			g.drawImage(bonusImage5, x, y, 0);

		}
	}

}
