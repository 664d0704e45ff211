package applicationPackage;

import javax.microedition.lcdui.game.Sprite;

/**
 * The class that animates the explosion of Enemy Units
 */
public class ExplosionBombard implements Runnable {

	private Sprite sprite;

	private boolean finished;

	private Thread thread;

	/**
	 * Constructor. 
	 */
	public ExplosionBombard(Sprite s) {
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
	 * Run the animation of the enemy Explosion animation
	 */
	public void run() 
	{
		// Steps one frame every 500 ms. After the last frame the sprite is hidden and the thread
		// ends, so the thread lives about (frames x 500) ms.
		while (!finished) 
		{
			if (sprite.getFrame() < sprite.getFrameSequenceLength() - 1) 
			{
				sprite.nextFrame();
			}
			else 
			{
				sprite.setVisible(false);
				finished = true;
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
