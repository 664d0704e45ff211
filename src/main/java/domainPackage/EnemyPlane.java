/*
 * Defines a regular enemy plane for types 1 to 10. The constructor sets defense, speed, ammo
 * amount and sprite per type, with 75 points for all of them, then starts the ammo timer, sizes
 * the location box from the sprite and leaves direction at 0. Each act() call reads the current
 * direction, the position and the step or subPhase counter kept across calls, picks the next
 * direction for the type, and calls move() once. Several types share one straight path.
 */
package domainPackage;

import applicationPackage.Constants;
import applicationPackage.GameController;

public class EnemyPlane extends Plane {
	
	private int enemyType;
	private int points;
	/**
	 * Counts the turns of the type 1 zigzag; once it passes 7 the plane keeps direction 2.
	 */
	private int step;
	/**
	 * Tracks which leg of the type 7 loop is active, since direction 2 appears on two legs.
	 */
	private int subPhase;
	
	
	//Initialize enemy by its type
	public EnemyPlane(int enemyType) { 
		this.enemyType = enemyType;
		step = 0;
		subPhase = 0;
		if(this.enemyType == 1)
		{
			setDefense(5);
			setSpeed(3);
			points = 75;
			setAmmoAmount(900);
			unitSprite = setImageSprite(GameController.getInstance().enemyPlane1);
		}
		
		if(this.enemyType == 2)
		{
			setDefense(5);
			setSpeed(1);
			points = 75;
			setAmmoAmount(1250);
			unitSprite = setImageSprite(GameController.getInstance().enemyPlane2);
		}
		
		if(this.enemyType == 3)
		{
			setDefense(3);
			setSpeed(6);
			points = 75;
			setAmmoAmount(800);
			unitSprite = setImageSprite(GameController.getInstance().enemyPlane3);
		}
		
		if(this.enemyType == 4)
		{
			setDefense(5);
			setSpeed(4);
			points = 75;
			setAmmoAmount(1250);
			unitSprite = setImageSprite(GameController.getInstance().enemyPlane4);
		}
		
		if(this.enemyType == 5)
		{
			setDefense(5);
			setSpeed(4);
			points = 75;
			setAmmoAmount(1250);
			unitSprite = setImageSprite(GameController.getInstance().enemyPlane4);
		}
		
		if(this.enemyType == 6)
		{
			setDefense(5);
			setSpeed(4);
			points = 75;
			setAmmoAmount(1250);
			unitSprite = setImageSprite(GameController.getInstance().enemyPlane4);
		}
		
		if(this.enemyType == 7)
		{
			setDefense(5);
			setSpeed(4);
			points = 75;
			setAmmoAmount(1250);
			unitSprite = setImageSprite(GameController.getInstance().enemyPlane5);
		}
		
		if(this.enemyType == 8)
		{
			setDefense(3);
			setSpeed(3);
			points = 75;
			setAmmoAmount(1500);
			unitSprite = setImageSprite(GameController.getInstance().enemyPlane6);
		}
		
		if(this.enemyType == 9)
		{
			setDefense(7);
			setSpeed(3);
			points = 75;
			setAmmoAmount(1500);
			unitSprite = setImageSprite(GameController.getInstance().enemyPlane4);
		}
		
		if(this.enemyType == 10)
		{
			setDefense(3);
			setSpeed(3);
			points = 75;
			setAmmoAmount(800);
			unitSprite = setImageSprite(GameController.getInstance().enemyPlane3);
		}
		
		// Runs after the type branch, so the ammo amount for the type is already set.
		scheduleAmmoTimer();
		
		location = new Location(0.0,0.0,unitSprite.getWidth(),unitSprite.getHeight());
		
		setLocation(location,unitSprite);
		
		// Health starts at 0 for every type, set after scheduleAmmoTimer().
		setHealth(0);
		
		setDirection(0);
	}
	
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	
	public int getSpeed() {
		return speed;
	}
	

	public int getEnemyType() {
		return enemyType;
	}

