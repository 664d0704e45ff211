/*
 * Drives the midlet from GameTest through the sound question, resuming with saved menu settings,
 * and game over. MusicPlayer's private fields are read by reflection, and JBManager's menu and
 * game settings serve both as the input and as the saved output.
 */
package mainPackage;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.media.Player;

import org.junit.Test;

import applicationPackage.CollisionHandler;
import applicationPackage.MusicPlayer;
import com.jarbull.jbf.JBManager;

public class MidletTest extends GameTest {

	@Test
	public void eachAnswerToTheSoundQuestionSetsTheMusic() throws Exception {
		SoundCheckScreen question = new SoundCheckScreen(midlet);
		// The assertions expect -7 to leave the music off and -6 to start it.
		question.keyPressed(-7);
		assertFalse(MusicPlayer.getInstance().isPlaying());
		question.keyPressed(-6);
		assertTrue(MusicPlayer.getInstance().isPlaying());
		// playing again, as a resume does, closes the music already playing
		Field player = MusicPlayer.class.getDeclaredField("player");
		player.setAccessible(true);
		Player first = (Player) player.get(MusicPlayer.getInstance());
		MusicPlayer.getInstance().playMusic();
		assertEquals(Player.CLOSED, first.getState());
	}

	/**
	 * Each value is written with putAndSave so the resume below reads the settings back from
	 * storage.
	 */
	private static void save(String volume, String music, String autofire) {
		JBManager.getInstance().menuSettings.putAndSave("M3-volume", volume);
		JBManager.getInstance().menuSettings.putAndSave("M3-music", music);
		JBManager.getInstance().menuSettings.putAndSave("M3-autofire", autofire);
	}

	@Test
	public void resumingAppliesTheSavedSettings() throws Exception {
		Field volume = MusicPlayer.class.getDeclaredField("volume");
		volume.setAccessible(true);
		save("LOW", "OFF", "ON");
		midlet.c("resume");
		// The assertions expect LOW to give volume 33, MEDIUM 66 and HIGH 100.
		assertEquals(33, volume.getInt(MusicPlayer.getInstance()));
		assertFalse(MusicPlayer.getInstance().isPlaying());
		assertTrue(WorldWarProcessor.autoFireTime);

		save("MEDIUM", "ON", "OFF");
		midlet.c("resume");
		assertEquals(66, volume.getInt(MusicPlayer.getInstance()));
		assertTrue(MusicPlayer.getInstance().isPlaying());
		assertFalse(WorldWarProcessor.autoFireTime);

		save("HIGH", "ON", "OFF");
		midlet.c("resume");
		assertEquals(100, volume.getInt(MusicPlayer.getInstance()));
	}

	/**
	 * run is called on the test's own thread, so the game-over handling finishes before the method
	 * returns and the assertions can follow at once.
	 */
	private static void endGameWithScore(int score) {
		midlet.b();
		CollisionHandler.getInstance().scorePoint = score;
		CollisionHandler.getInstance().setUserDead(true);
		AirCombat.canvas.run();
	}

	@Test
	public void gameOverSavesTheLastScoreAndOnlyAHigherTopScore() {
		// The top score is cleared first so that 500 is guaranteed to become the new top.
		JBManager.getInstance().gameSettings.remove("score:mytop");
		endGameWithScore(500);
		assertEquals("500", JBManager.getInstance().gameSettings.get("score:mylast"));
		assertEquals("500", JBManager.getInstance().gameSettings.get("score:mytop"));
		assertFalse(AirCombat.startApp);

		// 300 is below the stored 500, so only the last score is expected to change.
		endGameWithScore(300);
		assertEquals("300", JBManager.getInstance().gameSettings.get("score:mylast"));
		assertEquals("500", JBManager.getInstance().gameSettings.get("score:mytop"));
	}
}
