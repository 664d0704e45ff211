/*
 * Keeps ExplosionBossTimer tasks in a Vector in insertion order, addressed by index. Removal by
 * index cancels the task; removal by object does not.
 */
package applicationPackage;

import java.util.TimerTask;
import java.util.Vector;

/*
 * A utility class to store the timer tasks associated with the explosion animations.
 */
public class BossTimerTaskList 
{
	private Vector timerTasks;
	
	public BossTimerTaskList() {
		timerTasks = new Vector();
	}
	
	public int getNoItems() {
		return timerTasks.size();
	}
	
	public void addTimerTask(ExplosionBossTimer t) {
		timerTasks.addElement(t);
	}
	
	public void deleteTimerTask(ExplosionBossTimer t) {
		// indexOf gives -1 for a task not in the list, and removeElementAt(-1) then throws.
		timerTasks.removeElementAt(timerTasks.indexOf(t));
	}
	
	public void deleteTimerTaskByIndex(int idx) {
		ExplosionBossTimer t = (ExplosionBossTimer) timerTasks.elementAt(idx);
		t.cancel();
		timerTasks.removeElementAt(idx);
	}
	
	public TimerTask retrieveTimerTask(int idx) {
		// A bad index is caught here, so this returns null instead of throwing.
		try {
			ExplosionBossTimer t = (ExplosionBossTimer) timerTasks.elementAt(idx);
			return t;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public void cancelTimerTaskByIndex(int idx) {
		ExplosionBossTimer t = (ExplosionBossTimer) timerTasks.elementAt(idx);
		t.cancel();
	}
}
