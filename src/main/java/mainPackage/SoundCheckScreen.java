/*
 * Asks whether to enable sound, with Yes drawn bottom-left and No bottom-right, then starts the
 * briefing. show makes this screen current and starts a thread that polls finished every 50 ms.
 * keyPressed either opens and plays the music or closes the player, then sets finished. The thread
 * then starts the LevelCompleteCanvas and waits for its loop to end.
 */
package mainPackage;

import applicationPackage.Constants;
import applicationPackage.MusicPlayer;

import com.jarbull.jbf.JBManager;
import com.jarbull.jbf.util.KeyCodeAdapter;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The SoundCheckScreen asks whether sounds should be enabled. The options are
 * "Yes", "No". After the answer the briefing screen is started.
 */
public class SoundCheckScreen extends Canvas implements Runnable {

	private AirCombat airCombat;
	private LevelCompleteCanvas levelCanvas;
	private Thread thread;
	private volatile boolean finished = false;

	private Image titleImage;
	private Image yesImage;
	private Image noImage;

	public SoundCheckScreen(final AirCombat airCombat) {
		this.airCombat = airCombat;
		// The briefing canvas is built before the title and option images. Its constructor clears
		// fonts and the image cache, so these images are made afterwards.
		levelCanvas = new LevelCompleteCanvas(airCombat, true,
				LevelCompleteCanvas.ALIGN__JUSTIFY);
		setFullScreenMode(true);

		titleImage = JBManager.getInstance().getTextImage(Constants.stringEnableSounds,
				Constants.stringFontOyun);
		yesImage = JBManager.getInstance().getTextImage(Constants.stringYes, Constants.stringFontOyun);
		noImage = JBManager.getInstance().getTextImage(Constants.stringNo, Constants.stringFontOyun);
	}

	public void show() {
		Display.getDisplay(airCombat).setCurrent(this);
		repaint();

		thread = new Thread(this);
		thread.start();
	}

	public void joinThread() {
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	protected void keyPressed(int keyCode) {
		int action = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);
		switch (action) {
		// right soft key: "NO"
		case -202: {
			MusicPlayer.getInstance().close();
			finished = true;
			break;
		}

		// left soft key: "YES"
		case -201: {
			MusicPlayer.getInstance().open();
			MusicPlayer.getInstance().playMusic();
			finished = true;
			break;
		}
		// Any key other than the left soft key closes the player, so only the left soft key turns
		// music on.
		default:
			MusicPlayer.getInstance().close();
			finished = true;
			break;
		}
	}

	protected void paint(Graphics g) {

		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.drawImage(titleImage, getWidth() / 2, getHeight() / 2,
				Graphics.VCENTER | Graphics.HCENTER);
		g.drawImage(yesImage, 0, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		g.drawImage(noImage, getWidth(), getHeight(), Graphics.BOTTOM
				| Graphics.RIGHT);
	}

	public void run() {
		while (!finished) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// These steps run on this screen's thread after the answer. joinThread blocks until the
		// briefing's repaint loop stops, and then the reference is dropped.
		levelCanvas.start();
		levelCanvas.joinThread();
		levelCanvas = null;
	}
}
