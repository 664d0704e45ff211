/*
 * Checks user input handling: WorldWarProcessor.checkKeys moves the plane, its sprite and its
 * shadow within screen bounds, and the fire key adds shots while raising weaponOverHeat. Fire
 * presses are handled asynchronously, so those assertions poll with a deadline. A last case runs a
 * processor thread with autofire on to see that a pause request made before its first frame still
 * takes effect.
 */
package mainPackage;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Test;

import applicationPackage.GameController;
import com.jarbull.jbf.JBManager;
import domainPackage.Location;
import domainPackage.UserPlane;
import domainPackage.UserShadow;

public class PlayerTest extends GameTest {

	@Test
	public void arrowKeysMoveThePlaneAndItsShadowInsideTheScreen() {
		WorldWarProcessor processor = new WorldWarProcessor();
		UserPlane plane = UserPlane.getInstance();
		UserShadow shadow = GameController.getInstance().userShadow;
		double x = plane.getLocation().getX();
		double y = plane.getLocation().getY();
		double shadowX = shadow.getLocation().getX();

		// A left step moves the plane 4 and the shadow 2, and the sprite's X is the location
		// truncated to an int.
		processor.checkKeys(GameCanvas.LEFT_PRESSED);
		assertEquals(x - 4, plane.getLocation().getX(), 0);
		assertEquals(y, plane.getLocation().getY(), 0);
		assertEquals(shadowX - 2, shadow.getLocation().getX(), 0);
		assertEquals((int) x - 4, plane.getUnitSprite().getX());

		// up first, then the diagonal step
		processor.checkKeys(GameCanvas.UP_PRESSED | GameCanvas.RIGHT_PRESSED);
		// Tracing from the start, the left step gives x - 4 and the diagonal adds 2, giving x - 2,
		// while up moves y by 6 in total.
		assertEquals(x - 2, plane.getLocation().getX(), 0);
		assertEquals(y - 6, plane.getLocation().getY(), 0);

		// At x 0 and y 40 the plane is at the left and upper limits, so neither key moves it.
		plane.setLocation(new Location(0, 40, plane.getLocation().getWidth(), plane.getLocation().getHeight()), plane.getUnitSprite());
		processor.checkKeys(GameCanvas.LEFT_PRESSED);
		processor.checkKeys(GameCanvas.UP_PRESSED);
		assertEquals(0, plane.getLocation().getX(), 0);
		assertEquals(40, plane.getLocation().getY(), 0);
	}

	@Test
	public void theFireKeyAddsTwoShotsUntilTheWeaponOverheats() throws Exception {
		// The cool-down timer is cancelled so overheat stays where the test sets it.
		UserPlane.getInstance().weaponCoolDownTimer.cancel();
		JBManager.getInstance().menuSettings.putAndSave("M3-autofire", "OFF");
		midlet.b();
		UserPlane.getInstance().weaponOverHeat = 0;

		// The key press is processed off this thread, so the loop waits up to 2 seconds for
		// overheat to change.
		AirCombat.canvas.keyPressed(Canvas.KEY_NUM5);
		long end = System.currentTimeMillis() + 2000;
		while (UserPlane.getInstance().weaponOverHeat == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(2);
		}
		// One press is expected to add two shots and raise overheat by exactly 1.
		assertEquals(2, GameController.getInstance().UserFireList.getNoItems());
		assertEquals(1, UserPlane.getInstance().weaponOverHeat);

		// At 25 the weapon is overheated, so the press adds no shots and leaves overheat unchanged
		// after a 200 ms wait.
		UserPlane.getInstance().weaponOverHeat = 25;
		AirCombat.canvas.keyPressed(Canvas.KEY_NUM5);
		Thread.sleep(200);
		assertEquals(2, GameController.getInstance().UserFireList.getNoItems());
		assertEquals(25, UserPlane.getInstance().weaponOverHeat);

		// with autofire on, a pause pressed before the first frame, an autofire frame, still pauses
		JBManager.getInstance().menuSettings.putAndSave("M3-autofire", "ON");
		WorldWarProcessor processor = new WorldWarProcessor();
		// The key is set before start so the very first frame sees it.
		processor.currentActionKey = -202;
		processor.start();
		end = System.currentTimeMillis() + 2000;
		while (!AirCombat.pauseApp && System.currentTimeMillis() < end) {
			Thread.sleep(2);
		}
		assertTrue(AirCombat.pauseApp);
	}
}
