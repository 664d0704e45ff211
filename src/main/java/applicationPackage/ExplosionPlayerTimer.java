package applicationPackage;

import java.util.TimerTask;

/**
 * The class that animates the explosion of the player's plane
 */
public class ExplosionPlayerTimer extends TimerTask 
{
	private int frame;
	public boolean explosionFinished;

	/**
	 * Constructor. 
	 */
	public ExplosionPlayerTimer() {
		frame = 0;
		explosionFinished = false;
	}

	public boolean isPlayerExplosionFinished() {
		return explosionFinished;
	}

	/**
	 * Run the animation of the player Explosion animation
	 */
	public void run() 
	{
		// Steps the shared player explosion sprite; after the last frame it is hidden and the
		// finished flag is set once.
		if (frame < CollisionHandler.getExplosionUserSprite().getFrameSequenceLength() - 1) 
		{
			// Frames 0 to length - 2 each step the sprite once, which leaves it on its last frame.
			CollisionHandler.getExplosionUserSprite().nextFrame();
		}
		else if(frame == CollisionHandler.getExplosionUserSprite().getFrameSequenceLength() - 1)
		{
			explosionFinished = true;
			CollisionHandler.getExplosionUserSprite().setVisible(false);
		}

		// frame keeps rising past the last index, so later runs match neither branch and change
		// nothing.
		frame++;
	}
}
