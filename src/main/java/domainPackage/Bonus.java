/*
 * Builds a bonus unit whose speed, sprite and path come from its type, then moves it one step per
 * act() call through the inherited move(); act() does nothing for types other than 1 and 2.
 */
package domainPackage;

import applicationPackage.Constants;
import applicationPackage.GameController;

public class Bonus extends MovingUnit {
	private int bonusType;
	
	public Bonus(int bonusType) {
		this.bonusType = bonusType;
		//setting the speed and sprite based on the bonus type
		if(this.bonusType == 1)
		{
			setSpeed(5);
			unitSprite = setImageSprite(GameController.getInstance().bonusImage1);
		}
		if(this.bonusType == 2)
		{
			setSpeed(3);
			unitSprite = setImageSprite(createImage(Constants.gameOverScreen));
		}

		location = new Location(0.0,0.0,unitSprite.getWidth(),unitSprite.getHeight());
		//initializing the sprite
		setLocation(location,unitSprite);
	
		setDirection(0);
	}
	
	public int getBonusType() {
		return bonusType;
	}

	public void setBonusType(int bonusType) {
		this.bonusType = bonusType;
	}

	@Override
	public void act() {
		if(bonusType == 1)
		{
			setDirection(2);
			move();
		}
		if(bonusType == 2)
		{
			if(getDirection() == 0)
			{
				setDirection(2);
			}
			
			// Type 2 turns from direction 2 to 1 once its bottom edge reaches y 175 and never
			// turns back; this check follows the one above in the same call, so a unit that starts
			// low enough can turn on its first call.
			if(getDirection() == 2 && getLocation().getY()+unitSprite.getHeight() >= 175 )
			{
				setDirection(1);
			}
			
			move();
		}
	}

}
