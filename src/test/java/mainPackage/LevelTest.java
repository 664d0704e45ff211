/*
 * Checks, by counting 2 px ticks, how the scrolling ground drives a level. It covers the screen
 * counter and block indexes after each 320 px screen, and waves and ground units that arrive once
 * each and on their own detail cells. It also covers the boss and the end of the level, and the
 * idle case with no boards.
 */
package mainPackage;

import static org.junit.Assert.*;

import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

import org.junit.Test;

import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;

/**
 * Each test starts from GameTest.newGame: screen 0, both block indexes at 10, no boards.
 */
public class LevelTest extends GameTest {

	// ticks for a screen of 320 px at 2 px a tick
	private static final int screen = 160;

	private GameController game = GameController.getInstance();
	private EnviromentGenerator ground = EnviromentGenerator.getInstance();

	/**
	 * The nonzero cells of a level-0 block, which is the number of ground units that block places.
	 */
	private int units(int block) {
		int count = 0;
		int[] map = ground.generateGroundUnitMapForCurrentScreen(block, 0);
		for (int i = 0; i < map.length; i++) {
			if (map[i] != 0) {
				count++;
			}
		}
		return count;
	}

	// each ground unit comes in on a ground detail cell of its own type
	private void tickOnDetail(int ticks) {
		// Layer 0 of the detail manager is read as the ground detail board.
		TiledLayer detail = (TiledLayer) ground.managerGroundParticle.getLayerAt(0);
		for (int i = 0; i < ticks; i++) {
			int before = game.groundUnitList.getNoItems();
			tick(1);
			// Only units added during this tick are checked, from index before onward.
			for (int j = before; j < game.groundUnitList.getNoItems(); j++) {
				Sprite unit = game.groundUnitList.retrieveGroundUnit(j).getUnitSprite();
				// The cell under the unit: for example x 96 gives column 96 / 48 = 2, and y less
				// the board's y, divided by the 64 px row height, gives the row.
				assertEquals(game.groundUnitList.retrieveGroundUnit(j).getEnemyType(), detail.getCell(unit.getX() / 48, (unit.getY() - detail.getY()) / 64));
			}
		}
	}

	@Test
	public void screensCountUpWithOneWaveAndEachGroundUnitOnce() {
		layGround();
		// After 159 ticks, or 318 px, the board stands at y -2, so no whole screen has come down
		// yet.
		tick(screen - 1);
		assertEquals(0, ground.getCurrentScreen());
		// Tick 160 brings the board to y 0, so it goes back up a screen and ground units now come
		// from block 9.
		tickOnDetail(1);
		assertEquals(1, ground.getCurrentScreen());
		assertEquals(9, ground.groundUnitLayerIndex);
		assertEquals(0, game.enemyPlaneList.getNoItems());

		// the rest of screen 1 and all of screen 2
		tickOnDetail(2 * screen - 1);
		assertEquals(2, ground.getCurrentScreen());
		assertEquals(2, game.enemyPlaneList.getNoItems());
		for (int i = 0; i < 2; i++) {
			assertEquals(7, game.enemyPlaneList.retrieveEnemyPlane(i).getEnemyType());
		}
		assertTrue(units(9) + units(8) > 0);
		assertEquals(units(9) + units(8), game.groundUnitList.getNoItems());
		// Each ground unit's sprite is in the ground plane manager once, so the list and the
		// manager agree.
		assertEquals(game.groundUnitList.getNoItems(), game.managerGroundPlane.getSize());
	}

	@Test
	public void theBossComesOnScreen10AndTheLevelEndsAfterItAndTheWait() throws Exception {
		layGround();
		// Screen 10 began at tick 1600; at 31 ticks into it the boss is still held back, and it
		// comes on the next tick.
		tick(10 * screen + 31);
		assertEquals(10, ground.getCurrentScreen());
		assertEquals(0, game.bossPlaneList.getNoItems());
		tick(1);
		assertEquals(1, game.bossPlaneList.getNoItems());
		assertEquals(3, game.bossPlaneList.retrieveBossUnit(0).getEnemyType());
		assertEquals(53, game.bossPlaneList.retrieveBossUnit(0).getUnitSprite().getX());

		// while the boss lives the screens count on past 10 and nothing more comes
		int enemies = game.enemyPlaneList.getNoItems();
		// The counter has no upper stop, unlike the block indexes.
		tick(2 * screen);
		assertEquals(12, ground.getCurrentScreen());
		assertEquals(0, ground.groundUnitLayerIndex);
		assertEquals(1, game.bossPlaneList.getNoItems());
		assertEquals(enemies, game.enemyPlaneList.getNoItems());

		// Takes the boss out without a fight: its timer, its sprite in the boss manager and its
		// list entry.
		game.bossPlaneList.retrieveBossUnit(0).getTimer().cancel();
		game.managerBossPlane.remove(game.bossPlaneList.retrieveBossUnit(0).getUnitSprite());
		game.bossPlaneList.deleteBossIndex(0);
		tick(1);
		// The level ends after a wall-clock wait: at about 4.5 s bossDead is still false, and by
		// about 5.2 s it is set and the level has moved on.
		Thread.sleep(4500);
		tick(1);
		assertFalse(WorldWarCanvas.bossDead);
		Thread.sleep(700);
		tick(2);
		assertTrue(WorldWarCanvas.bossDead);
		assertEquals(1, LevelCreator.getCurrentLevel());
	}

	@Test
	public void withoutBoardsNothingMovesOrSpawns() {
		// Without layGround both boards stay null. A whole screen of ticks leaves the counter as
		// set, and calculateTile answers false rather than reading a null board.
		ground.setCurrentScreen(2);
		tick(screen);
		assertEquals(2, ground.getCurrentScreen());
		assertEquals(0, game.enemyPlaneList.getNoItems());
		assertFalse(ground.calculateTile(1));
	}

	@Test
	public void theBlockIndexesStopAt0() {
		layGround();
		// Starting at block 0 tests the lower bound: a full screen leaves both indexes at 0.
		ground.groundLayerIndex = 0;
		ground.groundUnitLayerIndex = 0;
		tick(screen);
		assertEquals(1, ground.getCurrentScreen());
		assertEquals(0, ground.groundLayerIndex);
		assertEquals(0, ground.groundUnitLayerIndex);
		// past block 0 the ground detail comes up bare
		TiledLayer detail = (TiledLayer) ground.managerGroundParticle.getLayerAt(0);
		// 50 cells cover both 5 x 5 screens of the detail board.
		for (int i = 0; i < 50; i++) {
			assertEquals(0, detail.getCell(i % 5, i / 5));
		}
	}
}