	public void setEnemyType(int enemyType) {
		this.enemyType = enemyType;
	}

	public int getPoints() {
		return points;
	}

	//Choose the next behaviour sequence of the enemy according to its type and if it will reach the path boundaries
	public void act() {
		
		if(enemyType == 1)
		{
			if(getDirection() == 0)
			{
				setDirection(2);
			}
			
			// Type 1 zigzags between a bottom edge at y 240 and a top at y 40, adding 1 to step on
			// each turn. Both tests run in one call, so a turn at one end can be followed at once
			// by the other. After eight turns step is 8, the else branch applies, and the plane
			// leaves along direction 2.
			if(step <= 7)
			{
				if(getDirection() == 2 && getLocation().getY()+unitSprite.getHeight() >= 240 ) 
				{
					setDirection(1);
					step++;
				}
				if(getDirection() == 1 && getLocation().getY() <= 40 ) 
				{
					setDirection(2);
				    step++;
				}
			}
			else
			{
				setDirection(2);
			}
			move();
		}
		
		if(enemyType == 2)
		{
			if(getDirection() == 0)
			{
				// Type 2 sweeps between directions 14 and 13, turning when its right edge reaches
				// Constants.X_HIGH_BOUND or its x reaches 0.
				setDirection(14);
			}
			
			if(getDirection() == 14 && getLocation().getX() +  unitSprite.getWidth() >=  Constants.X_HIGH_BOUND )
			{
				setDirection(13);
			}
			
			if(getDirection() == 13 && getLocation().getX() <=  0 )
			{
				setDirection(14);
			}
			
			move();
		}
		
		// These types only start in direction 2 and keep it.
		if(enemyType == 3 || enemyType == 5 || enemyType == 8 || enemyType == 9 || enemyType == 10)
		{
			if(getDirection() == 0)
			{
				setDirection(2);
			}
			move();
		}
		
		if(enemyType == 4)
		{
			if(getDirection() == 0)
			{
				setDirection(2);
			}
			
			// Types 4 and 6 share this descent to a bottom edge of y 160 and differ only in the
			// direction taken after it: 7 here and 8 below.
			if(getDirection() == 2 && getLocation().getY()+unitSprite.getHeight() >= 160)
			{
				setDirection(7);
			}
			move();
		}
		
		if(enemyType == 6)
		{
			if(getDirection() == 0)
			{
				setDirection(2);
			}
			
			if(getDirection() == 2 && getLocation().getY()+unitSprite.getHeight() >= 160)
			{
				setDirection(8);
			}
			move();
		}
		
		if(enemyType == 7)
		{
			// Type 7 follows the same six-leg loop as boss type 2, except that its first descent
			// stops at a bottom edge of y 213 rather than 160.
			if(getDirection() == 0)
			{
				setDirection(2);
				subPhase = 1;
			}
			
			if(getDirection() == 2 && getLocation().getY() +  unitSprite.getHeight() >=  213 && subPhase == 1)
			{
				setDirection(4);
				subPhase = 2;
			}
			
			if(getDirection() == 4 && getLocation().getX() +  unitSprite.getWidth() >=  Constants.X_HIGH_BOUND && subPhase == 2)
			{
				setDirection(5);
				subPhase = 3;
			}
			
			if(getDirection() == 5 && getLocation().getY() <=  0  && subPhase == 3)
			{
				setDirection(2);
				subPhase = 4;
			}

			
			if(getDirection() == 2 && getLocation().getY() +  unitSprite.getHeight() >=  160 && subPhase == 4)
			{
				setDirection(3);
				subPhase = 5;
			}
			
			if(getDirection() == 3 && getLocation().getX() <=  0  && subPhase == 5)
			{
				setDirection(6);
				subPhase = 6;
			}
			
			if(getDirection() == 6 && getLocation().getY() <=  0  && subPhase == 6)
			{
				setDirection(2);
				subPhase = 1;
			}
			
			
			move();	
		}
		
	}

	
}
