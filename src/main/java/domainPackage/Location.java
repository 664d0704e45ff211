/*
 * Mutable box for a unit's top-left position and size; x and y are doubles so fractional steps add
 * up, while width and height stay whole pixels. Both coordinate setters always return true.
 */
package domainPackage;

public class Location {
	
	private double x;
	private double y;
	private int width;
	private int height;
	
	public Location(double x, double y, int width, int height){
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public boolean setX (double x){
		this.x = x;
		return true;
	}
	
	public boolean setY(double y){
		this.y = y;
		return true;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}
	public double getX(){
		return x;
	}
	public double getY(){
		return y;
	}
	public int getWidth(){
		return width;
	}
	public int getHeight(){
		return height;
	}
}
