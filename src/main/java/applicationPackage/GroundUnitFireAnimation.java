package applicationPackage;

import javax.microedition.lcdui.game.Sprite;

/**
 * The class that animates the fire of Ground Units
 */
public class GroundUnitFireAnimation implements Runnable {
	
	private Sprite sprite;
	
	private boolean finished;
	
	private Thread thread;

	public GroundUnitFireAnimation(Sprite s) {
		sprite = s;
		finished = false;
	}

	/**
	 * Starting point for the animation
	 */
	public void start() {
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * Run the animation of the enemy fire animation
	 */
	public void run() {
		// Steps one frame every 150 ms. After the last frame it rewinds to frame 0 so the sprite
		// rests on its first frame, then the thread ends.
		while (!finished) {
			if (sprite.getFrame() < sprite.getFrameSequenceLength() - 1) {
				sprite.nextFrame();
			}
			else {
				sprite.setFrame(0);
				finished = true;
			}
			try {
				Thread.sleep(150);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
