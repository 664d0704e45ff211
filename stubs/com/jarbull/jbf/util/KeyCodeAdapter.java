/*
 * Stand-in for the com.jarbull.jbf MIDlet framework, which no registry serves: written from the
 * game's calls only.
 */
package com.jarbull.jbf.util;

import javax.microedition.lcdui.Canvas;

/**
 * Maps the device's key codes to device-independent ones: left soft key -201, right soft key
 * -202, digit keys 200 + digit, the FIRE game action 225, anything else -1.
 */
public class KeyCodeAdapter {

	private static final KeyCodeAdapter instance = new KeyCodeAdapter();

	// soft key codes of the host (MicroEmulator sends -6 and -7)
	private static final int LEFT_SOFT_KEY = -6;
	private static final int RIGHT_SOFT_KEY = -7;

	private Canvas canvas;

	public static KeyCodeAdapter getInstance() {
		return instance;
	}

	/**
	 * The canvas whose game actions decide the FIRE key.
	 */
	public void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	public int adoptKeyCode(int keyCode) {
		if (keyCode == LEFT_SOFT_KEY) {
			return -201;
		}
		if (keyCode == RIGHT_SOFT_KEY) {
			return -202;
		}
		if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
			return 200 + keyCode - Canvas.KEY_NUM0;
		}
		if (canvas != null && canvas.getGameAction(keyCode) == Canvas.FIRE) {
			return 225;
		}
		return -1;
	}
}
