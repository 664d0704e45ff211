/*
 * A background cloud unit whose speed comes from its type, with one shared sprite for both types;
 * act() moves only type 1, in direction 2 on every call, and leaves type 2 unmoved.
 */
package domainPackage;

import applicationPackage.GameController;

public class Cloud extends Plane {
	
	private int cloudType;

	public Cloud(int cloudType) {
		this.cloudType = cloudType;
		if(this.cloudType == 1)
		{
			setSpeed(2);
			unitSprite = setImageSprite(GameController.getInstance().cloudImage);
		}
		
		if(this.cloudType == 2)
		{
			setSpeed(4);
			unitSprite = setImageSprite(GameController.getInstance().cloudImage);
		}
		
		location = new Location(0.0,0.0,unitSprite.getWidth(),unitSprite.getHeight());

		setLocation(location,unitSprite);

		setDirection(0);
	}



	public void act() {
		if(cloudType == 1)
		{
			setDirection(2);
			move();
		}	
	}
	
			
	
}
