/*
 * Checks the start hook: after it runs, AirCombat.canvas exists and its processor's first tick
 * moves the idle plane down by 2. Also checks that a WorldWarProcessor with killThread already set
 * ends its thread.
 */
package mainPackage;

import static org.junit.Assert.*;

import org.junit.Test;

import domainPackage.UserPlane;

public class StartTest extends GameTest {

	@Test
	public void startHookMakesTheCanvasAndItsProcessor() throws Exception {
		double y = UserPlane.getInstance().getLocation().getY();
		midlet.b();
		assertNotNull(AirCombat.canvas);
		// the processor's first tick lets the idle plane drift down
		long end = System.currentTimeMillis() + 2000;
		// The tick happens on the processor's thread, so the loop polls for up to 2 seconds until
		// y changes.
		while (UserPlane.getInstance().getLocation().getY() == y && System.currentTimeMillis() < end) {
			Thread.sleep(5);
		}
		assertEquals(y + 2, UserPlane.getInstance().getLocation().getY(), 0);

		// a processor told to stop, as a restart tells the old one, ends its thread
		WorldWarProcessor old = new WorldWarProcessor();
		old.killThread = true;
		Thread thread = new Thread(old);
		thread.start();
		// The 1 second join timeout makes a thread that never stops fail the assertion instead of
		// hanging the test.
		thread.join(1000);
		assertFalse(thread.isAlive());
	}
}
