/*
 * Stand-in for the com.jarbull.jbf MIDlet framework, which no registry serves: written from the
 * game's calls only.
 */
package com.jarbull.jbf;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import javax.microedition.midlet.MIDlet;

/**
 * The game's MIDlet base: it starts the game, runs the pause menu with its settings and top
 * scores, and calls the game's hooks b() start, c() pause, c(type) resume or "restart", d()
 * close.
 */
public abstract class JBMIDlet extends MIDlet implements CommandListener {

	/**
	 * The game's screen, set by b(); a Runnable that plays the game on its own thread.
	 */
	protected Displayable b;

	private Thread game;
	private boolean hostPaused;

	private static final String[] settingKeys = { "M3-volume", "M3-music", "M3-autofire" };
	private static final String[][] settingValues = { { "LOW", "MEDIUM", "HIGH" }, { "ON", "OFF" }, { "ON", "OFF" } };

	private final List menu = new List("Paused", List.IMPLICIT, new String[] { "Resume", "Restart", "Settings", "Top Scores", "Exit" }, null);
	private final Form settings = new Form("Settings");
	private final Form topScores = new Form("Top Scores");
	private final Command back = new Command("Back", Command.BACK, 1);

	protected JBMIDlet() {
		JBManager.getInstance().midlet = this;
		menu.setCommandListener(this);
		settings.append(new ChoiceGroup("Volume", ChoiceGroup.EXCLUSIVE, settingValues[0], null));
		settings.append(new ChoiceGroup("Music", ChoiceGroup.EXCLUSIVE, settingValues[1], null));
		settings.append(new ChoiceGroup("Autofire", ChoiceGroup.EXCLUSIVE, settingValues[2], null));
		settings.addCommand(back);
		settings.setCommandListener(this);
		topScores.addCommand(back);
		topScores.setCommandListener(this);
	}

	protected abstract void b();

	protected abstract void c();

	protected abstract void c(String type);

	protected abstract void d();

	protected void startApp() {
		if (game == null) {
			startGame();
		} else if (hostPaused) {
			hostPaused = false;
			c("resume");
		}
	}

	protected void pauseApp() {
		hostPaused = true;
		c();
	}

	protected void destroyApp(boolean unconditional) {
		d();
	}

	private void startGame() {
		b();
		Display.getDisplay(this).setCurrent(b);
		game = new Thread((Runnable) b);
		game.start();
	}

	public void openPauseMenu() {
		c();
		Display.getDisplay(this).setCurrent(menu);
	}

	void showTopScores() {
		topScores.deleteAll();
		topScores.append("Top score: " + JBManager.getInstance().gameSettings.get("score:mytop") + "\n");
		topScores.append("Last score: " + JBManager.getInstance().gameSettings.get("score:mylast"));
		Display.getDisplay(this).setCurrent(topScores);
	}

	public void commandAction(Command command, Displayable screen) {
		if (screen == settings) {
			// leaving the settings saves them; the game applies them when it resumes
			for (int i = 0; i < settingKeys.length; i++) {
				ChoiceGroup choice = (ChoiceGroup) settings.get(i);
				JBManager.getInstance().menuSettings.putAndSave(settingKeys[i], choice.getString(choice.getSelectedIndex()));
			}
		}
		if (screen != menu) {
			Display.getDisplay(this).setCurrent(menu);
			return;
		}
		switch (menu.getSelectedIndex()) {
		case 0:
		case 1:
			// after game over the game's thread has ended: nothing is left to resume, so a new game starts
			if (game.isAlive()) {
				Display.getDisplay(this).setCurrent(b);
				c(menu.getSelectedIndex() == 0 ? "resume" : "restart");
			} else {
				startGame();
			}
			break;
		case 2:
			for (int i = 0; i < settingKeys.length; i++) {
				ChoiceGroup choice = (ChoiceGroup) settings.get(i);
				for (int j = 0; j < settingValues[i].length; j++) {
					if (settingValues[i][j].equals(JBManager.getInstance().menuSettings.get(settingKeys[i]))) {
						choice.setSelectedIndex(j, true);
					}
				}
			}
			Display.getDisplay(this).setCurrent(settings);
			break;
		case 3:
			showTopScores();
			break;
		default:
			d();
			notifyDestroyed();
			break;
		}
	}
}
