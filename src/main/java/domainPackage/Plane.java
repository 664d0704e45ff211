/*
 * Adds combat stats and a repeating fire timer to a moving unit. Damage drains defence; when
 * defence reaches 0 or less and health is left, one health is spent and defence refills to 100.
 * For example, defence 10, health 1 and damage 15 give defence 100, health 0; a later hit of 100
 * then leaves the plane dead.
 */
package domainPackage;

import applicationPackage.AmmoTimer;

import java.util.Timer;

public class Plane extends MovingUnit {
	
	private int attack = 0;
	public int defence = 0;
	public int health = 0;
	
	private int ammoAmount;
	private boolean ammoTime;
	private AmmoTimer ammoTimer;
	/**
	 * Each Plane creates its own java.util.Timer, and so its own background thread, when
	 * constructed.
	 */
	private Timer timer = new Timer();
	
	protected final void scheduleAmmoTimer(){
		this.ammoTimer = new AmmoTimer(this);
		// Delay 0 runs the task at once, then every ammoAmount milliseconds; a zero or negative
		// ammoAmount makes schedule throw.
		this.timer.schedule(this.getAmmoTimer(), 0, this.getAmmoAmount());
	}
	
	public int getAmmoAmount() {
		return this.ammoAmount;
	}

	public void setAmmoAmount(int ammoAmount) {
		this.ammoAmount = ammoAmount;
	}
	
	public AmmoTimer getAmmoTimer(){
		return this.ammoTimer;
	}
	
	public Timer getTimer() {
		return timer;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}

	public boolean isAmmoTime() {
		return ammoTime;
	}

	public void setAmmoTime(boolean ammoTime) {
		this.ammoTime = ammoTime;
	}

	public int getAttack(){
		return this.attack;
	}
	
	public void setAttack(int attack){
		this.attack = attack;
	}
	
	public int getHealth(){
		return this.health;
	}
	
	public void setHealth(int health){
		this.health = health;
	}
	public int getDefence(){
		return this.defence;
	}
	
	public void setDefense(int defense){
		this.defence = defense;
	}
	
	public boolean decreaseDefence(int damage){                    // returns false once the plane is dead
		this.defence -= damage;
		if (this.defence <= 0 && this.health != 0){
			this.health--;
			this.defence = 100;
		}
		if (this.isDead()) 
			return false;
		return true;
	}
	
	public boolean isDead(){
		// Death is defence at 0 or less with no health left to refill it.
		if (this.defence <= 0 && this.health == 0)
			return true;
		return false;
	}
	
	public Location getFireLocation(){
		// Horizontal centre, 5 pixels above the top edge; width/2 is integer division.
		return new Location(location.getX() + location.getWidth()/2, location.getY()- 5.0, 0, 0);
		
	}
	
	public Location getEnemyFireLocation(){
		return new Location(((int)(location.getX() + location.getWidth()/2)), ((int)(location.getY()+ location.getHeight())), 0, 0);
	}
	
	public Location getSpecificFireLocation(int dx, int dy){
		return new Location( ((int)(location.getX() + dx)),((int)(location.getY() + dy) ),0,0);
	}
}
