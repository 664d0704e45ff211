package applicationPackage;

import java.util.TimerTask;

class LevelCreatorTask2 extends TimerTask {
	private final LevelCreator creator;
	LevelCreatorTask2(final LevelCreator creator) { this.creator = creator;}
	
	/**
	 * Runs on the Timer thread; sets action, then cancels this one-shot task.
	 */
	@Override
	public void run() {creator.setAction(true);
		
		cancel();
	}
}
