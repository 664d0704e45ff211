package applicationPackage;

import java.util.TimerTask;

/**
 * One-shot signal: after 5000 ms it marks the creator ready to end the level.
 */
class LevelCreatorTask1 extends TimerTask {
	private final LevelCreator creator;
	LevelCreatorTask1(final LevelCreator creator) { this.creator = creator;}
	
	/**
	 * Runs on the Timer thread; cancel() stops this task from running again.
	 */
	@Override
	public void run() {creator.setAction(true);cancel();
	}
}
