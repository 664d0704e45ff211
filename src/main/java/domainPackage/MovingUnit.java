/*
 * Base for anything that moves on screen: it holds a Location and a lcdui Sprite and keeps the
 * sprite's position in step with the location. A subclass builds its sprite with setImageSprite,
 * then passes a Location to setLocation before any move, because the constructor leaves location
 * null. Each move applies one step chosen by the direction code, then copies the location into the
 * sprite.
 */
package domainPackage;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MovingUnit {

	protected Location location;
	protected int speed;
	protected int direction;
	protected Image unitImage = null;
	protected Sprite unitSprite = null;
	
	public MovingUnit(){
		this.location = null;
		this.direction = 0;
		this.speed = 0;
	}
	
	public void setSpeed(int speed){
		this.speed = speed;
	}
	
	public int getSpeed(){
		return this.speed;
	}

	public Image getUnitImage() {
		return unitImage;
	}

	public void setUnitImage(Image unitImage) {
		this.unitImage = unitImage;
	}
	
	public void setUnitSprite (Sprite unitSprite){
		this.unitSprite = unitSprite;
	}

	public Sprite getUnitSprite(){
		return this.unitSprite;
	}
	
	public void setDirection(int direction){
		this.direction = direction;
	}
	
	public int getDirection(){
		return direction;
	}
	
	public void setLocation(Location location, Sprite sprite){
		this.location = location;
		// The cast truncates toward zero, so x 3.7 shows at 3 while the stored 3.7 keeps
		// accumulating.
		sprite.setPosition((int)location.getX(), (int)location.getY());
	}
	
	public Location getLocation(){
		return this.location;
	}
	/**
	 * If loading throws IOException the trace is printed and the previous unitImage, possibly
	 * null, is returned.
	 */
	public Image createImage(String path){
		try {
			unitImage = Image.createImage(path);			
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		return unitImage;
	}
	
	public Sprite  setImageSprite(Image unitImage){
		this.unitImage = unitImage;
		// Frame size equals the whole image, so the sprite has a single frame.
		unitSprite = new Sprite(unitImage, unitImage.getWidth(), unitImage.getHeight());
		return unitSprite;
	}
	
	
	/**
	 * One step per tick; subclasses override it with their own path.
	 */
	public void act(){
		move();
	}
	
	public void move(){
		// Codes: 0 stays, 1 to 4 go up, down, left and right (y grows downward), and 5 to 8 are
		// the diagonals. Codes not listed here, such as 9 and 10, change nothing and leave the
		// sprite unsynced.
		switch(this.direction){
		
			case 0:
				// No movement, but the sprite is still repositioned to the current location.
				this.setLocation(this.location, this.unitSprite);
				return;
			case 1:
				this.location.setY(this.location.getY() - this.getSpeed());
				this.setLocation(this.location, this.unitSprite);
				return;
			case 2:
				this.location.setY(this.location.getY() + this.getSpeed());
				this.setLocation(this.location, this.unitSprite);
				return;
			case 3:
				this.location.setX(this.location.getX() - this.getSpeed());
				this.setLocation(this.location, this.unitSprite);
				return;
			case 4:
				this.location.setX(this.location.getX() + this.getSpeed());
				this.setLocation(this.location, this.unitSprite);
				return;
			case 5:
				this.location.setY(this.location.getY() - this.getSpeed());
				this.location.setX(this.location.getX() - this.getSpeed());
				this.setLocation(this.location, this.unitSprite);
				return;
			case 6:
				this.location.setY(this.location.getY() - this.getSpeed());
				this.location.setX(this.location.getX() + this.getSpeed());
				this.setLocation(this.location, this.unitSprite);
				return;
			case 7:
				this.location.setY(this.location.getY() + this.getSpeed());
				this.location.setX(this.location.getX() - this.getSpeed());
				this.setLocation(this.location, this.unitSprite);
				return;
			case 8:
				this.location.setY(this.location.getY() + this.getSpeed());
				this.location.setX(this.location.getX() + this.getSpeed());
				this.setLocation(this.location, this.unitSprite);							
				return;
				
			// Codes 11 and 12 fall twice as fast as they drift sideways; with speed 2, case 11
			// adds 4 to y and takes 2 from x.
			case 11:
				this.location.setY(this.location.getY() + 2*getSpeed());
				this.location.setX(this.location.getX() - this.getSpeed());
				this.setLocation(this.location, this.unitSprite);
				return;
			case 12:
				this.location.setY(this.location.getY() + 2*getSpeed());
				this.location.setX(this.location.getX() + this.getSpeed());
				this.setLocation(this.location, this.unitSprite);
				return;
				
			// Codes 13 to 15 reverse that ratio, moving twice as far horizontally; 15 climbs
			// instead of falling.
			case 13:
				this.location.setY(this.location.getY() + this.getSpeed());
				this.location.setX(this.location.getX() - 2*this.getSpeed());
				this.setLocation(this.location, this.unitSprite);
				return;
			case 14:
				this.location.setY(this.location.getY() + this.getSpeed());
				this.location.setX(this.location.getX() + 2*this.getSpeed());
				this.setLocation(this.location, this.unitSprite);
				return;	
			case 15:
				this.location.setY(this.location.getY() - this.getSpeed());
				this.location.setX(this.location.getX() - 2*this.getSpeed());
				this.setLocation(this.location, this.unitSprite);
				return;	
		}
	}
}
