package applicationPackage;

import javax.microedition.lcdui.Graphics;

/**
 * Horizontal bar filled in proportion to value out of 100, over a black background of the full
 * width.
 */
public class Gauge {

	private int width;
	
	private int height;
	
	private int x;
	
	private int y;
	
	private int color1 = Constants.DEFAULT_COLOR1;
	
	private int color2 = Constants.DEFAULT_COLOR2;
	
	private boolean gradient = true;
	
	private boolean visible = true;
	
	private int value = 0;

	/**
	 * Constructor.
	 */
	public Gauge() {        
		// A new gauge starts full, at 100.
		setValue(100);
	}

	/**
	 * Set the location of the Gauge
	 */
	public void setLocation(int lx, int ly) 
	{
		x = lx;
		y = ly;
	}

	/**
	 * Get the location of the Gauge
	 */
	public int getX() {
		return x;
	}

	/**
	 * Get the location of the Gauge
	 */
	public int getY() {
		return y;
	}

	/**
	 * Set the size of the Gauge
	 */
	public void setSize(int w, int h) {
		width = w;
		height = h;
	}

	/**
	 * Set the color of the Gauge
	 */
	public void setColor(int color) {
		color1 = color;
		// With a single color the fill is solid, not a gradient.
		gradient = false;
	}

	/**
	 * Set the Colors of the Gauge
	 */
	public void setColor(int c1, int c2) {
		color1 = c1;
		color2 = c2;
		gradient = true;
	}

	/**
	 * Set the Value of the Gauge
	 */
	public void setValue(int val) {
		value = val;
	}

	/**
	 * Get the Value of the Gauge
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Set the Visibility of the Gauge
	 */
	public void setVisible(boolean v) {
		visible = v;
	}

	/**
	 * Gets the Visibility of the Gauge
	 */
	public boolean getVisible() {
		return visible;
	}

	/**
	 * Paints the Gauge
	 */
	public void paint(Graphics g) {
		
		if (visible) {
			g.setColor(0x000000);
			g.fillRect(x, y, width, height);
			value = getValue();
			if (gradient) {
				// The fill covers width*value/100 pixels. For example, width 100 and value 50
				// fills 50 columns. Values above 100 draw past the box.
				for (int i = 0; i < width * value / 100; i++) {
					// r falls from width at column 0 to 0 at the last column, so the color fades
					// from color1 to color2 across the full width. A width of 1 divides by zero
					// here.
					int r = width * (width - 1 - i) / (width - 1);
					// Each RGB channel is mixed separately, by weights r and (width-r), and then
					// packed back into 0xRRGGBB.
					int c = (((color1 >> 16 & 0xff) * r +
							(color2 >> 16 & 0xff) * (width - r)) / width << 16) |
							(((color1 >> 8 & 0xff) * r +
									(color2 >> 8 & 0xff) * (width - r)) / width << 8) |
									(((color1 & 0xff) * r +
											(color2 & 0xff) * (width - r)) / width);
					g.setColor(c);
					g.setStrokeStyle(Graphics.SOLID);
					g.drawLine(x + i, y, x + i, y + height - 1);
				}
			} else {
				g.setColor(color1);
				g.fillRect(x, y, width * value / 100, height);
			}
		}
	}
}
