/*
 * Checks how CollisionHandler.collideCheck settles contacts between units held in the
 * GameController singleton's lists and sprite managers: removals, score, bonus pickups and the hit
 * point and health bars. Each test registers units, places them so their boxes overlap, then calls
 * collideCheck once per contact and asserts the resulting counts and values. Both singletons are
 * shared by every test, so each test sets the defence values it relies on before colliding.
 */
package mainPackage;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import applicationPackage.CollisionHandler;
import applicationPackage.GameController;
import applicationPackage.HealthBar;
import domainPackage.Bonus;
import domainPackage.EnemyPlane;
import domainPackage.Fire;
import domainPackage.GroundUnit;
import domainPackage.Location;
import domainPackage.MovingUnit;
import domainPackage.UserPlane;

public class CombatTest extends GameTest {

	private GameController game = GameController.getInstance();
	private CollisionHandler collisions = CollisionHandler.getInstance();

	/**
	 * The Location is sized from the unit's own sprite so the collision box matches what is drawn,
	 * and the sprite is passed along so it moves with the unit.
	 */
	private static void place(MovingUnit unit, double x, double y) {
		unit.setLocation(new Location(x, y, unit.getUnitSprite().getWidth(), unit.getUnitSprite().getHeight()), unit.getUnitSprite());
	}

	/**
	 * The shot goes into both the fire list and its sprite manager before it is placed, so
	 * collideCheck can find it and remove its sprite.
	 */
	private Fire userShot(double x, double y) {
		Fire shot = new Fire(2);
		game.UserFireList.addFire(shot);
		game.managerUserFire.append(shot.getUnitSprite());
		place(shot, x, y);
		return shot;
	}

	@Test
	public void aShotThatDownsAnEnemyPlaneRemovesBothAndScores() {
		EnemyPlane enemy = new EnemyPlane(1);
		game.enemyPlaneList.addEnemyPlane(enemy);
		game.managerEnemyPlane.append(enemy.getUnitSprite());
		place(enemy, 100, 60);
		// Defence 2 means the first hit only takes it to 1; the plane stays and no points are
		// scored until a second hit reaches 0.
		enemy.setDefense(2);
		// Offset 10 pixels right and down from the enemy's corner, so the shot lies inside the
		// enemy's box.
		userShot(110, 70);

		collisions.collideCheck();
		assertEquals(1, enemy.getDefence());
		assertEquals(1, game.enemyPlaneList.getNoItems());
		assertEquals(0, game.UserFireList.getNoItems());
		assertEquals(0, collisions.scorePoint);

		// The first shot was used up by the hit, so a fresh one is needed for the second contact.
		userShot(110, 70);
		collisions.collideCheck();
		assertEquals(0, game.enemyPlaneList.getNoItems());
		// A manager size of 0 shows the enemy's sprite was taken off its layer as well as out of
		// the list.
		assertEquals(0, game.managerEnemyPlane.getSize());
		assertEquals(0, game.UserFireList.getNoItems());
		assertEquals(enemy.getPoints(), collisions.scorePoint);
	}

	@Test
	public void aShotThatDestroysAGroundUnitRemovesBothAndScores() {
		GroundUnit unit = new GroundUnit(1);
		game.groundUnitList.addGroundUnit(unit);
		game.managerGroundPlane.append(unit.getUnitSprite());
		place(unit, 0, 60);
		// With defence 1 a single hit destroys the ground unit, so one collideCheck is enough to
		// score.
		unit.setDefense(1);
		userShot(10, 70);

		collisions.collideCheck();
		assertEquals(0, game.groundUnitList.getNoItems());
		assertEquals(0, game.UserFireList.getNoItems());
		assertEquals(unit.getPoints(), collisions.scorePoint);
	}

	@Test
	public void aBonusPickedUpRestoresDefenceUpTo100() {
		UserPlane plane = UserPlane.getInstance();
		// The loop runs for 50 and then 95 (50 + 45), and stops at 140; the second pickup starts
		// from 95, so any restore above 5 would pass 100 unless capped.
		for (int defence = 50; defence <= 95; defence += 45) {
			plane.setDefense(defence);
			Bonus bonus = new Bonus(1);
			game.bonusList.addBonus(bonus);
			// The bonus sits exactly on the plane's corner, and it is not added to any sprite
			// manager.
			place(bonus, plane.getLocation().getX(), plane.getLocation().getY());
			collisions.collideCheck();
			assertEquals(0, game.bonusList.getNoItems());
		}
		assertEquals(100, plane.getDefence());
		// The hit point bar is expected to show the same capped defence value.
		assertEquals(100, collisions.getHitPointBar().getValue());
	}

	@Test
	public void enemyFireLowersTheGaugeThenTheHealth() {
		UserPlane plane = UserPlane.getInstance();
		// From 50, one enemy hit leaves the gauge at 48 and the health bar at 3.
		plane.setDefense(50);
		for (int shot = 0; shot < 2; shot++) {
			Fire fire = new Fire(6);
			game.EnemyFireList.addFire(fire);
			game.managerEnemyFire.append(fire.getUnitSprite());
			place(fire, plane.getLocation().getX() + 20, plane.getLocation().getY() + 20);
			collisions.collideCheck();
			assertEquals(0, game.EnemyFireList.getNoItems());
			if (shot == 0) {
				assertEquals(48, collisions.getHitPointBar().getValue());
				assertEquals(3, collisions.getHealthBar().getValue());
				// Defence 1 makes the second hit use up the gauge, so one health point is spent
				// and the gauge refills to 100.
				plane.setDefense(1);
			}
		}
		assertEquals(2, plane.getHealth());
		assertEquals(100, collisions.getHitPointBar().getValue());
		assertEquals(2, collisions.getHealthBar().getValue());
		// Health 2 is still left, so the user is not counted as dead.
		assertFalse(collisions.isUserDead());

		// a hidden bar draws nothing
		Image screen = Image.createImage(240, 320);
		HealthBar bar = new HealthBar();
		bar.setVisible(false);
		bar.paint(screen.getGraphics());
		int[] pixel = new int[1];
		screen.getRGB(pixel, 0, 1, 0, 0, 1, 1);
		// A newly created mutable MIDP image is filled with white, so an untouched top-left pixel
		// still reads opaque white.
		assertEquals(0xFFFFFFFF, pixel[0]);
	}
}
