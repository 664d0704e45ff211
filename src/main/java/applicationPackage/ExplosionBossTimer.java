package applicationPackage;

import java.util.TimerTask;

/**
 * The class that animates the explosion of the Boss
 */
public class ExplosionBossTimer extends TimerTask 
{
	private int frame;
	public static boolean explosionFinished;
	public static boolean explosionStarted;

	/**
	 * Constructor
	 */
	public ExplosionBossTimer() {
		frame = 0;
		explosionFinished = false;
		explosionStarted = false;

	}

	public boolean isBossExplosionFinished() {
		return explosionFinished;
	}

	public void setBossExplosionFinished(boolean finished) {
		explosionFinished = finished;
	}

	/**
	 * Run the explosion animation of the Boss when the plane was destroyed
	 */
	public void run() 
	{
		// The local frame counter, not the sprite's current frame, decides when to stop. This
		// assumes the shared sprite starts at frame 0.
		if (frame < CollisionHandler.getExplosionBossSprite().getFrameSequenceLength() - 1) 
		{
			explosionStarted = true;
			CollisionHandler.getExplosionBossSprite().nextFrame();

		}
		else if (frame == CollisionHandler.getExplosionBossSprite().getFrameSequenceLength() - 1) 
		{
			explosionFinished = true;
			CollisionHandler.getExplosionBossSprite().setVisible(false);
			// The task cancels itself once the last frame is reached, so the timer stops running
			// it.
			cancel();
		}

		frame++;
	}
}
