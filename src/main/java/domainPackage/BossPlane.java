/*
 * Defines a boss enemy that, for types 1 to 3, gets the same defense, points, speed and ammo
 * amount but a different sprite and a different scripted flight path. The constructor sets the
 * stats, starts the ammo timer, sizes the location box from the sprite and leaves direction at 0.
 * Each act() call then picks a direction from the current one, the position and the phase counter,
 * and moves once. Phase is kept across calls so that one direction can lead to different next
 * legs.
 */
package domainPackage;

import applicationPackage.Constants;
import applicationPackage.GameController;

public class BossPlane extends Plane {
	private int enemyType;
	private int points;
	private int phase;
	
	//Initialize the enemy by its type
	public BossPlane(int enemyType) {
		this.enemyType = enemyType;
		phase = 0;
		if(this.enemyType == 1)
		{
			setDefense(100);
			points = 2000;
			setSpeed(2);
			setAmmoAmount(750);
			unitSprite = setImageSprite(GameController.getInstance().bossUnit1);
		}
		
		if(this.enemyType == 2)
		{
			setDefense(100);
			points = 2000;
			setSpeed(2);
			setAmmoAmount(750);
			unitSprite = setImageSprite(GameController.getInstance().bossUnit2);
		}
		
		if(this.enemyType == 3)
		{
			setDefense(100);
			points = 2000;
			setSpeed(2);
			setAmmoAmount(750);
			unitSprite = setImageSprite(GameController.getInstance().bossUnit3);
		}
		
		// Called after the type branch, so the ammo amount is already set when the timer is
		// scheduled.
		scheduleAmmoTimer();
		
		location = new Location(0.0,0.0,unitSprite.getWidth(),unitSprite.getHeight());
		
		setLocation(location,unitSprite);
		
		setDirection(0);
		// Health starts at 0. Defense is set to 100 again after scheduleAmmoTimer(), whatever the type
		// branch set.
		setHealth(0);
		setDefense(100);
	}
	
	
	/**
	 * Writes the inherited speed field directly.
	 */
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	
	public int getSpeed() {
		return speed;
	}
	
	
	
	public int getPoints() {
		return points;
	}


	public int getEnemyType() {
		return enemyType;
	}


	public void setEnemyType(int enemyType) {
		this.enemyType = enemyType;
	}


	//Choose the next behaviour sequence of the enemy according to its type and if it will reach the path boundaries
	public void act() {

		// Type 1 runs an eight-phase loop in which direction 1 is used in phases 3, 5 and 7, and
		// the phase value decides whether it becomes 8, 7 or 4 at the top edge. The checks run in
		// order within one call, so several can fire together: starting from direction 0, phase
		// becomes 1 and the next test may already move it to phase 2.
		if(enemyType == 1)
		{
			if(getDirection() == 0)
			{
				setDirection(2);
				phase = 1;
			}
			
			// Turns at the lower bound when y plus twice the sprite width reaches
			// Constants.Y_HIGH_BOUND.
			if(getDirection() == 2 && getLocation().getY()+2*unitSprite.getWidth() >= Constants.Y_HIGH_BOUND && phase == 1)
			{
				setDirection(3);
				phase = 2;
			}
			
			if(getDirection() == 3 && getLocation().getX() <=  0  && phase == 2)
			{
				setDirection(1);
				phase = 3;
			}
			
			if(getDirection() == 1 && getLocation().getY() <=  0  && phase == 3)
			{
				setDirection(8);
				phase = 4;
			}
			
			if(getDirection() == 8 && getLocation().getX() +  getLocation().getWidth() >=  Constants.X_HIGH_BOUND  && phase == 4)
			{
				setDirection(1);
				phase = 5;
			}
			
			if(getDirection() == 1 && getLocation().getY() <=  0  && phase == 5)
			{
				setDirection(7);
				phase = 6;
			}
			
			if(getDirection() == 7 && getLocation().getX() <  0  && phase == 6)
			{
				setDirection(1);
				phase = 7;
			}
			
			if(getDirection() == 1 && getLocation().getY() <=  0  && phase == 7)
			{
				setDirection(4);
				phase = 8;
			}
			
			if(getDirection() == 4 && getLocation().getX() +  getLocation().getWidth() >=  Constants.X_HIGH_BOUND  && phase == 8)
			{
				// Phase 8 returns to phase 1 with direction 2, so the pattern repeats
				// indefinitely.
				setDirection(2);
				phase = 1;
			}
				
			move();
		}
		
		// Type 2 cycles through six phases: down until its bottom edge reaches y 160, then along
		// until its right edge reaches Constants.X_HIGH_BOUND, then direction 5 back to y 0, then
		// down again toward x 0 and direction 6. Direction 2 occurs in phases 1 and 4, and only
		// the phase value tells them apart.
		if(enemyType == 2)
		{
			if(getDirection() == 0)
			{
				setDirection(2);
				phase = 1; 
			}
			
			if(getDirection() == 2 && getLocation().getY() +  unitSprite.getHeight() >=  160 && phase == 1)
			{
				setDirection(4);
				phase = 2;
			}
			
			if(getDirection() == 4 && getLocation().getX() +  unitSprite.getWidth() >=  Constants.X_HIGH_BOUND && phase == 2)
			{
				setDirection(5);
				phase = 3;
			}
			
			if(getDirection() == 5 && getLocation().getY() <=  0  && phase == 3)
			{
				setDirection(2);
				phase = 4;
			}

			
			if(getDirection() == 2 && getLocation().getY() +  unitSprite.getHeight() >=  160 && phase == 4)
			{
				setDirection(3);
				phase = 5;
			}
			
			if(getDirection() == 3 && getLocation().getX() <=  0  && phase == 5)
			{
				setDirection(6);
				phase = 6;
			}
			
			if(getDirection() == 6 && getLocation().getY() <=  0  && phase == 6)
			{
				setDirection(2);
				phase = 1;
			}
			
			
			move();
		}
		
		// Type 3 keeps no phase and bounces among directions 5 to 8, switching on reaching x 0,
		// Constants.X_HIGH_BOUND, y 0 or a bottom edge at y 280. The tests run in order, so one
		// call can chain: in direction 8 at the right bound it becomes 7, and if its bottom edge
		// is also at 280 the later test turns it into 5.
		if(enemyType == 3)
		{
			if(getDirection() == 0)
			{
				setDirection(8);
			}
			
			if(getDirection() == 8 && getLocation().getX() +  unitSprite.getWidth() >=  Constants.X_HIGH_BOUND)
			{
				setDirection(7);
			}
			
			if(getDirection() == 8 && getLocation().getY() +  unitSprite.getHeight() >=  280)
			{
				setDirection(6);
			}
			
			if(getDirection() == 7 && getLocation().getX() <=  0 )
			{
				setDirection(8);
			}
			
			if(getDirection() == 7 && getLocation().getY() +  unitSprite.getHeight() >=  280)
			{
				setDirection(5);
			}
			
			if(getDirection() == 5 && getLocation().getX() <=  0)
			{
				setDirection(6);
			}
			
			if(getDirection() == 5 && getLocation().getY() <=  0)
			{
				setDirection(7);
			}
			
			if(getDirection() == 6 && getLocation().getY() <=  0)
			{
				setDirection(8);
			}
			
			if(getDirection() == 6 && getLocation().getX() +  unitSprite.getWidth() >=  Constants.X_HIGH_BOUND)
			{
				setDirection(5);
			}
			move();
		}
		
	}

}
