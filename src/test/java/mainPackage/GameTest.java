/*
 * Gives the game's tests one shared emulated device and a fresh game state, then lets them lay the
 * ground and drive ticks by hand. startDevice runs once per class but builds the device only once
 * for all subclasses. newGame resets every singleton before each test. layGround must come before
 * tick whenever a test needs scrolling ground.
 */
package mainPackage;

import java.io.InputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

import applicationPackage.CollisionHandler;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import domainPackage.UserPlane;

/**
 * Headless MicroEmulator device with an in-memory RecordStore, and before each test a new game as
 * AirCombat's start hook prepares it, with no game thread running.
 */
public abstract class GameTest {

	static AirCombat midlet;
	protected WorldWarCanvas canvas;

	@BeforeClass
	public static void startDevice() throws Exception {
		// midlet is static in this base class, so a later test class in the same run finds it set
		// and reuses the device.
		if (midlet != null) {
			return;
		}
		// Supplies only the device parts and resource loading: resources come from the test
		// classpath, and platform requests are refused by returning false.
		EmulatorContext context = new EmulatorContext() {
			private final DisplayComponent displayComponent = new NoUiDisplayComponent();
			private final InputMethod inputMethod = new J2SEInputMethod();
			private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
			private final FontManager fontManager = new J2SEFontManager();

			public DisplayComponent getDisplayComponent() {
				return displayComponent;
			}

			public InputMethod getDeviceInputMethod() {
				return inputMethod;
			}

			public DeviceDisplay getDeviceDisplay() {
				return deviceDisplay;
			}

			public FontManager getDeviceFontManager() {
				return fontManager;
			}

			public InputStream getResourceAsStream(String name) {
				return GameTest.class.getResourceAsStream(name);
			}

			public boolean platformRequest(String url) {
				return false;
			}
		};
		Common emulator = new Common(context);
		// Settings saved through JBSettings go to memory here and last only for this run.
		emulator.setRecordStoreManager(new MemoryRecordStoreManager());
		// The device is set before new AirCombat(), whose JBMIDlet constructor already builds its
		// List and Form screens.
		DeviceFactory.setDevice(DeviceImpl.create(context, GameTest.class.getClassLoader(), DeviceImpl.RESIZABLE_LOCATION, J2SEDevice.class));
		midlet = new AirCombat();
	}

	@Before
	public void newGame() throws Exception {
		// stops the game threads of the test before
		AirCombat.startApp = false;
		AirCombat.isRunning = false;
		// The 120 ms pause lets a thread still in its loop reach its next check of the flags
		// before the shared state below is reset.
		Thread.sleep(120);
		// Images come first, then the user plane and shadow come back. Collision and ground
		// indexes are cleared, so each test starts on screen 0 at block 10, with both boards null.
		GameController.getInstance().createConstantDomainImages();
		GameController.getInstance().createDomainImages();
		UserPlane.getInstance().fillSmokeImageVectors();
		UserPlane.getInstance().planeResurrect();
		GameController.getInstance().userShadow.shadowResurrect();
		CollisionHandler.getInstance().clearCollisionHandlerIndexes();
		EnviromentGenerator.getInstance().clearEnviromentIndexes();
		EnviromentGenerator.getInstance().clearBackGrounds();
		// A new canvas for each test, with managers and layers emptied so that no sprite from the
		// test before stays in them.
		canvas = new WorldWarCanvas(midlet);
		canvas.clearManagers();
		canvas.clearLayers();
	}

	/**
	 * The ground is laid as the briefing's key does before the first level.
	 */
	protected void layGround() {
		// Builds the blocks of every level first; until this runs,
		// generateGroundUnitMapForCurrentScreen hands back an empty block.
		EnviromentGenerator.getInstance().createGroundUnitBoards();
		canvas.createLayers();
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Each generateLevel call stands for one game tick, run on the test thread rather than
			// a game thread.
			WorldWarCanvas.levelCreator.generateLevel();
		}
	}
}
