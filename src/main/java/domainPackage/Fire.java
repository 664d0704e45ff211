package domainPackage;

import applicationPackage.GameController;

/**
 * A projectile whose damage, speed, sprite and flight path all follow from the fireType code
 * chosen at construction; codes outside 1..12 leave unitSprite null and the constructor then fails
 * when it sizes the location.
 */
public class Fire extends MovingUnit {

	private int attack;
	private int fireType;
	private double distance;
	private double deltaX;
	private double deltaY;
	private double directedX;
	private double directedY;
	private boolean firstMove;
	private int quadrant;
	
	public Fire(int fireType){
		
		this.fireType = fireType; 
		// Base damage of 1; each type scales it, so type 2 hits for 4 and types 5, 7-11 for 5.
		attack = 1;
		
		if (this.fireType == 1){
			this.setAttack(attack);
			this.setSpeed(5);
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire4);
		}
		if (this.fireType == 2){
			this.setAttack(4*attack);
			this.setSpeed(14);
			unitSprite = this.setImageSprite(GameController.getInstance().userFire1);
		}
		if (this.fireType == 3){
			this.setAttack(2*attack);
			this.setSpeed(2);
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire2);
		}
		if (this.fireType == 4){
			this.setAttack(attack);
			this.setSpeed(6);
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire1);
		}
		if (this.fireType == 5){
			this.setAttack(5*attack);
			this.setSpeed(5);
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire3);
		}
		if (this.fireType == 6){
			this.setAttack(2*attack);
			this.setSpeed(10);
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire4);
		}
		if (this.fireType == 7){
			this.setAttack(5*attack);
			this.setSpeed(8);
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire5);
		}
		if (this.fireType == 8){
			this.setAttack(5*attack);
			this.setSpeed(8);
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire5);			
		}
		if (this.fireType == 9){
			this.setAttack(5*attack);
			this.setSpeed(8);
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire5);
		}
		if (this.fireType == 10){
			this.setAttack(5*attack);
			this.setSpeed(8);
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire5);			
		}
		if (this.fireType == 11){
			this.setAttack(5*attack);
			this.setSpeed(8);
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire5);
		}
		if (this.fireType == 12){
			this.setAttack(2*attack);
			this.setSpeed(8);
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire1);
		}
		// The aim state starts cleared so direction 10 computes its heading on its first move, not
		// at construction.
		directedX = 0;
		directedY = 0;
		quadrant = 0;
		firstMove = true;
		// The location starts at the origin sized to the sprite; callers place the shot afterwards
		// with setLocation.
		location = new Location(0, 0, unitSprite.getWidth(), unitSprite.getHeight());
		this.setLocation(location, unitSprite);
		// Direction 0 means "not yet launched"; act() swaps it for the type's default path on the
		// first tick.
		this.setDirection(0);	
	}
	
	public int getFireType() {
		return fireType;
	}

	public void setFireType(int fireType) {
		this.fireType = fireType;
	}

	public int getAttack() {
		return attack;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public void setSpeed(int speed){
		this.speed = speed;
	}
	
	public int getSpeed(){
		return this.speed;
	}
	
	public void setDeltaX(int deltaX){
		this.deltaX = deltaX;
	}
	
	public double getDeltaX(){
		return this.deltaX;
	}
	
	public void setDeltaY(int deltaY){
		this.deltaY = deltaY;
	}
	
	public double getDeltaY(){
		return this.deltaY;
	}
	
	/**
	 * Refreshes the deltaX and deltaY fields and returns the straight-line distance from this shot
	 * to the centre of the user plane. Example: shot at (0,0), plane centre at (30,40) gives
	 * deltas 30 and 40 and a distance of 50.
	 */
	public double calculateRatioDelta(){
		deltaY = Math.abs(this.location.getY() - (UserPlane.getInstance().getUnitSprite().getY()+ UserPlane.getInstance().getUnitSprite().getHeight()/2));
		deltaX = Math.abs(this.location.getX() - (UserPlane.getInstance().getUnitSprite().getX()+ UserPlane.getInstance().getUnitSprite().getWidth()/2));
		distance = Math.sqrt( deltaY * deltaY + deltaX * deltaX);
		return distance;
	}
	
	/**
	 * Horizontal step size for an aimed shot, three times speed scaled by the x share of the
	 * distance to the plane's centre. The deltas are absolute, so the result is always
	 * non-negative and move() applies the sign. When both deltas are 0 the division yields NaN.
	 */
	public double calculateDirectedFireX(){
		this.calculateRatioDelta();
		// Example: speed 5, deltaX 30, deltaY 40 gives 3 * 5 * 30 / 50 = 9.
		return 3* (this.getSpeed() * deltaX / distance);
	}
	
	/**
	 * Vertical counterpart of calculateDirectedFireX, so the pair forms a vector of length
	 * 3 * speed.
	 */
	public double calculateDirectedFireY(){
		this.calculateRatioDelta();
		// Example: speed 5, deltaX 30, deltaY 40 gives 3 * 5 * 40 / 50 = 12.
		return 3* (this.getSpeed() * deltaY / distance);
	}
	
	/**
	 * Fire keeps its own copy of the movement table because cases 9 and 10 aim at the user plane
	 * and 11 and 12 use a different slant from MovingUnit.
	 */
	public void move(){
		
		switch(this.direction){
		
			case 0:
				break;
			case 1:
				this.location.setY(this.location.getY() - this.getSpeed());
				break;
			case 2:
				this.location.setY(this.location.getY() + this.getSpeed());
				break;
			case 3:
				this.location.setX(this.location.getX() - this.getSpeed());
				break;
			case 4:
				this.location.setX(this.location.getX() + this.getSpeed());
				break;
			case 5:
				this.location.setY(this.location.getY() - this.getSpeed());
				this.location.setX(this.location.getX() - this.getSpeed());
				break;
			case 6:
				this.location.setY(this.location.getY() - this.getSpeed());
				this.location.setX(this.location.getX() + this.getSpeed());
				break;
			case 7:
				this.location.setY(this.location.getY() + this.getSpeed());
				this.location.setX(this.location.getX() - this.getSpeed());
				break;
			case 8:
				this.location.setY(this.location.getY() + this.getSpeed());
				this.location.setX(this.location.getX() + this.getSpeed());
				break;
			// Homing: each tick re-aims at the plane's centre while the shot is above the plane's
			// bottom edge, then drops straight down at triple speed once below it.
			// calculateRatioDelta is called before the deltas are read on each line, so both
			// lines use fresh deltas; a shot whose X equals the plane's X matches no branch and
			// stays put.
			case 9:    
				if 		(UserPlane.getInstance().getUnitSprite().getX() > this.location.getX() 
					&& this.location.getY() < UserPlane.getInstance().getUnitSprite().getY() + UserPlane.getInstance().getUnitSprite().getHeight()){
					// quadrant 1 (enemy Fire Y is   0  --> Y <                    userY + userHeight
					// userX is > EnemyX
					this.location.setY(this.location.getY() + 3*(this.getSpeed() / this.calculateRatioDelta() * deltaY));
					this.location.setX(this.location.getX() + 3*(this.getSpeed() * deltaX / this.calculateRatioDelta() ));					
				}
				else if (UserPlane.getInstance().getUnitSprite().getX() < this.location.getX() 
						&& this.location.getY() < UserPlane.getInstance().getUnitSprite().getY() + UserPlane.getInstance().getUnitSprite().getHeight()){
					// quadrant 2 (enemy Fire y is 0 --> Y < UserY + userHeight
					// userX is < EnemyX
					this.location.setY(this.location.getY() + 3*(this.getSpeed() / this.calculateRatioDelta() * deltaY));
					this.location.setX(this.location.getX() - 3*(this.getSpeed() * deltaX / this.calculateRatioDelta() ));
				}
				else if (UserPlane.getInstance().getUnitSprite().getX() > this.location.getX() 
						&& this.location.getY() > UserPlane.getInstance().getUnitSprite().getY() + UserPlane.getInstance().getUnitSprite().getHeight()){
					// quadrant 3 (enemy Fire y is UserY + userHeight < Y  --> screenHeight 
					// userX is > EnemyX 
					this.location.setY(this.location.getY() + 3 * this.getSpeed());	
				}
				else if (UserPlane.getInstance().getUnitSprite().getX() < this.location.getX() 
						&& this.location.getY() > UserPlane.getInstance().getUnitSprite().getY() + UserPlane.getInstance().getUnitSprite().getHeight()){
					// quadrant 4 (enemy Fire y is UserY + userHeight < Y  --> screenHeight 
					// userX is < EnemyX
					this.location.setY(this.location.getY() + 3 * this.getSpeed());	
				}
				this.setLocation(this.location, this.unitSprite);
				// Returns early because setLocation was already called for this case.
				return;
				   
			// Fixed aim: the heading and its quadrant are taken once, so the shot flies straight
			// to where the plane was at launch and does not follow it.
			case 10:    

				// the direction is fixed on the first move only
				if (firstMove){
					directedX = this.calculateDirectedFireX();
					directedY = this.calculateDirectedFireY();
					if 		(UserPlane.getInstance().getUnitSprite().getX() > this.location.getX() 
						&& this.location.getY() < UserPlane.getInstance().getUnitSprite().getY() + UserPlane.getInstance().getUnitSprite().getHeight()){
						//quadrant 1 (enemy Fire Y is   0  --> Y <                    userY + userHeight
						// userX is > EnemyX
						quadrant = 1;					
					}
					else if (UserPlane.getInstance().getUnitSprite().getX() < this.location.getX() 
							&& this.location.getY() < UserPlane.getInstance().getUnitSprite().getY() + UserPlane.getInstance().getUnitSprite().getHeight()){
						//quadrant 2 (enemy Fire y is 0 --> Y < UserY + userHeight   && userX is < EnemyX 
						quadrant = 2;
					}
					else if (UserPlane.getInstance().getUnitSprite().getX() > this.location.getX() 
							&& this.location.getY() > UserPlane.getInstance().getUnitSprite().getY() + UserPlane.getInstance().getUnitSprite().getHeight()){
						//quadrant 3 (enemy Fire y is UserY + userHeight < Y  --> screenHeight  && userX is > EnemyX 
						quadrant = 3;
					}
					else if (UserPlane.getInstance().getUnitSprite().getX() < this.location.getX() 
							&& this.location.getY() > UserPlane.getInstance().getUnitSprite().getY() + UserPlane.getInstance().getUnitSprite().getHeight()){
						// quadrant 4 (enemy Fire y is UserY + userHeight < Y  --> screenHeight && userX is < EnemyX
						quadrant = 4;
					}
					// Cleared even when no quadrant matched, in which case quadrant stays 0 and
					// the shot never moves again.
					firstMove = false;
				}

				if (quadrant == 1){
					this.location.setY(this.location.getY() + directedY);
					this.location.setX(this.location.getX() + directedX);			
				}
				if (quadrant == 2){
					this.location.setY(this.location.getY() + directedY);
					this.location.setX(this.location.getX() - directedX);
				}
				if (quadrant == 3){
					this.location.setY(this.location.getY() - directedY);
					this.location.setX(this.location.getX() + directedX);
				}
				if (quadrant == 4){
					this.location.setY(this.location.getY() - directedY);
					this.location.setX(this.location.getX() - directedX);
				}
				break; 
				
			case 11:
				this.location.setY(this.location.getY() + getSpeed());
				this.location.setX(this.location.getX() - 2*getSpeed());
				break;
			case 12:
				this.location.setY(this.location.getY() + getSpeed());
				this.location.setX(this.location.getX() + 2*getSpeed());
				break;	
			default:
				return;
		}
		this.setLocation(this.location, this.unitSprite);
	}
	
	/**
	 * Each tick, gives an unlaunched shot its type's default direction and advances it. The first
	 * if is separate from the else-if chain; types 7-12 not listed in it fall through to the
	 * chain, so no type moves twice.
	 */
	public void act(){
		
		// These types fall straight down.
		if (fireType == 3 || fireType == 4 || fireType == 5 || fireType == 6 || fireType == 9 || fireType == 12){
			if (this.getDirection() == 0)
				this.setDirection(2);
			this.move();
		}
		if (fireType == 1){
			// Type 1 uses fixed aim at the user plane.
			if (this.getDirection() == 0)
				this.setDirection(10);
			this.move();
		}
		else if (fireType == 2){
			// Type 2 travels up the screen.
			if (this.getDirection() == 0)
				this.setDirection(1);
			this.move();			
		}
		else if (fireType == 8 || fireType == 7){
			if (this.getDirection() == 0)
				this.setDirection(7);
			this.move();
			
		}
		else if(fireType == 10 || fireType == 11){
			if (this.getDirection() == 0)
				this.setDirection(8);
			this.move();
		}
	}
}
