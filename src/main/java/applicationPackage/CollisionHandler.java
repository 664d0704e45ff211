package applicationPackage;

import domainPackage.Bonus;
import domainPackage.Location;
import domainPackage.UserPlane;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class CollisionHandler {
	
	//////////Attributes///////////
	
	public int scorePoint ;//in java: int = 4 bytes
	public volatile boolean userDead;//in java: boolean = 1 byte
	public static Sprite explosionSprite; // for a single enemy plane 
	public static Sprite explosionBossSprite; // for boss
	public static Sprite explosionUserSprite;	//for userPlane
	public Timer exploTimer  = new Timer();	// for a single enemy plane
	public Timer exploBossTimer  = new Timer();	// for boss
	public Timer exploUserTimer  = new Timer(); //for user
	public Timer exploPlayerTimer  = new Timer(); //for plane
	public EnemyTimerTaskList enemyTimerTaskList = new EnemyTimerTaskList();
	public BossTimerTaskList bossTimerTaskList = new BossTimerTaskList();
	public PlayerTimerTaskList playerTimerTaskList = new PlayerTimerTaskList();
	public Gauge hitPointBar = new Gauge();
	public BonusBar bonusBar = new BonusBar();
	public HealthBar healthBar = new HealthBar();
	public javax.microedition.lcdui.Image scoreImage;
	private ExplosionEnemyTimer explosionEnemyTimer;
	private ExplosionBossTimer explosionBossTimer;
	private ExplosionPlayerTimer explosionPlayerTimer;
	
	//Attributes for Randomizing Bonus-Plane
	private Random random= new Random();
	//////////Operations///////////

	/*
	 * Singleton Warehouse-> no synchronizedness, but fast
	 */
	private static class CollisionHandlerHolder {
		/**
		 * Built lazily by the holder idiom when getInstance first runs. The class loader makes
		 * creation happen once without explicit locking.
		 */
		private static final CollisionHandler INSTANCE = new CollisionHandler();
	}

	public static CollisionHandler getInstance() {
		return CollisionHandlerHolder.INSTANCE;

	}
	
	private CollisionHandler(){
		// Sets score to 0 and userDead to false; the same method resets state between games.
		this.clearCollisionHandlerIndexes();	
	}
	
	/*
	 * Reset indexes and flags
	 * Reused for Init and Exit
	 */
	public void clearCollisionHandlerIndexes(){
		this.scorePoint = 0;
		this.setUserDead(false);
	}
	
	public BonusBar getBonusBar() {
		return bonusBar;
	}

	public void setBonusBar(BonusBar bonusBar) {
		this.bonusBar = bonusBar;
	}
	
	public HealthBar getHealthBar() {
		return healthBar;
	}

	public void setHealthBar(HealthBar healthBar) {
		this.healthBar = healthBar;
	}


	public Gauge getHitPointBar() {
		return hitPointBar;
	}

	public void setHitPointBar(Gauge hitPointBar) {
		this.hitPointBar = hitPointBar;
	}
	

	/**
	 * @return the userDead
	 */
	public boolean isUserDead() {
		return userDead;
	}

	/**
	 * @param userDead the userDead to set
	 */
	public void setUserDead(boolean userDead) {
		this.userDead = userDead;
	}

	public Timer getExploTimer() {
		return exploTimer;
	}

	public void setExploTimer(Timer exploTimer) {
		this.exploTimer = exploTimer;
	}

	public static Sprite getExplosionSprite() {
		return explosionSprite;
	}

	/**
	 * @return the explosionBossSprite
	 */
	public static Sprite getExplosionBossSprite() {
		return explosionBossSprite;
	}

	/**
	 * @param explosionBossSprite to set
	 */
	public static void setExplosionBossSprite(Sprite explosionBossSprite) {
		CollisionHandler.explosionBossSprite = explosionBossSprite;
	}
	
	/**
	 * @return the explosionUserSprite
	 */
	public static Sprite getExplosionUserSprite() {
		return explosionUserSprite;
	}
	
	/*******************************Ground Unit Animation********************************/
	
	/*
	 * Create the Sprite for shooting animation
	 * @param groundUnitFireImage
	 */
	public Sprite setGroundUnitFireAnimationSprite(Image groundUnitFireImage){
		// The ground-unit fire image is a strip of 3 equal frames side by side, so the frame width
		// is width/3.
		return new Sprite(groundUnitFireImage, groundUnitFireImage.getWidth()/Constants.groundUnitFireAnimation, groundUnitFireImage.getHeight());
	}

	/*******************************Animation******************************************/
	
	protected static Sprite createBombardSprite(Image image) {
		// 8 equal frames laid out horizontally. An image width that is not a multiple of 8 is
		// rejected by the Sprite constructor.
		return new Sprite(image, image.getWidth()/Constants.bombardExplosionCount, image.getHeight()); 
	}
	
	private static Sprite createPlaneExplosionSprite(Image image) {
		return new Sprite(image, image.getWidth()/Constants.enemyPlaneExplosionCount, image.getHeight()); 
	}
	
	private static Sprite createPlayerExplosionSprite(Image image) {
		// The player explosion strip has 12 frames, so a 480 px wide image gives 40 px frames.
		return new Sprite(image, image.getWidth()/Constants.userPlaneExplosionCount, image.getHeight()); 
	}
	
	private static Sprite createBulletExplosionSprite(Image image) {
		return new Sprite(image, image.getWidth()/Constants.bulletExplosionCount, image.getHeight()); 
	}
	
	
/////////////////////////////Collide Methodes////////////////////////////// 	
	
	/*
	 * Check Collision between userPlane and enemyPlane; if the userPlane loses all defence, put it into stealth.
	 */
	public void collideEnemyPlaneUserPlane(){
		if(GameController.getInstance() != null){
			if(GameController.getInstance().enemyPlaneList != null){
				for(int i = 0; i < GameController.getInstance().enemyPlaneList.getNoItems(); i++){
					// The userDead check stops further collisions once the death timer has fired.
					// It does not stop them during the 5 second stealth window before that.
					if(!userDead &&(GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(i).getUnitSprite()).collidesWith(UserPlane.getInstance().getUnitSprite(), true)){
						
							//Create new ExplosionTimer to make Animation
							explosionEnemyTimer = new ExplosionEnemyTimer();
							enemyTimerTaskList.addTimerTask(explosionEnemyTimer);
							explosionSprite = createPlaneExplosionSprite(GameController.getInstance().enemyfire2);
							explosionSprite.setFrameSequence(Constants.planeExplosionSequence);
								
							explosionSprite.setFrame(0);
							
							//Schedule ExplosionTimer's run() method every 0.15s
							exploTimer.schedule(explosionEnemyTimer, 0, 150);
								
							//set explosionSprite at the position of enemyPlane
							explosionSprite.setPosition(GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(i).getUnitSprite().getX(), GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(i).getUnitSprite().getY());	
							
							//decrease defence of Userplane
							UserPlane.getInstance().decreaseDefence(25);
							//Stop EnemyPlaneTimer
							GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(i).getTimer().cancel();
							//delete specific Enemyplane from Manager
							GameController.getInstance().managerEnemyPlane.remove(GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(i).getUnitSprite());									
							//delete specific Enemyplane from List
							GameController.getInstance().enemyPlaneList.deleteEnemyPlaneByIndex(i);
						
							if(UserPlane.getInstance().getDefence() > 0){
								//refresh hitPoint
								hitPointBar.setValue(UserPlane.getInstance().getDefence());
							}else{
								hitPointBar.setValue(0);
							}
							
							//refresh health
							if(UserPlane.getInstance().getHealth()==3){
								healthBar.setValue(3);
							}else if(UserPlane.getInstance().getHealth()==2){
								healthBar.setValue(2);
							}else if(UserPlane.getInstance().getHealth()==1){
								healthBar.setValue(1);
							}else{
								healthBar.setValue(0);
							}
							
							//Bonus-Distribution after UserPlane dies
							if(UserPlane.getInstance().getDefence() <= 0)
							{
								UserPlane.getInstance().planeStealth();
								GameController.getInstance().userShadow.getUnitSprite().setVisible(false);
								//mark the user as dead after 5 seconds
								exploUserTimer.schedule(new TimerTask() {
									
									@Override
									public void run() {
										setUserDead(true);
										cancel();
									}
								}, 5000);
									//////UserPlane Explosion/////////////
									explosionPlayerTimer = new ExplosionPlayerTimer();
									playerTimerTaskList.addTimerTask(explosionPlayerTimer);
									Image planeExplosionImagePlayer = null;
									try {
										// If loading fails, the image stays null and
										// createPlayerExplosionSprite throws on getWidth(). That
										// aborts the rest of the death sequence, though stealth
										// and the death timer are already set.
										planeExplosionImagePlayer = Image.createImage(Constants.planeExplosion);
									} catch (IOException e) {
										e.printStackTrace();
									}
									
										
									// create a sprite with the number of frames in the explosion.png (should be 12)
									explosionUserSprite = createPlayerExplosionSprite(planeExplosionImagePlayer);
									// Uses the bullet sequence on the 12-frame player sprite,
									// while the boss and fire paths use planeExplosionSequence.
									// The sequence indices must fit within 12 frames.
									explosionUserSprite.setFrameSequence(Constants.bulletExplosionSequence);
									explosionUserSprite.setFrame(0);
									
									//schedule animation
									exploPlayerTimer.schedule(explosionPlayerTimer, 0, 300);
									
									explosionUserSprite.setPosition((int)UserPlane.getInstance().getLocation().getX(), (int)UserPlane.getInstance().getLocation().getY());
									
									////////////// distribute and create for Bonus Planes
								Bonus gameOverBonus = new Bonus(2);
									GameController.getInstance().bonusList.addBonus(gameOverBonus);
									GameController.getInstance().managerBonusPlane.append(gameOverBonus.getUnitSprite());
									// Centres the type-2 bonus near (120,160). The width is used
									// for both offsets, so a 20 x 30 sprite lands at (110,150),
									// not (110,145).
									gameOverBonus.setLocation(new Location(120-gameOverBonus.getUnitSprite().getWidth()/2, 160-gameOverBonus.getUnitSprite().getWidth()/2, gameOverBonus.getUnitSprite().getWidth(), gameOverBonus.getUnitSprite().getHeight()), gameOverBonus.getUnitSprite());	
									
							
									///////////////////////////
									return;
								
							}
							
						}
					}
				}
			}
		}
		
	/*
	 * Check Collision between userPlane and bossPlane; a collision drains all defence of the userPlane.
	 */
	public void collideBossPlaneUserPlane(){
		if(GameController.getInstance() != null){
			if(GameController.getInstance().bossPlaneList != null){
				for(int i = 0; i < GameController.getInstance().bossPlaneList.getNoItems(); i++){
					if(!userDead &&(GameController.getInstance().bossPlaneList.retrieveBossUnit(i).getUnitSprite()).collidesWith(UserPlane.getInstance().getUnitSprite(), true)){
							
							//drain all defence of Userplane
							UserPlane.getInstance().decreaseDefence(UserPlane.getInstance().getDefence());
							
							
							if(UserPlane.getInstance().getDefence() > 0){
								//refresh hitPoint
								hitPointBar.setValue(UserPlane.getInstance().getDefence());
							}else{
								hitPointBar.setValue(0);
							}
							
							//refresh health
							if(UserPlane.getInstance().getHealth()==3){
								healthBar.setValue(3);
							}else if(UserPlane.getInstance().getHealth()==2){
								healthBar.setValue(2);
							}else if(UserPlane.getInstance().getHealth()==1){
								healthBar.setValue(1);
							}else{
								healthBar.setValue(0);
							}
							
							//Bonus-Distribution after UserPlane dies
							if(UserPlane.getInstance().getDefence() <= 0)
							{
								UserPlane.getInstance().planeStealth();
								GameController.getInstance().userShadow.getUnitSprite().setVisible(false);
								//mark the user as dead after 5 seconds
								exploUserTimer.schedule(new TimerTask() {
									
									@Override
									public void run() {
										setUserDead(true);
										cancel();
									}
								}, 5000);
								Image planeExplosionImagePlayer = null;
								
								try {
									planeExplosionImagePlayer = Image.createImage(Constants.planeExplosion);
								} catch (IOException e) {
									e.printStackTrace();
								}
								
								explosionPlayerTimer = new ExplosionPlayerTimer();
								playerTimerTaskList.addTimerTask(explosionPlayerTimer);
									
								// create a sprite with the number of frames in the explosion.png (should be 12)
								explosionUserSprite = createPlayerExplosionSprite(planeExplosionImagePlayer);
								explosionUserSprite.setFrameSequence(Constants.planeExplosionSequence);
								explosionUserSprite.setFrame(0);
								
								//schedule animation
								exploPlayerTimer.schedule(explosionPlayerTimer, 0, 300);
								
								explosionUserSprite.setPosition((int)UserPlane.getInstance().getLocation().getX(), (int)UserPlane.getInstance().getLocation().getY());
								
								
								////////////// distribute and create for Bonus Planes
								Bonus gameOverBonus = new Bonus(2);
								
								GameController.getInstance().bonusList.addBonus(gameOverBonus);
								GameController.getInstance().managerBonusPlane.append(gameOverBonus.getUnitSprite());
								gameOverBonus.setLocation(new Location(120-gameOverBonus.getUnitSprite().getWidth()/2, 160-gameOverBonus.getUnitSprite().getWidth()/2, gameOverBonus.getUnitSprite().getWidth(), gameOverBonus.getUnitSprite().getHeight()), gameOverBonus.getUnitSprite());	
								
						
								///////////////////////////
								return;
								
							}
							
						}
					}
				}
			}
		}
	
	/*
	 * Check Collision between userPlane and any enemyFires. If so, show an explosion and remove the fire.
	 */
	
	public void collideEnemyFireUserPlane(){

		if(GameController.getInstance() != null){
			for(int i = 0; i < GameController.getInstance().EnemyFireList.getNoItems(); i++){
				// Unlike the plane checks, this uses collidesWith(..., false), so it tests
				// bounding rectangles rather than pixel overlap.
				if(!userDead &&(GameController.getInstance().EnemyFireList.retrieveFire(i).getUnitSprite()).collidesWith(UserPlane.getInstance().getUnitSprite(), false)){
											
						//decrease defence of Userplane
					UserPlane.getInstance().decreaseDefence(GameController.getInstance().EnemyFireList.retrieveFire(i).getAttack());
						
						if(UserPlane.getInstance().getDefence() > 0){
							//refresh hitPoint
							hitPointBar.setValue(UserPlane.getInstance().getDefence());
						}else{
							hitPointBar.setValue(0);
						}
		
						//refresh health
						if(UserPlane.getInstance().getHealth()==3){
							healthBar.setValue(3);
						}else if(UserPlane.getInstance().getHealth()==2){
							healthBar.setValue(2);
						}else if(UserPlane.getInstance().getHealth()==1){
							healthBar.setValue(1);
						}else{
							healthBar.setValue(0);
						}
						
						// Fire type 3 is never removed on contact. It keeps damaging the player on
						// every check while it overlaps.
						if(GameController.getInstance().EnemyFireList.retrieveFire(i).getFireType()!= 3)
						{
        					// Types 7 to 11 use the plane-explosion animation. Every other type
        					// except 3 uses the bullet explosion. Both are placed at the fire's
        					// sprite offset by (-3, +15).
        					if(GameController.getInstance().EnemyFireList.retrieveFire(i).getFireType()== 7 || GameController.getInstance().EnemyFireList.retrieveFire(i).getFireType()== 8 
        							|| GameController.getInstance().EnemyFireList.retrieveFire(i).getFireType()== 9 
        							|| GameController.getInstance().EnemyFireList.retrieveFire(i).getFireType()== 10 
        							|| GameController.getInstance().EnemyFireList.retrieveFire(i).getFireType()== 11) 
        					{
        						explosionEnemyTimer = new ExplosionEnemyTimer();
        						enemyTimerTaskList.addTimerTask(explosionEnemyTimer);
        						
                				explosionSprite = createPlaneExplosionSprite(GameController.getInstance().enemyfire2);
        						explosionSprite.setFrameSequence(Constants.planeExplosionSequence);
        						
        						explosionSprite.setFrame(0);
        						
        						exploTimer.schedule(explosionEnemyTimer, 0, 150);
        						
        						explosionSprite.setPosition(GameController.getInstance().EnemyFireList.retrieveFire(i).getUnitSprite().getX()-3, GameController.getInstance().EnemyFireList.retrieveFire(i).getUnitSprite().getY()+15);
        						
        						GameController.getInstance().managerEnemyFire.remove(GameController.getInstance().EnemyFireList.retrieveFire(i).getUnitSprite());
        						// Deleting index i shifts the list, so the fire that moves into
        						// slot i is not checked until the next call.
        						GameController.getInstance().EnemyFireList.deleteFireIndex(i);
        					}
        					else
        					{
	        					explosionEnemyTimer = new ExplosionEnemyTimer();
								enemyTimerTaskList.addTimerTask(explosionEnemyTimer);
	        					Image bulletExplosionImage = null;
								
								try {
									bulletExplosionImage = Image.createImage(Constants.bulletExplosion);
								} catch (IOException e) {
									e.printStackTrace();
								}
	        					
	        					// create a sprite with the number of frames in the bulletExplosion.png (should be 8)
	        					explosionSprite = createBulletExplosionSprite(bulletExplosionImage);
	        					explosionSprite.setFrameSequence(Constants.bulletExplosionSequence);
	        					explosionSprite.setFrame(0);
	        					
	        					exploTimer.schedule(explosionEnemyTimer, 0, 150);
	        					
	        					
	        					
	        					explosionSprite.setPosition(GameController.getInstance().EnemyFireList.retrieveFire(i).getUnitSprite().getX()-3, GameController.getInstance().EnemyFireList.retrieveFire(i).getUnitSprite().getY()+15);
	        					
	        					GameController.getInstance().managerEnemyFire.remove(GameController.getInstance().EnemyFireList.retrieveFire(i).getUnitSprite());
	        					GameController.getInstance().EnemyFireList.deleteFireIndex(i);
        					}
						}
						
						
						//Bonus-Distribution after UserPlane dies
						if(UserPlane.getInstance().getDefence() <= 0)
						{
							UserPlane.getInstance().planeStealth();
							GameController.getInstance().userShadow.getUnitSprite().setVisible(false);
							//mark the user as dead after 5 seconds
							exploUserTimer.schedule(new TimerTask() {
								
								@Override
								public void run() {
									setUserDead(true);
									cancel();
								}
							}, 5000);
							
							//////UserPlane Explosion/////////////
							Image planeExplosionImagePlayer = null;
							
							try {
								planeExplosionImagePlayer = Image.createImage(Constants.planeExplosion);
							} catch (IOException e) {
								e.printStackTrace();
							}
							
							explosionPlayerTimer = new ExplosionPlayerTimer();
							playerTimerTaskList.addTimerTask(explosionPlayerTimer);
								
							// create a sprite with the number of frames in the explosion.png (should be 12)
							explosionUserSprite = createPlayerExplosionSprite(planeExplosionImagePlayer);
							explosionUserSprite.setFrameSequence(Constants.planeExplosionSequence);
							
							explosionUserSprite.setFrame(0);
							
							//schedule animation
							exploPlayerTimer.schedule(explosionPlayerTimer, 0, 300);
							
							explosionUserSprite.setPosition((int)UserPlane.getInstance().getLocation().getX(), (int)UserPlane.getInstance().getLocation().getY());
							
							////////////// distribute and create for Bonus Planes
							Bonus gameOverBonus = new Bonus(2);
							
							GameController.getInstance().bonusList.addBonus(gameOverBonus);
							GameController.getInstance().managerBonusPlane.append(gameOverBonus.getUnitSprite());
							gameOverBonus.setLocation(new Location(120-gameOverBonus.getUnitSprite().getWidth()/2, 160-gameOverBonus.getUnitSprite().getWidth()/2, gameOverBonus.getUnitSprite().getWidth(), gameOverBonus.getUnitSprite().getHeight()), gameOverBonus.getUnitSprite());	
							
					
							///////////////////////////
							return;
							
						}
						
				}
			}
		}
	}

	/*
	 * Check Collision between userFires and all GroundUnits. If so, damage the unit and show explosions.
	 */
	public void collideGroundUnitUserFire(){

		if(GameController.getInstance() != null){
			if(GameController.getInstance().UserFireList != null){
				if(GameController.getInstance().groundUnitList != null){
					for(int i = 0; i < GameController.getInstance().UserFireList.getNoItems(); i++){
						for(int j = 0; j < GameController.getInstance().groundUnitList.getNoItems(); j++){
							if((GameController.getInstance().UserFireList.retrieveFire(i).getUnitSprite()).collidesWith(GameController.getInstance().groundUnitList.retrieveGroundUnit(j).getUnitSprite(), false)){
							
									
									// decrease defence of GroundUnit
									GameController.getInstance().groundUnitList.retrieveGroundUnit(j).decreaseDefence(UserPlane.getInstance().getAttack());
										
										//////Bullet Explosion/////////////
										explosionEnemyTimer = new ExplosionEnemyTimer();
										enemyTimerTaskList.addTimerTask(explosionEnemyTimer);
										
										
										Image bulletExplosionImage = null;
										
										try {
											bulletExplosionImage = Image.createImage(Constants.bulletExplosion);
										} catch (IOException e) {
											e.printStackTrace();
										}
										
										
										// create a sprite with the number of frames in the bulletExplosion.png (should be 8)
										explosionSprite = createBulletExplosionSprite(bulletExplosionImage);
										explosionSprite.setFrameSequence(Constants.bulletExplosionSequence);
										
										explosionSprite.setFrame(0);
										
										//schedule animation
										exploTimer.schedule(explosionEnemyTimer, 0, 150);
										
										//set explosionSprite at the position of the bullet
										explosionSprite.setPosition(GameController.getInstance().UserFireList.retrieveFire(i).getUnitSprite().getX(), GameController.getInstance().UserFireList.retrieveFire(i).getUnitSprite().getY());
										
										//delete specific UserFire from Manager
											GameController.getInstance().managerUserFire.remove(GameController.getInstance().UserFireList.retrieveFire(i).getUnitSprite());
										//delete specific fire in fireList
											GameController.getInstance().UserFireList.deleteFireIndex(i);

										//Stop GroundUnitTimer and Shooting-Animation of GroundUnit
										if(GameController.getInstance().groundUnitList.retrieveGroundUnit(j).getDefence() == 0){
											
											//increase Score
											this.scorePoint+= GameController.getInstance().groundUnitList.retrieveGroundUnit(j).getPoints();
											
											//roll for Bonus Drop
											int dropRoll = random.nextInt(10);
											
											//save Location of static GroundUnit
											Location gUnitLoc = GameController.getInstance().groundUnitList.retrieveGroundUnit(j).getLocation();
											
											//stop GroundUnitTimer
											GameController.getInstance().groundUnitList.retrieveGroundUnit(j).getTimer().cancel();
		/*************************************/	
										
											//////GroundUnit Explosion/////////////
																							
													explosionEnemyTimer = new ExplosionEnemyTimer();
													enemyTimerTaskList.addTimerTask(explosionEnemyTimer);
													
													
													// create a sprite with the number of frames of the plane explosion (should be 8)
													explosionSprite = createPlaneExplosionSprite(GameController.getInstance().enemyfire2);
													explosionSprite.setFrameSequence(Constants.planeExplosionSequence);
													
													explosionSprite.setFrame(0);
													
													//schedule animation
													exploTimer.schedule(explosionEnemyTimer, 0, 150);
													
													//set explosionSprite at the position of the GroundUnit
													explosionSprite.setPosition(GameController.getInstance().groundUnitList.retrieveGroundUnit(j).getUnitSprite().getX(), GameController.getInstance().groundUnitList.retrieveGroundUnit(j).getUnitSprite().getY());
											
		/*************************************/	
											//stop GroundUnit-Shooting Animation Timer
											GameController.getInstance().groundUnitList.retrieveGroundUnit(j).getTimer().cancel();	
											
											//delete specific GroundUnitPlane from Manager
											GameController.getInstance().managerGroundPlane.remove(GameController.getInstance().groundUnitList.retrieveGroundUnit(j).getUnitSprite());
											//delete specific GroundUnitPlane from List
											GameController.getInstance().groundUnitList.deleteGroundUnitIndex(j);
											
											//create Bonus
											if(dropRoll > 1 && dropRoll < 5){
												Bonus bonusRandomObj = new Bonus(1); 
												
												
												GameController.getInstance().bonusList.addBonus(bonusRandomObj);
												GameController.getInstance().managerBonusPlane.append(bonusRandomObj.getUnitSprite());
												bonusRandomObj.setLocation(gUnitLoc, bonusRandomObj.getUnitSprite());		
											}
											
										}//end-if

									// Leaves the ground-unit loop once this bullet has hit, so one
									// bullet damages at most one unit per check. The fire at index
									// i is already deleted here, and the outer loop moves on to
									// i+1, so the fire that shifted down into slot i is not tested
									// until the next collideCheck.
									break;
									
									
							}
						}
					}
				}	
			}	
		}
	}
	
	/*
	 * Check Collision between userFire and enemyPlanes. If so, damage the enemyPlane and delete the specific userFire.
	 */
	public void collideEnemyPlaneUserFire(){
		
		if(GameController.getInstance() != null){
			if(GameController.getInstance().UserFireList != null){
				if(GameController.getInstance().enemyPlaneList != null){
					for(int i = 0; i < GameController.getInstance().UserFireList.getNoItems(); i++){
						for(int j = 0; j < GameController.getInstance().enemyPlaneList.getNoItems(); j++){
							if((GameController.getInstance().UserFireList.retrieveFire(i).getUnitSprite()).collidesWith(GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(j).getUnitSprite(), false)){
						
									//decrease defense of enemyPlane
									GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(j).decreaseDefence(UserPlane.getInstance().getAttack());
									
									//////Bullet Explosion/////////////
									explosionEnemyTimer = new ExplosionEnemyTimer();
									enemyTimerTaskList.addTimerTask(explosionEnemyTimer);
									
									
									Image bulletExplosionImage = null;
									
									try {
										bulletExplosionImage = Image.createImage(Constants.bulletExplosion);
									} catch (IOException e) {
										e.printStackTrace();
									}
									
									
									// create a sprite with the number of frames in the bulletExplosion.png (should be 8)
									explosionSprite = createBulletExplosionSprite(bulletExplosionImage);
									explosionSprite.setFrameSequence(Constants.bulletExplosionSequence);
									
									explosionSprite.setFrame(0);
									
									//schedule animation
									exploTimer.schedule(explosionEnemyTimer, 0, 150);
									
									//set explosionSprite at the position of the bullet
									explosionSprite.setPosition(GameController.getInstance().UserFireList.retrieveFire(i).getUnitSprite().getX(), GameController.getInstance().UserFireList.retrieveFire(i).getUnitSprite().getY());
									
									//delete specific UserFire from Manager
									GameController.getInstance().managerUserFire.remove(GameController.getInstance().UserFireList.retrieveFire(i).getUnitSprite());
									//delete specific fire in fireList
									GameController.getInstance().UserFireList.deleteFireIndex(i);
									
									//Delete Planes after their defence equals zero
									if(GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(j).getDefence() == 0){
										//increase Score
										this.scorePoint+=GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(j).getPoints();
										
										GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(j).getLocation();
										
										//stop EnemyPlaneTimer
										GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(j).getTimer().cancel();
		/*****************************/
										//////EnemyPlane Explosion/////////////
										explosionEnemyTimer = new ExplosionEnemyTimer();
										enemyTimerTaskList.addTimerTask(explosionEnemyTimer);
										
										// create a sprite with the number of frames of the plane explosion (should be 8)
										explosionSprite = createPlaneExplosionSprite(GameController.getInstance().enemyfire2);
										explosionSprite.setFrameSequence(Constants.planeExplosionSequence);
										
										explosionSprite.setFrame(0);
										
										//schedule animation
										exploTimer.schedule(explosionEnemyTimer, 0, 150);
										
										//set explosionSprite at the position of enemyPlane
										explosionSprite.setPosition(GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(j).getUnitSprite().getX(), GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(j).getUnitSprite().getY());
		/*****************************/
										
										//stop enemyPlaneTimer
										GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(j).getTimer().cancel();
										
										//delete specific Enemyplane from Manager
										GameController.getInstance().managerEnemyPlane.remove(GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(j).getUnitSprite());
										//delete specific Enemyplane from List
										GameController.getInstance().enemyPlaneList.deleteEnemyPlaneByIndex(j);
										
									}	
									
									
									// Same rule as for ground units: a bullet hits at most one
									// enemy plane, and after deleteFireIndex(i) the next fire
									// moves into slot i and is skipped until the next check.
									break;
									
							}
						}	
			
					}
				}
			}
		}
		
		
	}

	/*
	 * Check Collision between userFire and bossPlanes. If so, damage the boss and delete the specific userFire.
	 */
	public void collideBossPlaneUserFire(){
		
		if(GameController.getInstance() != null){
			if(GameController.getInstance().UserFireList != null){
				if(GameController.getInstance().bossPlaneList != null){
					///////////////// handle finished explosion ///////
					if(ExplosionBossTimer.explosionFinished == true) {
						//delete specific Boss from Manager
						GameController.getInstance().managerBossPlane.remove(GameController.getInstance().bossPlaneList.retrieveBossUnit(0).getUnitSprite());
						//delete specific Boss from List
						GameController.getInstance().bossPlaneList.deleteBossIndex(0);
						
						// Resets the flag so the removal happens once per boss explosion and not
						// again on every later check.
						ExplosionBossTimer.explosionFinished = false;
					}
					// ///////////////////////////////////
					for(int i = 0; i < GameController.getInstance().UserFireList.getNoItems(); i++){
						for(int j = 0; j < GameController.getInstance().bossPlaneList.getNoItems(); j++){
							if((GameController.getInstance().UserFireList.retrieveFire(i).getUnitSprite()).collidesWith(GameController.getInstance().bossPlaneList.retrieveBossUnit(j).getUnitSprite(), false)){
							
									//decrease defense of bossPlane
									GameController.getInstance().bossPlaneList.retrieveBossUnit(j).decreaseDefence(UserPlane.getInstance().getAttack());
									//Scorepoints are counted even if the boss did not die
									getInstance().scorePoint += Constants.bossHitScore;
									
									/**********Bullet Explosion Image***********/
									
									explosionEnemyTimer = new ExplosionEnemyTimer();
									enemyTimerTaskList.addTimerTask(explosionEnemyTimer);
									
									
									Image bulletExplosionImage = null;
									
									try {
										bulletExplosionImage = Image.createImage(Constants.bulletExplosion);
									} catch (IOException e) {
										e.printStackTrace();
									}
									
									
									// create a sprite with the number of frames in the bulletExplosion.png (should be 8)
									explosionSprite = createBulletExplosionSprite(bulletExplosionImage);
									explosionSprite.setFrameSequence(Constants.bulletExplosionSequence);
									
									explosionSprite.setFrame(0);
									
									//schedule animation
									exploTimer.schedule(explosionEnemyTimer, 0, 150);
									
									//set explosionSprite at the position of the bullet
									explosionSprite.setPosition(GameController.getInstance().UserFireList.retrieveFire(i).getUnitSprite().getX(), GameController.getInstance().UserFireList.retrieveFire(i).getUnitSprite().getY());
									
								/***********Delete Userfires*****************/
									//delete specific UserFire from Manager
									GameController.getInstance().managerUserFire.remove(GameController.getInstance().UserFireList.retrieveFire(i).getUnitSprite());
									//delete specific fire in fireList
									GameController.getInstance().UserFireList.deleteFireIndex(i);
									
									//Delete boss-planes after their defence equals zero
									if(GameController.getInstance().bossPlaneList.retrieveBossUnit(j).getDefence() <= 0){
										// hide BossPlane from screen
										GameController.getInstance().bossPlaneList.retrieveBossUnit(j).getUnitSprite().setVisible(false); 
										
										//increase Score
										if(LevelCreator.getCurrentLevel() == 7 )
										{
											this.scorePoint += Constants.gameFinishScore;
											Bonus gameOverBonus = new Bonus(2);
											GameController.getInstance().bonusList.addBonus(gameOverBonus);
											GameController.getInstance().managerBonusPlane.append(gameOverBonus.getUnitSprite());
											gameOverBonus.setLocation(new Location(120-gameOverBonus.getUnitSprite().getWidth()/2, 160-gameOverBonus.getUnitSprite().getWidth()/2, gameOverBonus.getUnitSprite().getWidth(), gameOverBonus.getUnitSprite().getHeight()), gameOverBonus.getUnitSprite());	
										}

										
										//////Boss Explosion Image /////////////
										
										explosionBossTimer = new ExplosionBossTimer();
										bossTimerTaskList.addTimerTask(explosionBossTimer);
										
										
										Image bossExplosionImage = null;
										
										try {
											bossExplosionImage = Image.createImage(Constants.bossExplosion);
										} catch (IOException e) {
											e.printStackTrace();
										}
										
										
										// create a sprite with the number of frames in the bossExplosion.png (should be 5)
										explosionBossSprite = new Sprite(bossExplosionImage, bossExplosionImage.getWidth()/Constants.bossExplosionCount, bossExplosionImage.getHeight());
										explosionBossSprite.setFrameSequence(Constants.bossExplosionSequence);
										
										explosionBossSprite.setFrame(0);
										
										//schedule animation
										ExplosionBossTimer.explosionStarted = false;
										exploBossTimer.schedule(explosionBossTimer, 0, 350);
										
										//set explosionBossSprite at the position of bossPlane
										explosionBossSprite.setPosition(GameController.getInstance().bossPlaneList.retrieveBossUnit(j).getUnitSprite().getX()+GameController.getInstance().bossPlaneList.retrieveBossUnit(j).getUnitSprite().getWidth()/2 - explosionBossSprite.getWidth()/2, GameController.getInstance().bossPlaneList.retrieveBossUnit(j).getUnitSprite().getY()+ GameController.getInstance().bossPlaneList.retrieveBossUnit(j).getUnitSprite().getHeight()/2);
										
										// Added in addition to the per-hit 10 points and any
										// level-7 bonus. With 5 hits, a getPoints() of 200 on
										// level 7 gives 50 + 5000 + 200 = 5250.
										scorePoint+=GameController.getInstance().bossPlaneList.retrieveBossUnit(j).getPoints();
										
										//stop bossPlanesMovement-Cycle Timer
										GameController.getInstance().bossPlaneList.retrieveBossUnit(j).getTimer().cancel();	
										
									}	
									// A bullet hits at most one boss. Because the fire list has
									// already lost index i, the fire now at i waits until the next
									// call.
									break;
									
							}
						}	
			
					}
				}
			}
		}
		
		
	}
	
	/*
	 * Check Collision between userPlane and defence bonus-planes and then refresh defence of userplane.
	 */
	public void collideUserPlaneBonus(){
		
		if(GameController.getInstance() != null){
			if(GameController.getInstance().bonusList != null){
				
				// Iterates backwards so that deleteBonusByIndex(i) does not shift the entries
				// still to be visited.
				for(int i = GameController.getInstance().bonusList.getNoItems() - 1; i >= 0; i--){
					if((GameController.getInstance().bonusList.retrieveBonus(i).getUnitSprite()).collidesWith(UserPlane.getInstance().getUnitSprite(), false)){	
						// Only type-1 bonuses are picked up here. Others, such as the type-2 bonus
						// dropped on death, stay in the list after contact.
						if(GameController.getInstance().bonusList.retrieveBonus(i).getBonusType() == 1){							
							//Remove the collided bonus-plane from the manager and list
							GameController.getInstance().managerBonusPlane.remove(GameController.getInstance().bonusList.retrieveBonus(i).getUnitSprite());
							GameController.getInstance().bonusList.deleteBonusByIndex(i);
								
							//refresh userPlanes defence
							if(UserPlane.getInstance().getDefence() + Constants.bonusHealth <= 100){
								UserPlane.getInstance().setDefense(UserPlane.getInstance().getDefence() + Constants.bonusHealth);
							}else{
								UserPlane.getInstance().setDefense(100);
							}
							this.hitPointBar.setValue(UserPlane.getInstance().getDefence());					
						}
						
					}
				}
				
			}
			}
		
		
		
	}
	
	/**
	 * Drops explosion tasks whose animation has ended. Each list runs backwards so deletion does
	 * not skip entries. The casts assume each list holds only its own timer type.
	 */
	public void clearAnimationTimers()
	{
		for(int i = enemyTimerTaskList.getNoItems() - 1; i >= 0; i--){
			if(((ExplosionEnemyTimer) enemyTimerTaskList.retrieveTimerTask(i)).isExplosionFinished())
			{
				enemyTimerTaskList.deleteTimerTaskByIndex(i);
			}
		}
		
		for(int i = bossTimerTaskList.getNoItems() - 1; i >= 0; i--){
			if(((ExplosionBossTimer) bossTimerTaskList.retrieveTimerTask(i)).isBossExplosionFinished())
			{
				bossTimerTaskList.deleteTimerTaskByIndex(i);
			}
		}
		
		for(int i = playerTimerTaskList.getNoItems() - 1; i >= 0; i--){
			if(((ExplosionPlayerTimer) playerTimerTaskList.retrieveTimerTask(i)).isPlayerExplosionFinished())
			{
				playerTimerTaskList.deleteTimerTaskByIndex(i);
			}
		}
	}
	
	/*Control-method to check all collision situations
	 */
	public void collideCheck(){
		try {
			
			// Cleans up finished explosions before new ones are added by the checks below.
			this.clearAnimationTimers();
			
			//pack-up methods to detect if planes have been hit
			this.collideUserPlaneBonus();
			this.collideGroundUnitUserFire();
			this.collideEnemyPlaneUserPlane();
			this.collideBossPlaneUserPlane();
			this.collideEnemyFireUserPlane();
			this.collideEnemyPlaneUserFire();
			this.collideBossPlaneUserFire();
			
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}

		
	}
}
