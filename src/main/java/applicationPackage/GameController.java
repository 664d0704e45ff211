/*
 * Keeps all live game objects for one session in a single shared GameController: enemy planes,
 * ground units, bosses, bonuses, enemy and player shots, and two layers of clouds. Each kind of
 * object except bonuses and clouds is created here and its sprite is appended to a matching
 * LayerManager. The object goes into its list and then gets its Location. The fire generators scan
 * each unit for a raised isAmmoTime flag, clear it and spawn one volley into EnemyFireList,
 * positioned from the unit's sprite offsets. actEnemyLifeCycle then runs once per tick: it removes
 * objects that have left the playfield from both their list and their LayerManager, and calls
 * act() on the rest. Images are loaded separately through the create methods and released through
 * the clear methods.
 */
package applicationPackage;

import domainPackage.BonusList;
import domainPackage.BossPlane;
import domainPackage.BossPlaneList;
import domainPackage.Cloud;
import domainPackage.CloudList;
import domainPackage.EnemyPlane;
import domainPackage.EnemyPlaneList;
import domainPackage.Fire;
import domainPackage.FireList;
import domainPackage.GroundUnit;
import domainPackage.GroundUnitList;
import domainPackage.Location;
import domainPackage.UserShadow;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.game.LayerManager;

/**
 * Singleton that owns every live enemy, ground unit, boss, bonus, shot and cloud, plus the
 * LayerManagers that draw them. The playfield is Constants.X_HIGH_BOUND (240) wide and
 * Constants.Y_HIGH_BOUND (320) high.
 */
public class GameController {
	
	/**
	 * Shots fired by the player; drawn through managerUserFire and pruned in actEnemyLifeCycle
	 * when off-screen.
	 */
	public FireList UserFireList = new FireList();
	/**
	 * Every shot spawned by generateBossFire, generateGroundFire and generateEnemyFire lands here,
	 * and its sprite goes into managerEnemyFire.
	 */
	public FireList EnemyFireList = new FireList();
	/**
	 * Each plane added here also has its sprite appended to managerEnemyPlane, and the two are
	 * removed together in actEnemyLifeCycle.
	 */
	public EnemyPlaneList enemyPlaneList = new EnemyPlaneList();
	/**
	 * Its size is capped by Constants.MAX_NO_GROUNDUNIT only in generateGroundPattern;
	 * generateGroundSpecified itself does not check it.
	 */
	public GroundUnitList groundUnitList = new GroundUnitList();
	public BossPlaneList bossPlaneList = new BossPlaneList();
	public BonusList bonusList = new BonusList();
	
	/**
	 * Cloud layers are held only as lists; the shown spawn code never appends cloud sprites to a
	 * LayerManager, and removal only deletes from the list.
	 */
	public CloudList cloudListFirstLayer = new CloudList();
	public CloudList cloudListSecondLayer = new CloudList();
	
	/**
	 * One LayerManager per kind of object, so each group can be painted as its own layer; a sprite
	 * must be removed here whenever its object leaves the matching list.
	 */
	public LayerManager managerEnemyFire = new LayerManager();
	public LayerManager managerUserFire = new LayerManager();
	public LayerManager managerEnemyPlane = new LayerManager();
	public LayerManager managerGroundPlane = new LayerManager();
	public LayerManager managerBossPlane = new LayerManager();
	public LayerManager managerBonusPlane = new LayerManager();
	
	/**
	 * Scratch references overwritten by every spawn in generateEnemyPlanes; they hold only the
	 * most recent plane and its Location, not a list.
	 */
	public EnemyPlane enemy;
	public GroundUnit ground;
	public Location enemyLoc;
	public Location groundLoc;
	/**
	 * Reused for every shot position in the fire generators, so it holds only the last computed
	 * location after a call.
	 */
	public Location fireLoc;
	
	/**
	 * Ticks once per generateEnemyPlanes call and is reset to 0 after each spawn, so the modulo
	 * tests measure ticks since the last spawn; the count is shared across modes.
	 */
	private int enemyCounter = 0;
	
	/**
	 * Holder idiom: INSTANCE is built the first time getInstance touches this nested class, and
	 * JVM class initialization runs that only once.
	 */
	private static class GameControllerHolder {
		private static final GameController INSTANCE = new GameController();
	}

	/**
	 * Returns the single controller; the constructor is private, so this is the only way to obtain
	 * it.
	 */
	public static GameController getInstance() {
		return GameControllerHolder.INSTANCE;
	}
	
	//DRAW VARIABLES
	public javax.microedition.lcdui.Image enemyfire1;
	public javax.microedition.lcdui.Image enemyfire2;
	public javax.microedition.lcdui.Image enemyfire3;
	public javax.microedition.lcdui.Image enemyfire4;
	public javax.microedition.lcdui.Image enemyfire5;
	public javax.microedition.lcdui.Image userFire1;
	public javax.microedition.lcdui.Image enemyPlane1;
	public javax.microedition.lcdui.Image enemyPlane2;
	public javax.microedition.lcdui.Image enemyPlane3;
	public javax.microedition.lcdui.Image enemyPlane4;
	public javax.microedition.lcdui.Image enemyPlane5;
	public javax.microedition.lcdui.Image enemyPlane6;
	public javax.microedition.lcdui.Image groundUnit1;
	public javax.microedition.lcdui.Image groundUnit2;
	public javax.microedition.lcdui.Image groundUnit3;
	public javax.microedition.lcdui.Image groundUnit4;
	public javax.microedition.lcdui.Image groundUnit5;
	public javax.microedition.lcdui.Image groundUnit6;
	public javax.microedition.lcdui.Image bossUnit1;
	public javax.microedition.lcdui.Image bossUnit2;
	public javax.microedition.lcdui.Image bossUnit3;
	public javax.microedition.lcdui.Image bonusImage1;
	public javax.microedition.lcdui.Image bonusImage2;
	public javax.microedition.lcdui.Image cloudImage;
	public javax.microedition.lcdui.Image smokeImage;
	public javax.microedition.lcdui.Image fireImage;

	
	/**
	 * Loaded separately from the other images by createDomainImages and dropped by
	 * clearDomainImages.
	 */
	public javax.microedition.lcdui.Image barImage1;
	
	public UserShadow userShadow = new UserShadow();
	
	
	/**
	 * The clear calls only set image fields to null, so construction loads no images;
	 * createConstantDomainImages and createDomainImages must be called before anything draws.
	 */
	private GameController() {
		clearDomainImages();
		clearConstantDomainImages();
	}

