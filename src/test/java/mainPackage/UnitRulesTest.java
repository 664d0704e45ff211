/*
 * Checks movement and damage rules of domain units. assertMoves runs MovingUnit and Fire through
 * direction tables from a fixed point. Aimed and homing fire are traced against the UserPlane
 * singleton's position, and Plane.decreaseDefence is followed through refills from health until
 * death.
 */
package mainPackage;

import static org.junit.Assert.*;

import org.junit.Test;

import applicationPackage.GameController;
import domainPackage.Cloud;
import domainPackage.Fire;
import domainPackage.Location;
import domainPackage.MovingUnit;
import domainPackage.Plane;
import domainPackage.UserPlane;

public class UnitRulesTest extends GameTest {

	// direction, dx and dy in speeds
	private static final int[][] unitMoves = { { 0, 0, 0 }, { 1, 0, -1 }, { 2, 0, 1 }, { 3, -1, 0 }, { 4, 1, 0 },
			{ 5, -1, -1 }, { 6, 1, -1 }, { 7, -1, 1 }, { 8, 1, 1 }, { 9, 0, 0 }, { 10, 0, 0 }, { 11, -1, 2 },
			{ 12, 1, 2 }, { 13, -2, 1 }, { 14, 2, 1 }, { 15, -2, -1 } };
	/**
	 * Fire differs from plain units: 11 and 12 are (-2, 1) and (2, 1), 13 stays put, and 9 and 10
	 * are left to the aimed and homing test.
	 */
	private static final int[][] fireMoves = { { 0, 0, 0 }, { 1, 0, -1 }, { 2, 0, 1 }, { 3, -1, 0 }, { 4, 1, 0 },
			{ 5, -1, -1 }, { 6, 1, -1 }, { 7, -1, 1 }, { 8, 1, 1 }, { 11, -2, 1 }, { 12, 2, 1 }, { 13, 0, 0 } };

	/**
	 * Each row starts again from (100, 100), so steps never add up; for example, speed 3 with
	 * direction 11 should land at (97, 106). The sprite's Y is checked too, to show it follows the
	 * location.
	 */
	private static void assertMoves(MovingUnit unit, int[][] moves) {
		for (int i = 0; i < moves.length; i++) {
			unit.setLocation(new Location(100, 100, 1, 1), unit.getUnitSprite());
			unit.setDirection(moves[i][0]);
			unit.move();
			String direction = "direction " + moves[i][0];
			assertEquals(direction, 100 + moves[i][1] * unit.getSpeed(), unit.getLocation().getX(), 0);
			assertEquals(direction, 100 + moves[i][2] * unit.getSpeed(), unit.getLocation().getY(), 0);
			assertEquals(direction, 100 + moves[i][2] * unit.getSpeed(), unit.getUnitSprite().getY());
		}
	}

	@Test
	public void movementTablesOfUnitsAndFire() {
		MovingUnit unit = new MovingUnit();
		// The cloud image gives the bare MovingUnit a sprite, which setLocation and getUnitSprite
		// need.
		unit.setImageSprite(GameController.getInstance().cloudImage);
		unit.setSpeed(3);
		assertMoves(unit, unitMoves);
		assertMoves(new Fire(1), fireMoves);
		// the moving cloud type drifts at 2, the other has its own sprite too
		assertEquals(2, new Cloud(1).getSpeed());
		assertNotNull(new Cloud(2).getUnitSprite());
	}

	private static void movePlane(double x, double y) {
		UserPlane plane = UserPlane.getInstance();
		plane.setLocation(new Location(x, y, plane.getLocation().getWidth(), plane.getLocation().getHeight()), plane.getUnitSprite());
	}

	@Test
	public void aimedFireKeepsItsHeadingAndHomingFireFollowsThePlane() {
		movePlane(150, 200);
		Fire aimed = new Fire(1);
		aimed.setLocation(new Location(20, 30, 1, 1), aimed.getUnitSprite());
		// Direction 10 takes its heading on the first move, aimed at the plane's centre with
		// length 3 × speed, and keeps that heading afterwards.
		aimed.setDirection(10);
		aimed.move();
		double dx = aimed.getLocation().getX() - 20;
		double dy = aimed.getLocation().getY() - 30;
		assertTrue(dx > 0 && dy > 0);
		// heading for the plane's centre
		UserPlane plane = UserPlane.getInstance();
		// The dx/dy ratio must equal the offset from (20, 30) to the centre (150 + width/2, 200 +
		// height/2).
		assertEquals((150 + plane.getUnitSprite().getWidth() / 2 - 20) / (double) (200 + plane.getUnitSprite().getHeight() / 2 - 30), dx / dy, 1e-9);
		assertEquals(3 * aimed.getSpeed(), Math.sqrt(dx * dx + dy * dy), 1e-9);
		// Moving the plane away does not change the heading, so the second move adds the same dx
		// and dy again.
		movePlane(0, 0);
		aimed.move();
		assertEquals(20 + 2 * dx, aimed.getLocation().getX(), 1e-9);
		assertEquals(30 + 2 * dy, aimed.getLocation().getY(), 1e-9);

		movePlane(150, 200);
		Fire homing = new Fire(1);
		homing.setLocation(new Location(200, 30, 1, 1), homing.getUnitSprite());
		// Direction 9 re-aims each move, so from (200, 30) two moves should bring it left and down
		// toward the plane at (150, 200).
		homing.setDirection(9);
		homing.move();
		homing.move();
		assertTrue(homing.getLocation().getX() < 200);
		assertTrue(homing.getLocation().getY() > 30);
		// below the plane it drops straight down at triple speed
		homing.setLocation(new Location(200, 300, 1, 1), homing.getUnitSprite());
		homing.move();
		assertEquals(200, homing.getLocation().getX(), 0);
		assertEquals(300 + 3 * homing.getSpeed(), homing.getLocation().getY(), 0);
	}

	@Test
	public void defenceRefillsFromHealthUntilNoneIsLeft() {
		// Trace: health 2 and defence 10 lose 10, so defence hits 0, one health is spent and
		// defence refills to 100. The next 100 does the same and leaves health 0. The true results
		// mark these refills.
		Plane plane = new Plane();
		plane.setHealth(2);
		plane.setDefense(10);
		assertTrue(plane.decreaseDefence(10));
		assertEquals(1, plane.getHealth());
		assertEquals(100, plane.getDefence());
		assertTrue(plane.decreaseDefence(100));
		assertEquals(0, plane.getHealth());
		assertEquals(100, plane.getDefence());
		// with no health left, as ground units have from the start, defence only falls, to death
		assertFalse(plane.decreaseDefence(105));
		assertEquals(-5, plane.getDefence());
		assertEquals(0, plane.getHealth());
		assertTrue(plane.isDead());
		plane.setDefense(1);
		// Setting defence back to 1 clears isDead, so death is read from defence alone.
		assertFalse(plane.isDead());
		// The plane's timer is cancelled so it does not keep running after the test.
		plane.getTimer().cancel();
	}
}
