/*
 * Builds a ground enemy whose defence, points, fire interval and sprite are picked by enemyType,
 * which is expected to be 1 to 6. It then starts its fire timer and places it at the origin. Each
 * act call moves it one step at speed 2: types 5 and 6 go diagonally down-left, the rest go
 * straight down.
 */
package domainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.GameController;

public class GroundUnit extends Plane {
	
	private int enemyType;
	private int points;
	
	public GroundUnit(int enemyType){
		
		this.enemyType = enemyType;
		if (this.enemyType == 1){
			this.setDefense(3);
			this.points = 50;
			this.setAmmoAmount(800);
			this.unitSprite = this.setImageSprite(GameController.getInstance().groundUnit1);
		}
		if (this.enemyType == 2){
			this.setDefense(3);
			this.points = 50;
			this.setAmmoAmount(800);
			this.unitSprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit2);
		}
		if (this.enemyType == 3){
			this.setDefense(3);
			this.points = 50;
			this.setAmmoAmount(1250);
			this.unitSprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit3);
		}
		if (this.enemyType == 4){
			this.setDefense(5);
			this.points = 50;
			this.setAmmoAmount(1250);
			this.unitSprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit4);
		}
		if (this.enemyType == 5){
			this.setDefense(7);
			this.points = 50;
			this.setAmmoAmount(800);
			this.unitSprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit5);
		}
		if (this.enemyType == 6){
			this.setDefense(7);
			this.points = 50;
			this.setAmmoAmount(800);
			this.unitSprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit6);
		}
		// Must come after setAmmoAmount, since ammoAmount becomes the timer period in
		// milliseconds; type 3, for example, runs its ammo task every 1250 ms.
		this.scheduleAmmoTimer();
		this.location = new Location(0, 0, this.unitSprite.getWidth(), this.unitSprite.getHeight());
		this.setLocation(this.location, this.unitSprite);
		this.setDirection(0);
		// With health 0, decreaseDefence never refills defence, so the first drop to 0 or less is
		// death.
		this.setHealth(0);                       // Ground Units has no health
		this.setSpeed(2);
	}
	
	public void setSpeed(int speed){
		this.speed = speed;
	}
	
	public int getSpeed(){
		return this.speed;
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
	
	/**
	 * Direction is reassigned on every call, so a direction set from outside lasts at most until
	 * the next tick; with speed 2, direction 7 changes y by +2 and x by -2.
	 */
	public void act(){
		if (this.enemyType == 5 || this.enemyType == 6){
			this.setDirection(7);
			this.move();
		}
		else{
			this.setDirection(2);
			this.move();
		}
	}
}
