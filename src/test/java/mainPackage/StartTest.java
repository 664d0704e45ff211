package mainPackage;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void startHookMakesTheCanvasAndItsProcessor() throws Exception {
		midlet.b();
		assertNotNull(AirCombat.canvas);
		assertTrue(WorldWarProcessor.playerLock);
		long end = System.currentTimeMillis() + 2000;
		while (WorldWarProcessor.playerLock && System.currentTimeMillis() < end) {
			Thread.sleep(5);
		}
		assertFalse("the processor plays a tick", WorldWarProcessor.playerLock);
	}
}
