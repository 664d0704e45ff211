package applicationPackage;

import java.util.TimerTask;

/**
 * The class that animates the explosion of Enemy Units
 */
public class ExplosionEnemyTimer extends TimerTask 
{
	private int frame;
	public boolean explosionFinished;

	/**
	 * Constructor. 
	 */
	public ExplosionEnemyTimer() {
		frame = 0;
		explosionFinished = false;
	}

	public boolean isExplosionFinished() {
		return explosionFinished;
	}

	public void setExplosionFinished(boolean finished) {
		this.explosionFinished = finished;
	}

	/**
	 * Run the animation of the enemy Explosion animation
	 */
	public void run() 
	{
		// Reads the shared CollisionHandler sprite on every run. The task does not cancel itself:
		// after the last frame, later runs only increase the counter.
		if (frame < CollisionHandler.getExplosionSprite().getFrameSequenceLength() - 1) 
		{
			CollisionHandler.getExplosionSprite().nextFrame();
		}
		else if(frame == CollisionHandler.getExplosionSprite().getFrameSequenceLength() - 1)
		{
			// The finished flag is set once, when frame equals length-1. For example, with 8
			// frames that happens on the 8th run.
			explosionFinished = true;
			CollisionHandler.getExplosionSprite().setVisible(false);
		}

		frame++;
	}
}
