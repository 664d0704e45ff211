/*
 * Stand-in for the com.jarbull.jbf MIDlet framework, which no registry serves: written from the
 * game's calls only.
 */
package com.jarbull.jbf;

import javax.microedition.lcdui.game.GameCanvas;

/**
 * The game canvas base: key events reach keyPressed as well as getKeyStates.
 */
public abstract class JBGameCanvas extends GameCanvas {

	protected JBGameCanvas() {
		super(false);
	}
}
