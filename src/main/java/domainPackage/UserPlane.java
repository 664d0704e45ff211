package domainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.Constants;
import applicationPackage.GameController;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mainPackage.WorldWarProcessor;

public class UserPlane extends Plane {

	/*
	 * This class is singleton(each execution it creates only one object).
	 */

	public int userState;
	/*
	 * Heat level of the weapon. It is decreased periodically by the cool down timer.
	 */
	public int weaponOverHeat;
	/*
	 * User plane has different sprite objects to assign a special image to them. Each frame is a different stage of the animation sequence.
	 */
	public Sprite userPlaneRazor;
	private int planeType;
	/*
	 * playerFrames contains the animation sequence of animation stages
	 */
	private int playerFrames[] = { 0, 1, 2, 3, 4, 5 };
	/*
	 * razorFrames contains the animation sequence of razor animation stages
	 */
	private int razorFrames[] = { 0, 1, 2 };
	/*
	 * There are 4 images to show the radar effect on the screen.
	 */
	private int radarFrames[] = { 0, 1, 2, 3 };
	/*
	 * The weapon overheat's timer. It lowers weaponOverHeat step by step.
	 */
	public Timer weaponCoolDownTimer;
	public Sprite userPlaneFireEffect1;
	public Sprite userPlaneFireEffect2;
	public Sprite userRadar;
	public Vector smokeFrames1;
	public Vector smokeFrames2;


	private UserPlane(int planeType) {
		weaponCoolDownTimer = new Timer();
		this.planeType = planeType;
		weaponOverHeat = 0;
		if (this.planeType == 1) {
			setDefense(100);
			setHealth(3);
			setSpeed(0);
			setAttack(1);
		}
		// The player sheet is cut into 6 equal frames, matching playerFrames; a 240 px wide sheet
		// gives 40 px frames.
		unitSprite = createPlaneSprite(createImage(Constants.playerString1));
		unitSprite.setFrameSequence(playerFrames);
		Image razorImage = createImage(Constants.razorString);
		unitImage = razorImage;
		// The razor sheet holds 3 frames side by side, so each frame is a third of the image
		// width.
		unitSprite = new Sprite(razorImage, razorImage.getWidth() / Constants.razorMovementCount, razorImage
				.getHeight());
		userPlaneRazor = unitSprite;
		userPlaneRazor.setFrameSequence(razorFrames);
		userPlaneFireEffect1 = setImageSprite(GameController.getInstance().fireImage);
		userPlaneFireEffect2 = setImageSprite(GameController.getInstance().fireImage);
		Image radarImage = createImage(Constants.radarString);
		unitImage = radarImage;
		// The radar sheet holds 4 frames; sprite ends up as the radar sprite, and the location
		// below is sized from it.
		unitSprite = new Sprite(radarImage, radarImage.getWidth() / Constants.radarMovementCount, radarImage
				.getHeight());
		userRadar = unitSprite;
		userRadar.setFrameSequence(radarFrames);
		smokeFrames1 = new Vector();
		smokeFrames2 = new Vector();
		userPlaneFireEffect1.setVisible(false);
		userPlaneFireEffect2.setVisible(false);
		fillSmokeImageVectors();
		// location of the user plane
		location = new Location(120 - unitSprite.getWidth() / 2, Constants.Y_HIGH_BOUND
				- unitSprite.getHeight(), unitSprite.getWidth(), unitSprite.getHeight());
		setLocation(location, unitSprite);
		setDirection(0);
		// Starts the periodic cool down; it runs on the timer thread for the lifetime of the
		// single instance.
		adjustWeaponCoolDown();
	}

	public void fillSmokeImageVectors() {
		// Fills only when both vectors are empty, so calling this again at each start does not add
		// duplicate smoke sprites.
		if (smokeFrames1.size() == 0 && smokeFrames2.size() == 0) {
			for (int i = 0; i < 4; i++) {
				smokeFrames1
						.addElement(createSmokeSprite(GameController
								.getInstance().smokeImage));
			}
			for (int i = 0; i < 4; i++) {
				smokeFrames2
						.addElement(createSmokeSprite(GameController
								.getInstance().smokeImage));
			}
		}
	}

	public void removeSmokeImageVectors() {
		// Removes from the end so earlier indexes stay valid while the vector shrinks.
		for (int i = UserPlane.getInstance().smokeFrames1.size() - 1; i >= 0; i--) {
			UserPlane.getInstance().smokeFrames1.removeElementAt(i);
		}
		for (int i = UserPlane.getInstance().smokeFrames2.size() - 1; i >= 0; i--) {
			UserPlane.getInstance().smokeFrames2.removeElementAt(i);
		}
	}

