/*
 * Runs the game's fixed-rate frame loop on its own thread and turns the held key state into plane
 * movement, shots and smoke trail positions. Each pass of executeGame aims to take about 50 ms. It
 * builds the background managers when both are null and advances the level. While the player's
 * defence is above zero it also handles firing, moves the plane and its shadow, places smoke
 * sprites, and has GameController and CollisionHandler update fire, enemies and collisions. Key
 * state arrives through currentMoveKeys and currentActionKey, and several static flags shared with
 * other classes are reset by the constructor.
 */
package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.Constants;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.MusicPlayer;

import com.jarbull.jbf.JBManager;

import domainPackage.Fire;
import domainPackage.Location;
import domainPackage.UserPlane;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class WorldWarProcessor implements Runnable {
	// process players keys for canvas game
	protected int currentMoveKeys;
	/**
	 * Pending action key code, where -1 means none; handleKey resets it to -1 after handling it.
	 */
	protected int currentActionKey;
	/**
	 * Recent trail positions, oldest first, stored as two-element {x, y} arrays; each trail is
	 * trimmed once it reaches five points, so it holds at most four between frames.
	 */
	private Vector leftSmokePoints;
	private Vector rightSmokePoints;

	/**
	 * Target frame length; executeGame sleeps for whatever part of it the frame's work did not
	 * use.
	 */
	private int frameDelayMs;
	public static boolean autoFireTime;
	public static boolean playerLock;
	public static boolean isKeyPressed;
	/**
	 * One timer, shared by every shot, that clears isKeyPressed 50 ms after each pair is fired.
	 */
	private Timer fireTimer;
	private Fire fire;
	private Location playerLocation;
	private Location fireLocation;
	public static int playerLockCounter;
	/**
	 * Volatile so that a stop requested from another thread is seen by both loops.
	 */
	public volatile boolean killThread=false;
	/**
	 * Counts frames played with defence above zero and is used to space autofire shots.
	 */
	private int autoFireFrame;

	private int radarFrame;

	public WorldWarProcessor() {
		playerLock = true;
		isKeyPressed =false;
		frameDelayMs = 50;
		playerLockCounter = 0;
		autoFireFrame=0;
		radarFrame=0;
		fireTimer = new Timer();
		leftSmokePoints = new Vector();
		rightSmokePoints = new Vector();

		// Any value other than LOW or MEDIUM gives full volume.
		String volume = JBManager.getInstance().menuSettings.get("M3-volume");
		if (volume.equals("LOW")) {
			MusicPlayer.getInstance().setVolume(33);
		}else if (volume.equals("MEDIUM")) {
			MusicPlayer.getInstance().setVolume(66);
		}else{
			MusicPlayer.getInstance().setVolume(100);
		}

		// Read only here, so the autofire choice is fixed for the life of this processor.
		if (JBManager.getInstance().menuSettings.get("M3-autofire").equals("ON")) {
			autoFireTime = true;
		} else {
			autoFireTime = false;
		}

	}

	public void start() {
		// Each call starts a new thread running run().
		new Thread(this).start();
	}

	public void playerAct(int keys) {
		// Movement runs first, so the razor, fire effect and overheat adjustments below use this
		// frame's plane position.
		checkKeys(keys);
		// adjust sprite coordinates
		UserPlane.getInstance().adjustRazorCoordWithPlane();
		UserPlane.getInstance().adjustFireEffectCoordWithPlane();
		UserPlane.getInstance().adjustWeaponOverHeat();
		
		playerRazorRadarMove();
	}

	public void playerRazorRadarMove() {
		// show radar animation
		radarFrame++;
		// The razor sprite advances every frame, the radar every fifth frame.
		UserPlane.getInstance().userPlaneRazor.nextFrame();
		if(radarFrame%5 == 0)
			UserPlane.getInstance().userRadar.nextFrame();
	}

	public void checkKeys(int keyState) {
		playerLocation = UserPlane.getInstance().getLocation();
		// Directions are tested in the order UP, DOWN, LEFT, RIGHT; a lone LEFT or RIGHT counts
		// only when neither UP nor DOWN is held.
		if (keyState != 0) {
			if ((keyState & GameCanvas.UP_PRESSED) != 0) {
				// 40 is the top limit, so the plane moves forward only while its y is above it. In
				// every branch the shadow gets half the plane's speed, so it moves in step but
				// more slowly.
				if ((playerLocation.getY() > 40)) {
					UserPlane.getInstance().getUnitSprite().setFrame(1);
					UserPlane.getInstance().setDirection(Constants.FORWARD);
					GameController.getInstance().userShadow.setDirection(Constants.FORWARD);
					UserPlane.getInstance().setSpeed(4);
					GameController.getInstance().userShadow.setSpeed(2);
					UserPlane.getInstance().move();
					GameController.getInstance().userShadow.move();
				}
				
				// With UP and RIGHT both held and room in both directions, the plane first moves
				// forward at speed 4 in the block above, then moves again diagonally at speed 2
				// and ends on frame 5.
				if (((keyState & GameCanvas.UP_PRESSED) != 0)
						&& ((keyState & GameCanvas.RIGHT_PRESSED) != 0)) {
					if ((playerLocation.getY() > 40)
							&& (playerLocation.getX() < (Constants.X_HIGH_BOUND - playerLocation
									.getWidth()))) {
						UserPlane.getInstance().getUnitSprite().setFrame(5);
						UserPlane.getInstance().setDirection(Constants.F_RIGHT);
						GameController.getInstance().userShadow.setDirection(Constants.F_RIGHT);
						UserPlane.getInstance().setSpeed(2);
						GameController.getInstance().userShadow.setSpeed(1);
						UserPlane.getInstance().move();
						GameController.getInstance().userShadow.move();
					}
				}
				if (((keyState & GameCanvas.UP_PRESSED) != 0)
						&& ((keyState & GameCanvas.LEFT_PRESSED) != 0)) {
					if ((playerLocation.getY() > 40)
							&& (playerLocation.getX() > 0)) {
						UserPlane.getInstance().getUnitSprite().setFrame(4);
						UserPlane.getInstance().setDirection(Constants.F_LEFT);
						GameController.getInstance().userShadow.setDirection(Constants.F_LEFT);
						UserPlane.getInstance().setSpeed(2);
						GameController.getInstance().userShadow.setSpeed(1);
						UserPlane.getInstance().move();
						GameController.getInstance().userShadow.move();
					}
				}
			} else if ((keyState & GameCanvas.DOWN_PRESSED) != 0) {
				// Subtracting the height keeps the sprite's lower edge inside Y_HIGH_BOUND.
				if ((playerLocation.getY() < (Constants.Y_HIGH_BOUND - playerLocation.getHeight()))) {
					UserPlane.getInstance().getUnitSprite().setFrame(5);
					UserPlane.getInstance().setDirection(Constants.BACKWARD);
					GameController.getInstance().userShadow.setDirection(Constants.BACKWARD);
					UserPlane.getInstance().setSpeed(4);
					GameController.getInstance().userShadow.setSpeed(2);
					UserPlane.getInstance().move();
					GameController.getInstance().userShadow.move();
					// Steps the sprite on from frame 5 to the next frame in its sequence, and MIDP
					// Sprite wraps to the first frame at the end.
					UserPlane.getInstance().getUnitSprite().nextFrame();
				}
				if (((keyState & GameCanvas.DOWN_PRESSED) != 0)
						&& ((keyState & GameCanvas.RIGHT_PRESSED) != 0)) {
					if ((playerLocation.getY() < (Constants.Y_HIGH_BOUND - playerLocation
							.getHeight()))
							&& (playerLocation.getX() < (Constants.X_HIGH_BOUND - playerLocation
									.getWidth()))) {
						UserPlane.getInstance().getUnitSprite().setFrame(3);
						UserPlane.getInstance().setDirection(Constants.B_RIGHT);
						GameController.getInstance().userShadow.setDirection(Constants.B_RIGHT);
						UserPlane.getInstance().setSpeed(2);
						GameController.getInstance().userShadow.setSpeed(1);
						UserPlane.getInstance().move();
						GameController.getInstance().userShadow.move();
					}
				}
				if (((keyState & GameCanvas.DOWN_PRESSED) != 0)
						&& ((keyState & GameCanvas.LEFT_PRESSED) != 0)) {
					if ((playerLocation.getY() < (Constants.Y_HIGH_BOUND - playerLocation
							.getHeight()))
							&& (playerLocation.getX() > 0)) {
						UserPlane.getInstance().getUnitSprite().setFrame(2);
						UserPlane.getInstance().setDirection(Constants.B_LEFT);
						GameController.getInstance().userShadow.setDirection(Constants.B_LEFT);
						UserPlane.getInstance().setSpeed(2);
						GameController.getInstance().userShadow.setSpeed(1);
						UserPlane.getInstance().move();
						GameController.getInstance().userShadow.move();
					}
				}
			} else if ((keyState & GameCanvas.LEFT_PRESSED) != 0) {
				if (((playerLocation.getX() > 0) )) {
					UserPlane.getInstance().getUnitSprite().setFrame(2);
					UserPlane.getInstance().setDirection(Constants.LEFT);
					GameController.getInstance().userShadow.setDirection(Constants.LEFT);
					UserPlane.getInstance().setSpeed(4);
					GameController.getInstance().userShadow.setSpeed(2);
					UserPlane.getInstance().move();
					GameController.getInstance().userShadow.move();
				}
			} else if ((keyState & GameCanvas.RIGHT_PRESSED) != 0) {
				if (((playerLocation.getX() < (Constants.X_HIGH_BOUND - playerLocation.getWidth())))) {
					UserPlane.getInstance().getUnitSprite().setFrame(3);
					UserPlane.getInstance().setDirection(Constants.RIGHT);
					GameController.getInstance().userShadow.setDirection(Constants.RIGHT);
					UserPlane.getInstance().setSpeed(4);
					GameController.getInstance().userShadow.setSpeed(2);
					UserPlane.getInstance().move();
					GameController.getInstance().userShadow.move();
				}
			} 
		} else {
			// With no key held the plane shows frame 0 and drifts backward at speed 2. Because the
			// test is <=, it still takes a step when it sits exactly at the bottom limit.
			setPlayerIdle();
			if ((playerLocation.getY() <= (Constants.Y_HIGH_BOUND - playerLocation.getHeight()))) {
				UserPlane.getInstance().getUnitSprite().setFrame(0);
				UserPlane.getInstance().setDirection(Constants.BACKWARD);
				GameController.getInstance().userShadow.setDirection(Constants.BACKWARD);
				UserPlane.getInstance().setSpeed(2);
				GameController.getInstance().userShadow.setSpeed(1);
				UserPlane.getInstance().move();
				GameController.getInstance().userShadow.move();
			}
		}
		// Cleared after every call, whether or not a key moved the plane.
		playerLock = false;
	}

	public void setPlayerIdle() {
		UserPlane.getInstance().getUnitSprite().setFrame(0);
	}

	private void handleKey(int keyCode) {
		if (keyCode != -1) {
			switch (keyCode) {
			// Both codes in this pair request garbage collection and then open the pause menu.
			case -202:
			case 209:
				Runtime.getRuntime().gc();
				WorldWarCanvas.mainMidlet.openPauseMenu();
				break;
			case 205:
			case 225:
				// Shots are allowed only while overheat is below the limit. Each pair adds 1, so a
				// limit of N allows N pairs before adjustWeaponOverHeat must lower the value
				// again.
				if (UserPlane.getInstance().weaponOverHeat < Constants.weaponOverHeatAmount) {
					isKeyPressed = true;
					fire = new Fire(2);
					GameController.getInstance().UserFireList.addFire(fire);
					GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
					// Left shot, placed 16 pixels left of and 10 pixels above the plane's fire
					// location, with that location's size. The fire location is read before
					// playerAct moves the plane this frame.
					fireLocation = new Location(UserPlane.getInstance()
							.getFireLocation().getX()
							- 16, UserPlane.getInstance().getFireLocation().getY()
							- 10, UserPlane.getInstance().getFireLocation()
							.getWidth(), UserPlane.getInstance()
							.getFireLocation().getHeight());
					fire.setLocation(fireLocation, fire.getUnitSprite());
					// create second fire
					fire = new Fire(2);
					GameController.getInstance().UserFireList.addFire(fire);
					GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
					// Right shot, 15 pixels right of the fire location, which puts the two shots
					// 31 pixels apart.
					fireLocation = new Location(UserPlane.getInstance()
							.getFireLocation().getX()
							+ 15, UserPlane.getInstance().getFireLocation().getY()
							- 10, UserPlane.getInstance().getFireLocation()
							.getWidth(), UserPlane.getInstance()
							.getFireLocation().getHeight());
					fire.setLocation(fireLocation, fire.getUnitSprite());
					// set fire rate
					fireTimer.schedule(new TimerTask() {
						public void run() {
							isKeyPressed = false;
							this.cancel();
						}
					}, 50);

					UserPlane.getInstance().weaponOverHeat += 1;
				}

			// The shooting case falls through to here, and this case only breaks.
			default:
				break;
			}
		}
		// Clears the action key once it is handled, so a press is handled once, in the next frame,
		// and the autofire call leaves a pending press in place.
		if (keyCode == currentActionKey)
			currentActionKey = -1;
	}

	public void calculateSmokePrintCoordinates() {
		double[] leftPoint = new double[2];
		double[] rightPoint = new double[2];
		// Trail origins are fixed offsets from the plane sprite's top-left corner: x+5 and x+50,
		// both 55 pixels down.
		leftPoint[0] = UserPlane.getInstance().getUnitSprite().getX()+5;
		leftPoint[1] = UserPlane.getInstance().getUnitSprite().getY()+55;
		rightPoint[0] = UserPlane.getInstance().getUnitSprite().getX()+50;
		rightPoint[1] = UserPlane.getInstance().getUnitSprite().getY()+55;
		leftSmokePoints.addElement(leftPoint);
		rightSmokePoints.addElement(rightPoint);
		
		// Runs before trimming. When a trail reaches five points, its four oldest are drawn and
		// then the oldest is dropped.
		calculatePrints(false);
		if (leftSmokePoints.size() == 5) {
			leftSmokePoints.removeElementAt(0);
		}
		if (rightSmokePoints.size() == 5) {
			rightSmokePoints.removeElementAt(0);
		}
	}

	public void calculatePrints(boolean keyPress) {

		// Stops one short of the newest point. With 5 points, indices 0 to 3 position smoke
		// sprites 0 to 3, so smokeFrames1 needs at least four sprites. Sprite i is drawn i*10
		// pixels above its recorded point, so sprite 3 sits 30 pixels higher.
		for (int i = 0; i < (leftSmokePoints.size()-1); i++) {
			double[] leftPoint = (double[]) leftSmokePoints.elementAt(i);
			((Sprite)UserPlane.getInstance().smokeFrames1.elementAt(i)).setPosition((int)leftPoint[0],(int)leftPoint[1]-i*10);
			((Sprite)UserPlane.getInstance().smokeFrames1.elementAt(i)).nextFrame();
		}

		// Same placement for the right trail, using smokeFrames2.
		for (int i = 0; i < (rightSmokePoints.size()-1); i++) {
			double[] rightPoint = (double[]) rightSmokePoints.elementAt(i);
			((Sprite)UserPlane.getInstance().smokeFrames2.elementAt(i)).setPosition((int)rightPoint[0],(int)rightPoint[1]-i*10);
			((Sprite)UserPlane.getInstance().smokeFrames2.elementAt(i)).nextFrame();
		}
	}

	public void executeGame(){
		long startTime;
		long elapsedTime;
		// The loop ends on app stop, boss death, player death or killThread. run() then calls it
		// again for as long as AirCombat.startApp is true and killThread is not set.
		while (AirCombat.isRunning && !WorldWarCanvas.bossDead && !CollisionHandler.getInstance().isUserDead() && !killThread) {

			startTime = System.currentTimeMillis();
			// While paused, the loop still ticks at the frame rate but updates nothing.
			if (!AirCombat.pauseApp) {

				if (EnviromentGenerator.getInstance().managerBackGround == null
						&& EnviromentGenerator.getInstance().managerGroundParticle == null) {
					EnviromentGenerator.getInstance().createBackGroundManagers();
				}
				
				WorldWarCanvas.levelCreator.generateLevel();
				
				// With defence at zero or below, only enemies keep acting: the player neither
				// moves nor fires, and collisions are not checked.
				if (UserPlane.getInstance().getDefence() > 0) {
					// auto fire every fifth frame
					if (autoFireFrame % Constants.autoFireRate == 0 && autoFireTime) {
						handleKey(205);
					}
					autoFireFrame++;

					 // The pending action key is handled after autofire and before movement, so
					 // both can add shots in the same frame.
					 handleKey(currentActionKey);
					 playerAct(currentMoveKeys);
					 calculateSmokePrintCoordinates();
					 GameController.getInstance().generateFireAll();
					 GameController.getInstance().actEnemyLifeCycle();
					 CollisionHandler.getInstance().collideCheck();
				}else{
					GameController.getInstance().actEnemyLifeCycle();
				}
			}
			
			// Frame pacing: if the work took 30 ms the thread sleeps 20 ms, and if it took 70 ms,
			// max gives 0 and the next frame starts at once.
			elapsedTime = System.currentTimeMillis() - startTime;
			try {
				Thread.sleep(Math.max(0, (frameDelayMs - elapsedTime)));
			} catch (InterruptedException e) {
				// An interrupt only prints its stack trace, and the loop carries on.
				e.printStackTrace();
			}
		}
	}

	public void run() {
		while (AirCombat.startApp && !killThread) {
			executeGame();
			try {
				// waits a frame while the level is over, so the thread does not spin until the next
				// level starts
				Thread.sleep(frameDelayMs);
			} catch (InterruptedException e) {
				// As in executeGame, an interrupt is printed and the outer loop continues.
				e.printStackTrace();
			}
		}
	}
}
