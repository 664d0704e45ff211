/*
 * Drives the game's setup, pause, resume and teardown through the singleton controllers and a set
 * of static volatile flags that other classes can read. b loads the images, resets the level,
 * collision and environment state, revives the plane and shadow, and builds the WorldWarCanvas.
 * c() stops music and frees the domain images. c(String) applies the volume, music and autofire
 * menu settings, then either rebuilds everything for "restart" or only reloads the domain images.
 * d releases layers, managers, images, backgrounds, fonts and smoke sprites.
 */
package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;
import applicationPackage.MusicPlayer;

import com.jarbull.jbf.JBAction;
import com.jarbull.jbf.JBMIDlet;
import com.jarbull.jbf.JBManager;

import domainPackage.UserPlane;

public class AirCombat extends JBMIDlet {

	/*
	 * Each start Air combat class creates an instance of WorldWarCanvas class. AirCombat determines the operations before and after the instance of
	 * worldwarcanvas.
	 */

	public static volatile boolean startApp;
	public static volatile boolean pauseApp;
	public static volatile boolean restartApp;
	public static volatile boolean isRunning;
	static WorldWarCanvas canvas;

	public AirCombat() {
		startApp = true;
		pauseApp = false;
		isRunning = false;
	}

	protected final void b() {
		startApp = true;
		pauseApp = false;
		restartApp = false;
		isRunning = true;
		GameController.getInstance().createConstantDomainImages();
		GameController.getInstance().createDomainImages();
		EnviromentGenerator.getInstance().clearEnviromentIndexes();
		CollisionHandler.getInstance().clearCollisionHandlerIndexes();
		LevelCreator.setCurrentLevel(0);
		// Smoke sprites are refilled before planeResurrect because d empties both vectors;
		// fillSmokeImageVectors adds only when both are empty, so calling b again does not double
		// them.
		UserPlane.getInstance().fillSmokeImageVectors();
		UserPlane.getInstance().planeResurrect();
		GameController.getInstance().userShadow.shadowResurrect();
		// If building the canvas throws, the exception is only printed and canvas keeps its
		// previous value, which other methods here use without a check.
		try {
			canvas = new WorldWarCanvas(this);
			b = canvas;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// operations done when the game is paused.
	protected final void c() {
		// pauseApp is raised before the 100 ms sleep and before fonts and images are released, so
		// anything polling the flag sees it before those resources go away.
		pauseApp = true;
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		JBManager.getInstance().clearFonts();
		Runtime.getRuntime().gc();
		GameController.getInstance().clearDomainImages();
		if (MusicPlayer.getInstance().isPlaying() == true)
			MusicPlayer.getInstance().stopMusic();

	}

	protected final void c(String type) {
		// volume settings
		String volumeSetup = JBManager.getInstance().menuSettings.get("M3-volume");
		// Any value other than "LOW" or "MEDIUM" gives full volume 100.
		if (volumeSetup.equals("LOW"))
			MusicPlayer.getInstance().setVolume(33);
		else if (volumeSetup.equals("MEDIUM"))
			MusicPlayer.getInstance().setVolume(66);
		else
			MusicPlayer.getInstance().setVolume(100);

		// music settings
		String music = JBManager.getInstance().menuSettings.get("M3-music");
		// Music is opened and played only when the setting is exactly "ON"; any other value closes
		// the player.
		if (music.equals("ON")) {
			MusicPlayer.getInstance().open();
			MusicPlayer.getInstance().playMusic();
		} else
			MusicPlayer.getInstance().close();

		// autofire settings
		String autofire = JBManager.getInstance().menuSettings.get("M3-autofire");
		if (autofire.equals("ON")) {
			WorldWarProcessor.autoFireTime = true;
		} else
			WorldWarProcessor.autoFireTime = false;

		// The restart path first clears layers, managers, indexes, images, backgrounds and fonts,
		// then recreates the images and goes back to level 0. The flags are set only after this
		// rebuild, and initializeProcessor runs last.
		if (type.equals("restart")) {
			canvas.clearLayers();
			canvas.clearManagers();
			CollisionHandler.getInstance().clearCollisionHandlerIndexes();
			EnviromentGenerator.getInstance().clearEnviromentIndexes();
			GameController.getInstance().clearDomainImages();
			GameController.getInstance().clearConstantDomainImages();
			EnviromentGenerator.getInstance().clearBackGrounds();
			JBManager.getInstance().clearFonts();
			JBManager.getInstance().addAction(new JBAction(canvas, "clearti"));
			GameController.getInstance().createDomainImages();
			GameController.getInstance().createConstantDomainImages();
			LevelCreator.setCurrentLevel(0);
			UserPlane.getInstance().planeResurrect();
			GameController.getInstance().userShadow.shadowResurrect();
			Runtime.getRuntime().gc();
			restartApp = true;
			isRunning = true;
			pauseApp = false;
			canvas.initializeProcessor();
		} else {
			GameController.getInstance().createDomainImages();
			Runtime.getRuntime().gc();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			pauseApp = false;
		}

	}

	// operations done when user closes game completely.
	protected final void d() {
		// startApp and isRunning drop first. Unlike c(), this path also clears the managers, the
		// constant images, the backgrounds and the smoke vectors, then sleeps 250 ms.
		startApp = false;
		isRunning = false;
		Runtime.getRuntime().gc();
		canvas.clearLayers();
		canvas.clearManagers();
		CollisionHandler.getInstance().clearCollisionHandlerIndexes();
		EnviromentGenerator.getInstance().clearEnviromentIndexes();
		GameController.getInstance().clearDomainImages();
		GameController.getInstance().clearConstantDomainImages();
		EnviromentGenerator.getInstance().clearBackGrounds();
		UserPlane.getInstance().removeSmokeImageVectors();
		JBManager.getInstance().clearFonts();
		JBManager.getInstance().addAction(new JBAction(canvas, "clearti"));
		Runtime.getRuntime().gc();
		try {
			Thread.sleep(250);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

}