	/**
	 * Loads all sprite images inside one try block, so an IOException on any image stops the
	 * loading of every image after it, leaving those fields null. The exception is only printed
	 * and not rethrown.
	 */
	public void createConstantDomainImages() {
		try { 
			enemyfire1 = javax.microedition.lcdui.Image.createImage(Constants.enemyfireString1);
			enemyfire2 = javax.microedition.lcdui.Image.createImage(Constants.enemyfireString2);
			enemyfire3 = javax.microedition.lcdui.Image.createImage(Constants.enemyfireString3);
			enemyfire4 = javax.microedition.lcdui.Image.createImage(Constants.enemyfireString4);
			enemyfire5 = javax.microedition.lcdui.Image.createImage(Constants.enemyfireString5);
			userFire1  = javax.microedition.lcdui.Image.createImage(Constants.userfireString1);
			enemyPlane1 = javax.microedition.lcdui.Image.createImage(Constants.enemyString1);
			enemyPlane2 = javax.microedition.lcdui.Image.createImage(Constants.enemyString2);
			enemyPlane3 = javax.microedition.lcdui.Image.createImage(Constants.enemyString3);
			enemyPlane4 = javax.microedition.lcdui.Image.createImage(Constants.enemyString4);
			enemyPlane5 = javax.microedition.lcdui.Image.createImage(Constants.enemyString5);
			enemyPlane6 = javax.microedition.lcdui.Image.createImage(Constants.enemyString6);
			groundUnit1 = javax.microedition.lcdui.Image.createImage(Constants.groundString1);
			groundUnit2 = javax.microedition.lcdui.Image.createImage(Constants.groundString2);
			groundUnit3 = javax.microedition.lcdui.Image.createImage(Constants.groundString3);
			groundUnit4 = javax.microedition.lcdui.Image.createImage(Constants.groundString4);
			groundUnit5 = javax.microedition.lcdui.Image.createImage(Constants.groundString5);
			groundUnit6 = javax.microedition.lcdui.Image.createImage(Constants.groundString6);
			bossUnit1 = javax.microedition.lcdui.Image.createImage(Constants.bossString1);
			bossUnit2 = javax.microedition.lcdui.Image.createImage(Constants.bossString2);
			bossUnit3 = javax.microedition.lcdui.Image.createImage(Constants.bossString3);
			bonusImage1 = javax.microedition.lcdui.Image.createImage(Constants.bonusString1);
			cloudImage = javax.microedition.lcdui.Image.createImage(Constants.cloudString);
			smokeImage = javax.microedition.lcdui.Image.createImage(Constants.smokeString);
			fireImage = javax.microedition.lcdui.Image.createImage(Constants.fireString);
			
			
		} catch (IOException e) {
			// Failure is swallowed here; callers get no signal that some images are null.
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Loads only the screen bar image, with the same print-and-continue handling as the constant
	 * images.
	 */
	public void createDomainImages() {
		try { 
			barImage1 = javax.microedition.lcdui.Image.createImage(Constants.screenBar1);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Releases the image references so they can be collected; the constructor also calls it, and
	 * running it again has no further effect.
	 */
	public void clearConstantDomainImages() {
		enemyfire1 = null;
		enemyfire2 = null;
		enemyfire3 = null;
		enemyfire4 = null;
		enemyfire5 = null;
		userFire1  = null;
		enemyPlane1 = null;
		enemyPlane2 = null;
		enemyPlane3 = null;
		enemyPlane4 = null;
		enemyPlane5 = null;
		enemyPlane6 = null;
		groundUnit1 = null;
		groundUnit2 = null;
		groundUnit3 = null;
		groundUnit4 = null;
		groundUnit5 = null;
		groundUnit6 = null;
		bossUnit1 = null;
		bossUnit2 = null;
		bossUnit3 = null;
		bonusImage1 = null;
		bonusImage2 = null;
		cloudImage = null;
		smokeImage = null;
		fireImage = null;
	}
	public void clearDomainImages() {
		barImage1 = null;
	}

	
	//ENEMIES
	
	private int firstCloudCounter = 0;
	/**
	 * Counts ticks between second-layer cloud spawns; unlike firstCloudCounter it is never reset,
	 * so the modulo alone spaces spawns 35 calls apart.
	 */
	private int secondCloudCounter = 0;
	/**
	 * Shared by every boss in bossPlaneList: it alternates 1, 2, 1, 2 across all bosses' volleys,
	 * not per boss.
	 */
	private int bossPatternStep = 1;
	
	/**
	 * Spawns one cloud every 35th call. Starting y at minus the sprite height places it just above
	 * the top edge, so it drifts in rather than popping into view.
	 */
	public void generateCloudFirstRandom()
	{
		// A new Random each call; only the x position depends on it.
		Random objRandom = new Random();
		// The counter is reset inside the spawn branch, so it runs 1 to 35 and then restarts.
		firstCloudCounter++;
			if( firstCloudCounter % 35 ==0 ) 
			{
				Cloud cloud = new Cloud(1);
				cloudListFirstLayer.addCloud(cloud);
				// x falls in [-w/2, X_HIGH_BOUND + w/2). For example, with a 60-wide sprite and
				// X_HIGH_BOUND taken as 240, nextInt(300) gives 0..299, and subtracting 30 yields
				// -30..269, so a cloud may hang half off either side.
				int x = objRandom.nextInt(Constants.X_HIGH_BOUND+cloud.getUnitSprite().getWidth())-cloud.getUnitSprite().getWidth()/2;
				// Negative y by exactly the height keeps the whole cloud off-screen above the top
				// edge.
				int y = 0 - cloud.getUnitSprite().getHeight();
				cloud.setLocation(new Location(x, y, cloud.getUnitSprite().getWidth(), cloud.getUnitSprite().getHeight()), cloud.getUnitSprite());
				firstCloudCounter = 0;
			}
		
	}
	/**
	 * Same timing as the first layer, but the x range is shifted a full sprite width left.
	 */
	public void generateCloudSecondRandom()
	{
		Random objRandom = new Random();
		secondCloudCounter++;
			if( secondCloudCounter % 35 ==0 ) 
			{
				Cloud cloud = new Cloud(1);
				cloudListSecondLayer.addCloud(cloud);
				// x falls in [-w, X_HIGH_BOUND); with w 60 and width 240, the range is -60..239,
				// so a cloud can start fully hidden off the left edge but never off the right.
				int x = objRandom.nextInt(Constants.X_HIGH_BOUND+cloud.getUnitSprite().getWidth())-cloud.getUnitSprite().getWidth();
				int y = 0 - cloud.getUnitSprite().getHeight();
				cloud.setLocation(new Location(x, y, cloud.getUnitSprite().getWidth(), cloud.getUnitSprite().getHeight()), cloud.getUnitSprite());
			}
		
	}
	
	/**
	 * Places one plane of the given type on a tile column, only when
	 * EnviromentGenerator.calculateTile accepts the row value. intY is used only for that check;
	 * the spawn height is fixed at 20.
	 */
	public void generateEnemyPlaneSpecified(int intX, int intY, int intEnemyType)
	{
		if(EnviromentGenerator.getInstance().calculateTile(intY))
		{
			EnemyPlane enemy = new EnemyPlane(intEnemyType);
			enemyPlaneList.addEnemyPlane(enemy);
			managerEnemyPlane.append(enemy.getUnitSprite());
			// Converts the column index to a pixel x through EnviromentGenerator.getTileX.
			int x = EnviromentGenerator.getInstance().getTileX(intX);
			int y = 20;
			enemy.setLocation(new Location(x, y, enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight()), enemy.getUnitSprite());
		}
	}
	/**
	 * Unlike planes, ground units take both their x and y from the tile grid, so they appear at
	 * the tile row given by intY.
	 */
	public void generateGroundSpecified(int intX, int intY, int intGroundUnitType)
	{
		if(EnviromentGenerator.getInstance().calculateTile(intY))
		{
			GroundUnit ground = new GroundUnit(intGroundUnitType);
			groundUnitList.addGroundUnit(ground);
			managerGroundPlane.append(ground.getUnitSprite());
			int x = EnviromentGenerator.getInstance().getTileX(intX);
			int y = EnviromentGenerator.getInstance().getTileY(intY);
			ground.setLocation(new Location(x, y, ground.getUnitSprite().getWidth(), ground.getUnitSprite().getHeight()), ground.getUnitSprite());
		}
	}
	
	/**
	 * Spawns one boss. Here the calculateTile check uses intX and the pixel x comes from
	 * getTileX(intY), the reverse of the plane and ground methods, so callers pass (3,2,…) meaning
	 * column 2.
	 */
	public void generateBossPlaneSpecified(int intX, int intY, int intBoss)
	{
		if(EnviromentGenerator.getInstance().calculateTile(intX))
		{
			BossPlane bossUnit = new BossPlane(intBoss);
			bossPlaneList.addBossUnit(bossUnit);
			managerBossPlane.append(bossUnit.getUnitSprite());
			// Adds 5 pixels to the tile x, which the inline comment calls centering the boss
			// sprite.
			int x = EnviromentGenerator.getInstance().getTileX(intY)+5;// centered
			// Bosses, like planes, enter at a fixed y of 20 pixels below the top.
			int y = 20;
			bossUnit.setLocation(new Location(x, y, bossUnit.getUnitSprite().getWidth(), bossUnit.getUnitSprite().getHeight()), bossUnit.getUnitSprite());
		}
	}
	
	/*
	 * PATTERN 1
	 * Three unitSprite in a row, first one group 
	 */
	
	public void generateEnemyPlanePattern(int intPattern)
	{
		// Each pattern is a fixed list of (column, row, enemy type) spawns. Every one passes
		// through generateEnemyPlaneSpecified, so each plane still depends on calculateTile for
		// its row. Pattern values outside 1..11 spawn nothing.
		if(intPattern == 1)
		{
			// Pattern 1: one column (3) with types 4, 5 and 6 on rows 1 to 3.
			generateEnemyPlaneSpecified(3,1,4);
			generateEnemyPlaneSpecified(3,2,5);
			generateEnemyPlaneSpecified(3,3,6);
			
		}
		if(intPattern == 2)
		{
			// Pattern 2: a single row with types 6, 5 and 4 across columns 1, 3 and 5.
			generateEnemyPlaneSpecified(1,1,6);
			generateEnemyPlaneSpecified(3,1,5);
			generateEnemyPlaneSpecified(5,1,4);
			
		}if(intPattern == 3)
		{
			// Patterns 3 to 6 are pairs on row 1, either at the outer columns 1 and 5 or at the
			// inner columns 2 and 4, all of one type.
			generateEnemyPlaneSpecified(1,1,7);
			generateEnemyPlaneSpecified(5,1,7);
			
		}if(intPattern == 4)
		{
			generateEnemyPlaneSpecified(2,1,1);
			generateEnemyPlaneSpecified(4,1,1);
			
		}if(intPattern == 5)
		{
			generateEnemyPlaneSpecified(2,1,3);
			generateEnemyPlaneSpecified(4,1,3);
			
		}if(intPattern == 6)
		{
			generateEnemyPlaneSpecified(1,1,2);
			generateEnemyPlaneSpecified(5,1,2);
			
		}if(intPattern == 7)
		{
			// Pattern 7: a V of three type-10 planes, two on row 1 and the third on row 2 between
			// them.
			generateEnemyPlaneSpecified(2,1,10);
			generateEnemyPlaneSpecified(4,1,10);
			generateEnemyPlaneSpecified(3,2,10);
			
		}
		if(intPattern == 8)
		{
			// Pattern 8 widens the V to five type-10 planes over three rows, converging on column
			// 3.
			generateEnemyPlaneSpecified(1,1,10);
			generateEnemyPlaneSpecified(5,1,10);
			generateEnemyPlaneSpecified(2,2,10);
			generateEnemyPlaneSpecified(4,2,10);
			generateEnemyPlaneSpecified(3,3,10);
		}
		if(intPattern == 9)
		{
			// Patterns 9 and 10 mix type 8 with one type 9 placed at the center column.
			generateEnemyPlaneSpecified(2,1,8);
			generateEnemyPlaneSpecified(4,1,8);
			generateEnemyPlaneSpecified(3,2,9);
			generateEnemyPlaneSpecified(2,3,8);
			generateEnemyPlaneSpecified(4,3,8);
		}
		if(intPattern == 10)
		{
			generateEnemyPlaneSpecified(1,1,8);
			generateEnemyPlaneSpecified(5,1,8);
			generateEnemyPlaneSpecified(3,1,9);
			generateEnemyPlaneSpecified(2,2,8);
			generateEnemyPlaneSpecified(4,2,8);
			generateEnemyPlaneSpecified(3,3,8);
		}
		if(intPattern == 11)
		{
			// Pattern 11 is a single type-8 plane in the center column.
			generateEnemyPlaneSpecified(3,1,8);		
		}
	}
	
	
	/**
	 * Only pattern 1 is defined, a type-1 unit at tile (1,1); the MAX_NO_GROUNDUNIT check is
	 * applied before any pattern is looked at.
	 */
	public void generateGroundPattern(int intPattern)
	{
		if(groundUnitList.getNoItems()<Constants.MAX_NO_GROUNDUNIT) {
			if(intPattern==1)
			{
				generateGroundSpecified(1,1,1);
			}
		}
	}
	/**
	 * Maps boss pattern n to boss type n. Types 1 and 2 use arguments (3,2) and type 3 uses (2,2).
	 * No count limit is checked here.
	 */
	public void generateBossPlanePattern(int intPattern)
	{
			if(intPattern==1)
			{
				generateBossPlaneSpecified(3,2,1);
			}
			if(intPattern==2)
			{
				generateBossPlaneSpecified(3,2,2);
			}
			if(intPattern==3)
 			{
				generateBossPlaneSpecified(2,2,3);
			}
	}
	
	
	
	
	
	
	
	
	/**
	 * Timed spawner: call once per tick with a level mode. The counter test decides when to spawn,
	 * and each branch chooses the enemy types and how many appear. Spawned planes start at y 0,
	 * with a random x that keeps the sprite inside the playfield width. Modes outside 0..10 only
	 * advance the counter.
	 */
	public void generateEnemyPlanes(int mode)
	{
		enemyCounter++;
		// Created per call; it chooses both the type (in the random-type modes) and the x
		// position.
		Random objRandom = new Random();
		
		// Mode 0 tests a 25-tick spawn of a type-9 enemy and then a 100-tick spawn of a random
		// type 1..9; both reset the counter after spawning.
		if(mode==0) //first random and repetetive
		{
			// Modes 0 to 7 also require the list to be below MAX_NO_ENEMYPLANE; when it is full,
			// the counter keeps growing until the next multiple that finds room.
			if( enemyCounter%25==0 && enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE) 
			{
				enemy = new EnemyPlane(9);
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				// nextInt(X_HIGH_BOUND - width) gives 0..X_HIGH_BOUND-width-1, so the sprite's
				// right edge stays inside the screen.
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				// Resetting here makes the next test count from zero, so spawns are spaced by the
				// modulo value measured from this spawn.
				enemyCounter=0;
				
			}
			if( enemyCounter%100==0 && enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE) 
			{
				// nextInt(9)+1 picks a type from 1 to 9 inclusive.
				enemy = new EnemyPlane(objRandom.nextInt(9)+1);
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				enemyCounter=0;
				
			}
		}	
		else if(mode==1) //level 1
		{
			// Mode 1 spawns a pair of type-2 planes every 100 ticks.
			if( enemyCounter%100==0 && enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE) 
			{
				enemy = new EnemyPlane(2);
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				// The extra -100 reserves room for the second plane 100 pixels to the right. For
				// example, with width 40 and X_HIGH_BOUND taken as 240, nextInt(100) gives 0..99,
				// so the partner lands at 100..199 and its right edge is at most 239.
				int x = objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()-100);
				enemyLoc.setX(x);
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				
				// The second plane reuses the same x plus 100, so the pair always keeps a fixed
				// horizontal spacing.
				enemy = new EnemyPlane(2);
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(x+100);
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				
				enemyCounter=0;
				
			}
		}
		else if(mode==2) //level 2
		{
			if( enemyCounter%100==0 && enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE) 
			{
				// Mode 2 picks type 4 or 5 (4 + nextInt(2)) every 100 ticks.
				enemy = new EnemyPlane(4+objRandom.nextInt(2));
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				enemyCounter=0;
				
			}
		}
		else if(mode==3) //level 3
		{
			// Mode 3 spawns faster, every 60 ticks.
			if( enemyCounter%60==0 && enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE) 
			{
				// 1 + nextInt(2) gives type 1 or 2.
				enemy = new EnemyPlane(1+objRandom.nextInt(2));
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				enemyCounter=0;
				
			}
		}
		else if(mode==4) //level 4 initial
		{
			// Mode 4 spawns only type 8, every 100 ticks.
			if( enemyCounter%100==0 && enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE) 
			{
				enemy = new EnemyPlane(8);
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				enemyCounter=0;
				
			}
		}
		else if(mode==5) //level 5 initial
		{
			// Mode 5 adds two enemies per spawn, a type 6 and a type 9, each at its own random x,
			// so they may overlap.
			if( enemyCounter%100==0 && enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE) 
			{
				// plane
				enemy = new EnemyPlane(6);
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
			
				// balloon
				enemy = new EnemyPlane(9);
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
			
				enemyCounter=0;
				
			}
		}
		else if(mode==6) //level 6 initial
		{
			// Mode 6 spawns type 6 or 7 every 75 ticks.
			if( enemyCounter%75==0 && enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE) 
			{
				enemy = new EnemyPlane(6+objRandom.nextInt(2));
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				enemyCounter=0;
				
			}
		}
		else if(mode==7) //level final
		{
			if( enemyCounter%75==0 && enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE) 
			{
				// Mode 7 draws any type from 1 to 9 (1 + nextInt(9)).
				enemy = new EnemyPlane(1+objRandom.nextInt(9));
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				enemyCounter=0;
				
			}
		}
		 else if(mode==8) //level satellite bombs
		{
			
			// Modes 8 to 10 have no MAX_NO_ENEMYPLANE check, so they keep spawning no matter how
			// many planes are alive.
			if( enemyCounter%75==0) 
			{
				enemy = new EnemyPlane(9);
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				enemyCounter=0;
				
			}
		}
		 else if(mode==9) //level parachutes
		{
			
			// Mode 9 spawns a type-13 enemy every 25 ticks.
			if( enemyCounter%25==0) 
			{
				enemy = new EnemyPlane(13);
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				enemyCounter=0;
				
			}
		}
		 else if(mode==10) //level parachutes final
		{
			
			// Mode 10 spawns a type 13 and a type 9 together every 25 ticks, each at an
			// independent random x.
			if( enemyCounter%25==0) 
			{
				enemy = new EnemyPlane(13);
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				enemyCounter=0;
			
				//balloon
				enemy = new EnemyPlane(9);
				// The second plane of the pair is created after the counter was already reset; the
				// second reset repeats the same value.
				enemyPlaneList.addEnemyPlane(enemy);
				managerEnemyPlane.append(enemy.getUnitSprite());
				enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(), enemy.getUnitSprite().getHeight());
				enemyLoc.setX(objRandom.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
				enemy.setLocation(enemyLoc, enemy.getUnitSprite());
				enemyCounter=0;
				
			}
		}
		
	}
	
	/**
	 * Picks a random bombard impact point around a unit's location; the branch depends on how
	 * close the unit is to either side of the screen. Only x and y are set; width and height stay
	 * 0.
	 */
	public Location specifyBombardExplosionLocation(Location pLocation) {
		Random objRandom = new Random();
		Location bombLocation = new Location(0,0,0,0);
		// Middle case: x-48 is not negative and x+96 fits the width. The result is x-48 +
		// nextInt(x+48), i.e. x-48..2x-1. For example, x=100 gives 52..199, so the spread grows
		// with x.
		if(pLocation.getX()-48>=0 && pLocation.getX()+96<=Constants.X_HIGH_BOUND)
		{
			bombLocation.setX(pLocation.getX()-48+objRandom.nextInt((int)pLocation.getX()+24+24));	
		}
		else if(pLocation.getX()-48<0) {
			// Near the left edge (x < 48) the start is x itself, giving x..2x+47. For example,
			// x=10 gives 10..67.
			bombLocation.setX(pLocation.getX()+objRandom.nextInt((int)pLocation.getX()+24+24));	
		}
		else if(pLocation.getX()+96>=Constants.X_HIGH_BOUND) {
			// Near the right edge the result is x-48 + nextInt(x). For example, x=180 gives
			// 132..311.
			bombLocation.setX((pLocation.getX()-48 +objRandom.nextInt((int)pLocation.getX())));	
		}
		
		// y is spread from 64 above the unit to 191 below it (nextInt(256) yields 0..255).
		bombLocation.setY((pLocation.getY()-64) + objRandom.nextInt(256));
		
		return bombLocation;
	}
	/**
	 * Scans every ground unit. Each unit whose ammo flag is raised gets the flag cleared and fires
	 * one volley chosen by its type. Positions come from getSpecificFireLocation with per-type
	 * sprite offsets. Types outside 1..6 have their flag cleared but fire nothing.
	 */
	public void generateGroundFire()
	{
		for(int i =0; i<groundUnitList.getNoItems(); i++)
		{
			if(groundUnitList.retrieveGroundUnit(i).isAmmoTime())
			{
				// Clearing the flag before spawning ensures one volley per raised flag; without
				// this, the unit would fire again on every call.
				groundUnitList.retrieveGroundUnit(i).setAmmoTime(false);
				// Type 1 fires one type-1 shot and, unlike the other types, starts no firing
				// animation.
				if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==1) //tank
				{
					Fire fire = new Fire(1);
					EnemyFireList.addFire(fire);
					managerEnemyFire.append(fire.getUnitSprite());
					// Offsets (15,26) are passed to the unit, which turns them into an absolute
					// location for the shot.
					fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(15,26);
					fire.setLocation(fireLoc, fire.getUnitSprite());
					
					
				}if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==2) //ship
				{
					Fire fire = new Fire(4);
					EnemyFireList.addFire(fire);
					managerEnemyFire.append(fire.getUnitSprite());
					fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(22,48);
					fire.setLocation(fireLoc, fire.getUnitSprite());
					
					// Starts a new GroundUnitFireAnimation thread on the unit's sprite for every
					// volley.
					new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite()).start();
					
				}
				if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==3) //bombline
				{
					// Bombard: the shot gets a special sprite from
					// CollisionHandler.createBombardSprite. It is placed at a random point near
					// the unit rather than at a muzzle offset, and ExplosionBombard animates it.
					Fire fire = new Fire(3);
					// The sprite is replaced before the append below, so the LayerManager receives
					// the bombard sprite and not the default one.
					fire.setUnitSprite(CollisionHandler.getInstance().createBombardSprite(fire.getUnitImage()));
					EnemyFireList.addFire(fire);
					managerEnemyFire.append(fire.getUnitSprite());
					new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite()).start();
					fireLoc = specifyBombardExplosionLocation(groundUnitList.retrieveGroundUnit(i).getLocation());
					fire.setLocation(fireLoc, fire.getUnitSprite());
					// Started only after setLocation, so the explosion animation begins with the
					// sprite at its final position.
					new ExplosionBombard(fire.getUnitSprite()).start();
					
				}
				if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==4)
				{
					Fire fire = new Fire(5);
					EnemyFireList.addFire(fire);
					managerEnemyFire.append(fire.getUnitSprite());
					fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(10,72);
					fire.setLocation(fireLoc, fire.getUnitSprite());
					
					new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite()).start();
					
				}
				// Types 5 and 6 fire two type-12 shots side by side at offsets 22 and 35 on the
				// same row.
				if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==5) //sam bonus
				{
					Fire fire = new Fire(12);
					EnemyFireList.addFire(fire);
					managerEnemyFire.append(fire.getUnitSprite());
					fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(22,48);
					fire.setLocation(fireLoc, fire.getUnitSprite());
					
					Fire fire2 = new Fire(12);
					EnemyFireList.addFire(fire2);
					managerEnemyFire.append(fire2.getUnitSprite());
					fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(35,48);
					fire2.setLocation(fireLoc, fire2.getUnitSprite());
					
					new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite()).start();
					
				}
				if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==6) //sam BONUS
				{
					Fire fire = new Fire(12);
					EnemyFireList.addFire(fire);
					managerEnemyFire.append(fire.getUnitSprite());
					fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(22,48);
					fire.setLocation(fireLoc, fire.getUnitSprite());
					
					Fire fire2 = new Fire(12);
					EnemyFireList.addFire(fire2);
					managerEnemyFire.append(fire2.getUnitSprite());
					fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(35,48);
					fire2.setLocation(fireLoc, fire2.getUnitSprite());
					
					new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite()).start();
					
				}
				
			}
		}
	}
	/**
	 * Same flag-driven volley scheme as generateGroundFire, but for enemy planes. Most armed types
	 * fire a pair of type-6 shots from two offsets. Types with no branch here, such as 13 from
	 * modes 9 and 10, only have their flag cleared.
	 */
	public void generateEnemyFire()
	{
		for(int i =0; i<enemyPlaneList.getNoItems(); i++)
		{
			if(enemyPlaneList.retrieveEnemyPlane(i).isAmmoTime())
			{
				// Reset first so a plane fires at most once per raised flag.
				enemyPlaneList.retrieveEnemyPlane(i).setAmmoTime(false);
				if(enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==1) //plane
				{
					Fire fire1 = new Fire(6);
					EnemyFireList.addFire(fire1);
					managerEnemyFire.append(fire1.getUnitSprite());
					fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(22,36);
					fire1.setLocation(fireLoc, fire1.getUnitSprite());
					
					Fire fire2 = new Fire(6);
					EnemyFireList.addFire(fire2);
					managerEnemyFire.append(fire2.getUnitSprite());
					fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(36,36);
					fire2.setLocation(fireLoc, fire2.getUnitSprite());
					
				}
				if(enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==2) //missile launcher
				{
					Fire fire1 = new Fire(6);
					EnemyFireList.addFire(fire1);
					managerEnemyFire.append(fire1.getUnitSprite());
					fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(22,36);
					fire1.setLocation(fireLoc, fire1.getUnitSprite());
					
					Fire fire2 = new Fire(6);
					EnemyFireList.addFire(fire2);
					managerEnemyFire.append(fire2.getUnitSprite());
					fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(36,36);
					fire2.setLocation(fireLoc, fire2.getUnitSprite());
					
				}
				// Types 3 and 10 share one branch, using the same offsets (22,36) and (36,36) as
				// types 1 and 2.
				if(enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==3 || enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==10) //fast chopper, support chopper
				{
					Fire fire1 = new Fire(6);
					EnemyFireList.addFire(fire1);
					managerEnemyFire.append(fire1.getUnitSprite());
					fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(22,36);
					fire1.setLocation(fireLoc, fire1.getUnitSprite());
					
					Fire fire2 = new Fire(6);
					EnemyFireList.addFire(fire2);
					managerEnemyFire.append(fire2.getUnitSprite());
					fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(36,36);
					fire2.setLocation(fireLoc, fire2.getUnitSprite());
					
				}
				if(enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==4 || enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==5 || enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==6) //fast chopper, fast chopper bonus, interceptor
				{
					Fire fire1 = new Fire(6);
					EnemyFireList.addFire(fire1);
					managerEnemyFire.append(fire1.getUnitSprite());
					fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(22,36);
					fire1.setLocation(fireLoc, fire1.getUnitSprite());
					
					Fire fire2 = new Fire(6);
					EnemyFireList.addFire(fire2);
					managerEnemyFire.append(fire2.getUnitSprite());
					fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(36,36);
					fire2.setLocation(fireLoc, fire2.getUnitSprite());
					
				}
				// Type 7 fires a bombard like ground type 3: a special sprite, a random nearby
				// impact point from specifyBombardExplosionLocation, and an ExplosionBombard
				// thread.
				if(enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==7) //bombline
				{
					Fire fire = new Fire(3);
					fire.setUnitSprite(CollisionHandler.getInstance().createBombardSprite(fire.getUnitImage()));
					EnemyFireList.addFire(fire);
					managerEnemyFire.append(fire.getUnitSprite());
					new GroundUnitFireAnimation(enemyPlaneList.retrieveEnemyPlane(i).getUnitSprite()).start();
					
					fireLoc = specifyBombardExplosionLocation(enemyPlaneList.retrieveEnemyPlane(i).getLocation());
					fire.setLocation(fireLoc, fire.getUnitSprite());
				
					new ExplosionBombard(fire.getUnitSprite()).start();
				}
				// Type 9 uses offsets 2 pixels further right (24 and 38) than the standard pair.
				if(enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==9) //balloon
				{
					Fire fire1 = new Fire(6);
					EnemyFireList.addFire(fire1);
					managerEnemyFire.append(fire1.getUnitSprite());
					fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(24,36);
					fire1.setLocation(fireLoc, fire1.getUnitSprite());
					
					Fire fire2 = new Fire(6);
					EnemyFireList.addFire(fire2);
					managerEnemyFire.append(fire2.getUnitSprite());
					fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(38,36);
					fire2.setLocation(fireLoc, fire2.getUnitSprite());
				}
				// Type 8 fires from higher and narrower offsets, (12,29) and (25,29).
				if(enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==8) //satellite
				{
					Fire fire1 = new Fire(6);
					EnemyFireList.addFire(fire1);
					managerEnemyFire.append(fire1.getUnitSprite());
					fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(12,29);
					fire1.setLocation(fireLoc, fire1.getUnitSprite());
					
					Fire fire2 = new Fire(6);
					EnemyFireList.addFire(fire2);
					managerEnemyFire.append(fire2.getUnitSprite());
					fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(25,29);
					fire2.setLocation(fireLoc, fire2.getUnitSprite());
				
				}
				
				
			}
		}
	}
	/**
	 * Boss volleys alternate between two steps through the shared bossPatternStep. Each volley
	 * advances it, and a value of 3 wraps back to 1 before use, so the steps run 1, 2, 1, 2. Type
	 * n bosses come from generateBossPlanePattern(n).
	 */
	public void generateBossFire()
	{
		for(int i =0 ; i <bossPlaneList.getNoItems();i++)
		{
			if(bossPlaneList.retrieveBossUnit(i).isAmmoTime())
			{
				// Cleared before firing so each raised flag produces one volley step.
				bossPlaneList.retrieveBossUnit(i).setAmmoTime(false);
				if(bossPlaneList.retrieveBossUnit(i).getEnemyType()==1)//first pattern
				{
					// bossPatternStep only ever reaches 3 through the increments below, and is
					// wrapped here so the switch sees just 1 or 2.
					if(bossPatternStep==3)
					{
						bossPatternStep =1;
					}
					switch(bossPatternStep)
					{
					case 1:
						
						// Type 1 step 1: two type-4 shots from the boss's left (26,63) and right
						// (119,62) guns.
						Fire fire1 = new Fire(4);
						EnemyFireList.addFire(fire1);
						managerEnemyFire.append(fire1.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(26,63);
						fire1.setLocation(fireLoc, fire1.getUnitSprite());
						
						Fire fire2 = new Fire(4);
						EnemyFireList.addFire(fire2);
						managerEnemyFire.append(fire2.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(119,62);
						fire2.setLocation(fireLoc, fire2.getUnitSprite());
						bossPatternStep++;
						break;
					case 2:
						Fire fire11 = new Fire(4);
						EnemyFireList.addFire(fire11);
						managerEnemyFire.append(fire11.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(26,63);
						fire11.setLocation(fireLoc, fire11.getUnitSprite());
						
						Fire fire21 = new Fire(4);
						EnemyFireList.addFire(fire21);
						managerEnemyFire.append(fire21.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(119,62);
						fire21.setLocation(fireLoc, fire21.getUnitSprite());
						
						// Step 2 repeats both gun shots and adds a bombard at a random point near
						// the boss.
						Fire fire3 = new Fire(3);
						fire3.setUnitSprite(CollisionHandler.getInstance().createBombardSprite(fire3.getUnitImage()));
						EnemyFireList.addFire(fire3);
						managerEnemyFire.append(fire3.getUnitSprite());
						new GroundUnitFireAnimation(bossPlaneList.retrieveBossUnit(i).getUnitSprite()).start();
						fireLoc = specifyBombardExplosionLocation(bossPlaneList.retrieveBossUnit(i).getLocation());
						fire3.setLocation(fireLoc, fire3.getUnitSprite());
						new ExplosionBombard(fire3.getUnitSprite()).start();
						bossPatternStep++;
						break;
					}
				}
				// Type 2 step 1 is a single bombard; step 2 is a spread of five shots, types 7 to
				// 11, fanned across offsets x 0 to 97.
				if(bossPlaneList.retrieveBossUnit(i).getEnemyType()==2)//2nd pattern
				{
					if(bossPatternStep==3)
					{
						bossPatternStep =1;
					}
					switch(bossPatternStep)	
					{
					case 1:
						// Built like the other bombards: the sprite is swapped before the append,
						// and the explosion starts after placement.
						Fire fire31 = new Fire(3);
						fire31.setUnitSprite(CollisionHandler.getInstance().createBombardSprite(fire31.getUnitImage()));
						EnemyFireList.addFire(fire31);
						managerEnemyFire.append(fire31.getUnitSprite());
						new GroundUnitFireAnimation(bossPlaneList.retrieveBossUnit(i).getUnitSprite()).start();
						fireLoc = specifyBombardExplosionLocation(bossPlaneList.retrieveBossUnit(i).getLocation());
						fire31.setLocation(fireLoc, fire31.getUnitSprite());
						new ExplosionBombard(fire31.getUnitSprite()).start();
						bossPatternStep++;
						break;
					case 2:
						// Each of the five shots uses a different Fire type, so the direction or
						// look of each shot comes from its type, not from this code.
						Fire fire4 = new Fire(7);
						EnemyFireList.addFire(fire4);
						managerEnemyFire.append(fire4.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(0,49);
						fire4.setLocation(fireLoc, fire4.getUnitSprite());
						
						Fire fire5 = new Fire(8);
						EnemyFireList.addFire(fire5);
						managerEnemyFire.append(fire5.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(27,51);
						fire5.setLocation(fireLoc, fire5.getUnitSprite());
						
						Fire fire6 = new Fire(9);
						EnemyFireList.addFire(fire6);
						managerEnemyFire.append(fire6.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(44,61);
						fire6.setLocation(fireLoc, fire6.getUnitSprite());
						
						Fire fire7 = new Fire(10);
						EnemyFireList.addFire(fire7);
						managerEnemyFire.append(fire7.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(77,51);
						fire7.setLocation(fireLoc, fire7.getUnitSprite());
						
						Fire fire8 = new Fire(11);
						EnemyFireList.addFire(fire8);
						managerEnemyFire.append(fire8.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(97,49);
						fire8.setLocation(fireLoc, fire8.getUnitSprite());
						bossPatternStep++;
						break;
					}
					
				}
				// Type 3 combines the others: step 1 fires both guns plus a bombard, and step 2
				// fires both guns plus type-8 and type-10 shots.
				if(bossPlaneList.retrieveBossUnit(i).getEnemyType()==3)//3rd pattern
				{
					if(bossPatternStep==3)
					{
						bossPatternStep =1;
					}
					switch(bossPatternStep)
					{
					case 1:
						
						Fire fire7 = new Fire(4);
						EnemyFireList.addFire(fire7);
						managerEnemyFire.append(fire7.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(26,63);
						fire7.setLocation(fireLoc, fire7.getUnitSprite());
						
						Fire fire8 = new Fire(4);
						EnemyFireList.addFire(fire8);
						managerEnemyFire.append(fire8.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(119,62);
						fire8.setLocation(fireLoc, fire8.getUnitSprite());
						
						Fire fire3 = new Fire(3);
						fire3.setUnitSprite(CollisionHandler.getInstance().createBombardSprite(fire3.getUnitImage()));
						EnemyFireList.addFire(fire3);
						managerEnemyFire.append(fire3.getUnitSprite());
						new GroundUnitFireAnimation(bossPlaneList.retrieveBossUnit(i).getUnitSprite()).start();
						fireLoc = specifyBombardExplosionLocation(bossPlaneList.retrieveBossUnit(i).getLocation());
						fire3.setLocation(fireLoc, fire3.getUnitSprite());
						new ExplosionBombard(fire3.getUnitSprite()).start();
						bossPatternStep++;
						break;
					case 2:
						Fire fire11 = new Fire(4);
						EnemyFireList.addFire(fire11);
						managerEnemyFire.append(fire11.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(26,63);
						fire11.setLocation(fireLoc, fire11.getUnitSprite());
						
						Fire fire21 = new Fire(4);
						EnemyFireList.addFire(fire21);
						managerEnemyFire.append(fire21.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(119,62);
						fire21.setLocation(fireLoc, fire21.getUnitSprite());
						
						
						// Reuses the second and fourth spread offsets from boss type 2, (27,51)
						// and (77,51).
						Fire fire2 = new Fire(8);
						EnemyFireList.addFire(fire2);
						managerEnemyFire.append(fire2.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(27,51);
						fire2.setLocation(fireLoc, fire2.getUnitSprite());
						
						Fire fire12 = new Fire(10);
						EnemyFireList.addFire(fire12);
						managerEnemyFire.append(fire12.getUnitSprite());
						fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(77,51);
						fire12.setLocation(fireLoc, fire12.getUnitSprite());
						bossPatternStep++;
						break;
					}
				}
			}
		}
	}
	
	
	/**
	 * Runs the three fire generators in a fixed order: boss, then ground, then planes.
	 */
	public void generateFireAll()
	{
		// One try covers all three calls, so an exception in an earlier generator skips the later
		// ones for this tick. The exception is printed and not rethrown.
		try {
			generateBossFire();
			generateGroundFire();
			generateEnemyFire();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Per-tick update: for each collection, removes objects that have moved past the playfield
	 * margins and calls act() on the rest. Removal takes the sprite out of its LayerManager and
	 * deletes the object from its list, and for planes and ground units also cancels their timer.
	 * Bosses are acted on only while no boss explosion is running or finished.
	 */
	public void actEnemyLifeCycle()
	{

		// Iterates backwards so that deleting index i leaves the indices still to be visited
		// unchanged; a forward loop would skip the element that shifts into slot i.
		for(int i = enemyPlaneList.getNoItems()-1; i>=0; i--)
		{
			// Planes get a margin 20 pixels tighter vertically than the other lists. For example,
			// with height 40 and Y_HIGH_BOUND taken as 320, a plane is dropped once y > 340 or y <
			// -20, so a plane placed at y 0 survives.
			if( (enemyPlaneList.retrieveEnemyPlane(i).getLocation().getX()>Constants.X_HIGH_BOUND+enemyPlaneList.retrieveEnemyPlane(i).getLocation().getWidth())
					|| (enemyPlaneList.retrieveEnemyPlane(i).getLocation().getX()<0-enemyPlaneList.retrieveEnemyPlane(i).getLocation().getWidth())
					||(enemyPlaneList.retrieveEnemyPlane(i).getLocation().getY()>Constants.Y_HIGH_BOUND+enemyPlaneList.retrieveEnemyPlane(i).getLocation().getHeight()-20)
					|| (enemyPlaneList.retrieveEnemyPlane(i).getLocation().getY()<0-enemyPlaneList.retrieveEnemyPlane(i).getLocation().getHeight()+20))
			{
					// The plane's timer is cancelled before the plane leaves the list, so the
					// timer no longer runs for a plane that is gone.
					enemyPlaneList.retrieveEnemyPlane(i).getTimer().cancel();
					managerEnemyPlane.remove(enemyPlaneList.retrieveEnemyPlane(i).getUnitSprite());
					enemyPlaneList.deleteEnemyPlaneByIndex(i);
			}
			else {
				enemyPlaneList.retrieveEnemyPlane(i).act();
			}
		}
		
		// Ground units use a full-size margin on all sides: they are removed only once they are a
		// whole sprite beyond any edge.
		for(int i = groundUnitList.getNoItems()-1; i>=0; i--)
		{
			
			// Same test for x: x > X_HIGH_BOUND + width or x < -width; for example, width 30 and
			// 240 give removal beyond 270 or below -30.
			if( (groundUnitList.retrieveGroundUnit(i).getLocation().getX()>Constants.X_HIGH_BOUND+groundUnitList.retrieveGroundUnit(i).getLocation().getWidth())
					|| (groundUnitList.retrieveGroundUnit(i).getLocation().getX()<0-groundUnitList.retrieveGroundUnit(i).getLocation().getWidth())
					||(groundUnitList.retrieveGroundUnit(i).getLocation().getY()>Constants.Y_HIGH_BOUND+groundUnitList.retrieveGroundUnit(i).getLocation().getHeight())
					|| (groundUnitList.retrieveGroundUnit(i).getLocation().getY()<0-groundUnitList.retrieveGroundUnit(i).getLocation().getHeight()))
			{
					groundUnitList.retrieveGroundUnit(i).getTimer().cancel();
					managerGroundPlane.remove(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
					groundUnitList.deleteGroundUnitIndex(i);
			}
			else {
				groundUnitList.retrieveGroundUnit(i).act();
			}
		}
		

		// Bonuses use the same margin test, but no timer is cancelled on removal.
		for(int i = bonusList.getNoItems()-1; i>=0; i--)
		{
			if( (bonusList.retrieveBonus(i).getLocation().getX()>Constants.X_HIGH_BOUND+bonusList.retrieveBonus(i).getLocation().getWidth())
					|| (bonusList.retrieveBonus(i).getLocation().getX()<0-bonusList.retrieveBonus(i).getLocation().getWidth())
					||(bonusList.retrieveBonus(i).getLocation().getY()>Constants.Y_HIGH_BOUND+bonusList.retrieveBonus(i).getLocation().getHeight())
					|| (bonusList.retrieveBonus(i).getLocation().getY()<0-bonusList.retrieveBonus(i).getLocation().getHeight()))
			{
					// The sprite is removed from managerBonusPlane before the list delete, while
					// index i still refers to this bonus.
					managerBonusPlane.remove(bonusList.retrieveBonus(i).getUnitSprite());
					bonusList.deleteBonusByIndex(i);
			}
			else {
				bonusList.retrieveBonus(i).act();
			}
		}		
		// Enemy shots and player shots are pruned with the same full-sprite margin and are removed
		// from their own LayerManagers.
		for(int i = EnemyFireList.getNoItems()-1; i>=0; i--)
		{
			if( (EnemyFireList.retrieveFire(i).getLocation().getX()>Constants.X_HIGH_BOUND+EnemyFireList.retrieveFire(i).getLocation().getWidth())
					|| (EnemyFireList.retrieveFire(i).getLocation().getX()<0-EnemyFireList.retrieveFire(i).getLocation().getWidth())
					||(EnemyFireList.retrieveFire(i).getLocation().getY()>Constants.Y_HIGH_BOUND+EnemyFireList.retrieveFire(i).getLocation().getHeight())
					|| (EnemyFireList.retrieveFire(i).getLocation().getY()<0-EnemyFireList.retrieveFire(i).getLocation().getHeight()))
			{
					managerEnemyFire.remove(EnemyFireList.retrieveFire(i).getUnitSprite());
					EnemyFireList.deleteFireIndex(i);
			}
			else {
				EnemyFireList.retrieveFire(i).act();
			}
		}
		// Player shots are updated after enemy shots in the same tick.
		for(int i = UserFireList.getNoItems()-1; i >=0; i--)
		{
			if( (UserFireList.retrieveFire(i).getLocation().getX()>Constants.X_HIGH_BOUND+UserFireList.retrieveFire(i).getLocation().getWidth())
					|| (UserFireList.retrieveFire(i).getLocation().getX()<0-UserFireList.retrieveFire(i).getLocation().getWidth())
					||(UserFireList.retrieveFire(i).getLocation().getY()>Constants.Y_HIGH_BOUND+UserFireList.retrieveFire(i).getLocation().getHeight())
					|| (UserFireList.retrieveFire(i).getLocation().getY()<0-UserFireList.retrieveFire(i).getLocation().getHeight()))
			{
					managerUserFire.remove(UserFireList.retrieveFire(i).getUnitSprite());
					UserFireList.deleteFireIndex(i);
			}
			else {
				UserFireList.retrieveFire(i).act();
			}
			
		}
	
		
		// Clouds are checked only against the bottom edge; one is dropped as soon as its y reaches
		// Y_HIGH_BOUND, with no margin.
		for(int i = cloudListFirstLayer.getNoItems()-1;i>=0;i--)
		{
			// Clouds that drift off the left or right side are kept and keep acting until they
			// pass the bottom.
			if(cloudListFirstLayer.retrieveCloud(i).getLocation().getY()>=Constants.Y_HIGH_BOUND)
			{
				cloudListFirstLayer.deleteCloudByIndex(i);
			}
			else cloudListFirstLayer.retrieveCloud(i).act();
		}
		for(int i = cloudListSecondLayer.getNoItems()-1;i>=0;i--)
		{
			if(cloudListSecondLayer.retrieveCloud(i).getLocation().getY()>=Constants.Y_HIGH_BOUND)
			{
				cloudListSecondLayer.deleteCloudByIndex(i);
			}
			else cloudListSecondLayer.retrieveCloud(i).act();
		}
		
		// Bosses move only while neither ExplosionBossTimer flag is set, so a boss stops acting
		// once its explosion starts. Bosses are never removed here.
		if(!ExplosionBossTimer.explosionFinished && !ExplosionBossTimer.explosionStarted)
		{
			for(int i = 0; i< bossPlaneList.getNoItems(); i++) 
			{
				bossPlaneList.retrieveBossUnit(i).act();
			}
		}
	}
}