	/*
	 * Bonus Bar is placed in GUI to show the user current weapon overheat. The bar is filled according to weaponOverHeat.
	 */
	public void adjustWeaponOverHeat() {
		// The bar value is the heat divided by 5 with integer division, so a heat of 14 shows as
		// 2.
		CollisionHandler.getInstance().getBonusBar().setValue(
				weaponOverHeat / 5);
	}

	/*
	 * Every 450 ms weaponOverHeat is decreased by one until it reaches zero.
	 */
	public void adjustWeaponCoolDown() {
		// First tick after 450 ms, then every 450 ms; heat never drops below zero.
		weaponCoolDownTimer.schedule(new TimerTask() {
			public void run() {
				if (weaponOverHeat > 0) {
					weaponOverHeat--;
				}
			}
		}, 450, 450);
	}

	/*
	 * An special location is for Razor object which moves with Plane object. The coordinate change is thanks to Razor location method
	 * setPosition(x,y).
	 */
	public void adjustRazorCoordWithPlane() {
		// The razor is drawn 8 px left and 3 px below the fire location so it follows the plane.
		userPlaneRazor.setPosition(
				(int) getFireLocation().getX() - 8, (int) getFireLocation().getY() + 3);
	}

	/*
	 * An special location is for Fire Effect object which moves with Plane object. The fire effects are shown only while a key is pressed.
	 */
	public void adjustFireEffectCoordWithPlane() {
		// The two fire effects sit 15 and 46 px along the plane, both 2 px above the fire
		// location.
		userPlaneFireEffect1.setPosition(
				(int) getSpecificFireLocation(15, -2).getX(), (int) getSpecificFireLocation(15, -2).getY());
		userPlaneFireEffect2.setPosition(
				(int) getSpecificFireLocation(46, -2).getX(), (int) getSpecificFireLocation(46, -2).getY());
		if (WorldWarProcessor.isKeyPressed) {
			userPlaneFireEffect1.setVisible(true);
			userPlaneFireEffect2.setVisible(true);
		} else {
			userPlaneFireEffect1.setVisible(false);
			userPlaneFireEffect2.setVisible(false);
		}
	}

	public static UserPlane getInstance() {
		return UserPlaneHolder.get();
	}

	private Sprite createPlaneSprite(Image planeImage) {
		this.unitImage = planeImage;
		// Sets both unitImage and sprite as a side effect; callers rely on sprite afterwards.
		unitSprite = new Sprite(planeImage, planeImage.getWidth() / Constants.playerMovementCount, planeImage
				.getHeight());
		return unitSprite;
	}

	/**
	 * Like createPlaneSprite, this overwrites sprite and unitImage, so the last smoke sprite
	 * built becomes sprite.
	 */
	private Sprite createSmokeSprite(Image planeImage) {
		this.unitImage = planeImage;
		unitSprite = new Sprite(planeImage, planeImage.getWidth() / Constants.smokeMovementCount, planeImage
				.getHeight());
		return unitSprite;
	}

	public int getUserState() {
		return userState;
	}

	public void setUserState(int userState) {
		this.userState = userState;
	}

	/**
	 * Defence wraps back to 100 and one health is lost when it reaches zero or below; returns true
	 * while the plane is still alive.
	 */
	public boolean decreaseDefence(int decreaseValue) {
		defence = defence - decreaseValue;
		// The health check stops health from going below zero on further hits.
		if (defence <= 0 && health != 0) {
			health--;
			defence = 100;
		}
		if (isDead() == false) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Hides the plane, its razor and its smoke sprites.
	 */
	public void planeStealth() {
		unitSprite.setVisible(false);
		userPlaneRazor.setVisible(false);
		for (int i = smokeFrames1.size() - 1; i >= 0; i--) {
			((Sprite) smokeFrames1.elementAt(i)).setVisible(false);
		}
		for (int i = smokeFrames2.size() - 1; i >= 0; i--) {
			((Sprite) smokeFrames2.elementAt(i)).setVisible(false);
		}
	}

	public void planeResurrect() {
		setHealth(3);
		setDefense(100);
		// A new plane sprite is built because sprite may have been reassigned or hidden by
		// planeStealth.
		unitSprite = createPlaneSprite(createImage(Constants.playerString1));
		unitSprite.setFrameSequence(playerFrames);
		unitSprite.setFrame(0);
		setLocation(location, unitSprite);
		userPlaneRazor.setVisible(true);
	}

	// this static inner class is for creation of instance
	private static class UserPlaneHolder {

		/**
		 * Holder idiom: the instance is built lazily on the first getInstance call, with plane
		 * type 1.
		 */
		private static final UserPlane instance = new UserPlane(1);

		private static UserPlane get() {
			return instance;
		}

	}

}
