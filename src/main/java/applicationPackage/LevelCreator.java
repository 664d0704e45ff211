/*
 * Drives level progression by scrolling the background and ground layers and spawning ground
 * units, clouds, and enemy or boss plane patterns. The spawns are chosen by the current level and
 * the screen index held by EnviromentGenerator. Levels 0 to 7 share one script shape: screens up
 * to 10 get ground units and clouds, screens 2 to 9 add one enemy pattern each, screen 10 brings a
 * boss pattern, and past screen 10 the code waits for the boss list to empty. Ending a level is a
 * hand-off across several calls: an empty boss list starts a 5000 ms Timer, the timer thread sets
 * action, the next call turns action into bossTime, and the call after that advances currentLevel
 * and resets the screen to 0. currentLevel and bossTime are static, so every instance and every
 * caller of the static accessors see the same values.
 */
package applicationPackage;

import java.util.Timer;
import java.util.TimerTask;

import mainPackage.WorldWarCanvas;

/**
 * Per-instance timer state (schedule, levelTimer, action) sits beside static level state
 * (currentLevel, bossTime) that all instances share.
 */
public class LevelCreator {
	/**
	 * Selects which level script generateLevel runs. Only the values 0 to 7 have a block, so any
	 * other value leaves a call with just the boss-end check.
	 */
	public static int currentLevel = 0;
	public int currentScreen = 0 ;
	/**
	 * Guard so only one end-of-level timer is started per level. It is set to 1 when the timer is
	 * scheduled past screen 10, and back to 0 only when the boss-end block moves to the next
	 * level.
	 */
	public int schedule = 0 ;
	/**
	 * Holds the Timer that fires LevelEndTask. It is null before the first schedule and after the
	 * boss-end block cancels it; cancelling also ends the Timer's background thread.
	 */
	private Timer levelTimer;
	/**
	 * True once the end-of-level delay has elapsed and been consumed. While it holds, and the
	 * player is alive with no bosses left, the next generateLevel call advances the level.
	 */
	public static boolean bossTime = false;
	/**
	 * Written by a timer thread and read by the game loop, so it is volatile.
	 */
	public volatile boolean action = false;
	
	
	
	/**
	 * Resets the shared static level state, so creating another instance restarts progression at
	 * level 0 for every reader of these fields.
	 */
	public LevelCreator() {
		currentLevel = 0;
		bossTime = false;
	}
	
	/**
	 * One-shot signal: after 5000 ms it marks the creator ready to end the level. It runs on the
	 * Timer thread; cancel() stops it from running again.
	 */
	private class LevelEndTask extends TimerTask {
		public void run() {
			setAction(true);
			cancel();
		}
	}
	
	/**
	 * Static read of the shared level; generateLevel uses it for every level comparison.
	 */
	public static int getCurrentLevel() {
		return currentLevel;
	}


	/**
	 * Writes the shared level with no range check; a value outside 0 to 7 leaves generateLevel
	 * with no level script to run.
	 */
	public static void setCurrentLevel(int currentLevel) {
		LevelCreator.currentLevel = currentLevel;
	}

	/**
	 * generateLevel reads the field directly rather than through this accessor, and clears it in
	 * the same call that raises bossTime.
	 */
	public boolean isAction() {
		return action;
	}


	/**
	 * Called by LevelEndTask on the timer thread to raise the signal that generateLevel later
	 * consumes.
	 */
	public void setAction(boolean action) {
		this.action = action;
	}

	/**
	 * Runs one step of the level script. The boss-end check comes first, so when it advances the
	 * level, the block for the new level runs in this same call starting at screen 0. The level
	 * blocks are separate ifs rather than else-ifs, and at most one matches because currentLevel
	 * is not changed inside them.
	 */
	public void generateLevel(){
		
		// All three must hold: the end delay has been consumed (bossTime), the player is alive,
		// and no boss planes remain. If the player is dead, bossTime stays true and the level does
		// not advance until the condition holds on a later call.
		if(bossTime == true && CollisionHandler.getInstance().isUserDead()==false && GameController.getInstance().bossPlaneList.getNoItems()  == 0){
			// Asks the JVM to run a garbage collection at the level boundary; the JVM may treat
			// this only as a hint.
			Runtime.getRuntime().gc();
			// Shared flag for the canvas code; this class only ever sets it and never clears it.
			WorldWarCanvas.bossDead = true;
			// Re-arms the one-timer-per-level guard so the next level's end delay can be
			// scheduled.
			schedule = 0;
			// Cancelling ends the Timer's thread, and nulling it means a fresh Timer is created at
			// the next level end.
			if(levelTimer != null){
				levelTimer.cancel();
				levelTimer = null;
			}
			// On the last level the index stays put, so the screen reset below makes that level's
			// script run again from screen 0. Example: finishing level 3 when it is not the last
			// moves currentLevel to 4, and the level 4 block runs later in this same call.
			if(getCurrentLevel() != Constants.lastLevel){currentLevel++;}
			// Screen 0 restarts the script. Clearing bossTime keeps this block from running again
			// until the next level's end delay completes.
			EnviromentGenerator.getInstance().setCurrentScreen(0);bossTime=false;
		} 
		// Level 0 script. Screens 0 and 1 spawn only ground units and clouds, screens 2 to 9 add
		// one enemy pattern each, and screen 10 adds enemy pattern 5 plus boss pattern 3.
		if(getCurrentLevel() == 0){
			
			// The background is held only on calls where the timer's signal is set but not yet
			// consumed. The branch past screen 10 clears the signal again within the same call.
			if(action == false){
				EnviromentGenerator.getInstance().moveBackGroundBoard();
			}
			 // Ground particles keep moving on every call, even while the background is held.
			 EnviromentGenerator.getInstance().moveGroundParticleBoard();
			// Ground units and clouds are generated for screens 0 through 10 only; past screen 10
			// only the boss wait runs.
			if(EnviromentGenerator.getInstance().getCurrentScreen() <= 10){
				// Builds the ground unit map from the generator's current layer index and this
				// level, then spawns units from that map.
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
				GameController.getInstance().generateCloudFirstRandom();
				GameController.getInstance().generateCloudSecondRandom();
			}
			// Screen 1 adds no planes; screen 0 matches none of these branches either.
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){ 
				
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				GameController.getInstance().generateEnemyPlanePattern(5);
				GameController.getInstance().generateBossPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() > 10){
				// Starts the 5000 ms end delay once. schedule goes from 0 to 1 here, so later
				// calls past screen 10 skip this block even while the timer is still pending.
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					// When schedule is 0, any earlier timer has already been cancelled by the
					// boss-end block, so no other level timer is left running.
					levelTimer = new Timer();
					levelTimer.schedule(new LevelEndTask(), 5000);
					schedule++;
				}
				// Consumes the timer's signal: action goes back to false and bossTime is raised,
				// so the check at the top of the next call can advance the level. Example: the
				// boss list empties at screen 11 and the timer starts; about 5000 ms later one
				// call sees action and sets bossTime, and the following call moves to the next
				// level.
				if(action){bossTime = true;action=false;}
			}
		}
		// Level 1 script, same shape as level 0. Screens 2 to 9 use enemy patterns 1, 5 and 10,
		// and screen 10 spawns boss pattern 2 with no enemy pattern.
		if(getCurrentLevel() == 1){
			
			if(action == false){
				EnviromentGenerator.getInstance().moveBackGroundBoard();
			}
			 EnviromentGenerator.getInstance().moveGroundParticleBoard();
			// As in every level, this gate stops ground units and clouds once the screen index
			// passes 10.
			if(EnviromentGenerator.getInstance().getCurrentScreen() <= 10){
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
				GameController.getInstance().generateCloudFirstRandom();
				GameController.getInstance().generateCloudSecondRandom();
			}
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){ 
				
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(1);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(10);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(1);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(10);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(1);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(10);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				// Only the boss pattern is spawned here, so the end wait past screen 10 depends on
				// bosses alone.
				GameController.getInstance().generateBossPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() > 10){

				// Same one-shot end delay as level 0, guarded by the shared schedule counter.
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					levelTimer = new Timer();
					levelTimer.schedule(new LevelEndTask(), 5000);
					schedule++;
				}
				if(action){bossTime = true;action=false;}
			}
		}
		// Level 2 script: enemy patterns 8, 5 and 2 on screens 2 to 9, and boss pattern 1 alone on
		// screen 10.
		if(getCurrentLevel() == 2){
			
			if(action == false){
				EnviromentGenerator.getInstance().moveBackGroundBoard();
			}
			 EnviromentGenerator.getInstance().moveGroundParticleBoard();
			if(EnviromentGenerator.getInstance().getCurrentScreen() <= 10){
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
				GameController.getInstance().generateCloudFirstRandom();
				GameController.getInstance().generateCloudSecondRandom();
			}
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){ 
				
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(8);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(8);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(8);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				GameController.getInstance().generateBossPlanePattern(1);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() > 10){

				// The timer starts only when no boss plane remains and no timer has been scheduled
				// for this level yet.
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					levelTimer = new Timer();
					levelTimer.schedule(new LevelEndTask(), 5000);
					schedule++;
				}
				// Raises bossTime for the boss-end check at the top of the next call.
				if(action){bossTime = true;action=false;}
			}
		}
		// Level 3 script: enemy patterns 6, 5 and 9 on screens 2 to 9, and boss pattern 3 alone on
		// screen 10.
		if(getCurrentLevel() == 3){

			if(action == false){
				EnviromentGenerator.getInstance().moveBackGroundBoard();
			}
			 EnviromentGenerator.getInstance().moveGroundParticleBoard();
			if(EnviromentGenerator.getInstance().getCurrentScreen() <= 10){
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
				GameController.getInstance().generateCloudFirstRandom();
				GameController.getInstance().generateCloudSecondRandom();
			}
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){ 
				
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(6);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(9);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(6);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(9);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(6);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(9);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				GameController.getInstance().generateBossPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() > 10){

				// Same end-delay guard; a boss still in the list keeps schedule at 0 and the level
				// running past screen 10.
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					levelTimer = new Timer();
					levelTimer.schedule(new LevelEndTask(), 5000);
					schedule++;
				}
				if(action){bossTime = true;action=false;}
			}
		}
		// Level 4 script: the same enemy patterns as level 0 on screens 2 to 9, but screen 10
		// spawns boss pattern 2 with no enemy pattern.
		if(getCurrentLevel() == 4){

			if(action == false){
				EnviromentGenerator.getInstance().moveBackGroundBoard();
			}
			 EnviromentGenerator.getInstance().moveGroundParticleBoard();
			if(EnviromentGenerator.getInstance().getCurrentScreen() <= 10){
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
				GameController.getInstance().generateCloudFirstRandom();
				GameController.getInstance().generateCloudSecondRandom();
			}
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){ 
				
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				GameController.getInstance().generateBossPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() > 10){

				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					levelTimer = new Timer();
					levelTimer.schedule(new LevelEndTask(), 5000);
					schedule++;
				}
				if(action){bossTime = true;action=false;}
			}
		}
		// Level 5 script: enemy patterns 2, 5 and 8 on screens 2 to 9, and boss pattern 1 alone on
		// screen 10.
		if(getCurrentLevel() == 5){

			if(action == false){
				EnviromentGenerator.getInstance().moveBackGroundBoard();
			}
			 EnviromentGenerator.getInstance().moveGroundParticleBoard();
			if(EnviromentGenerator.getInstance().getCurrentScreen() <= 10){
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
				GameController.getInstance().generateCloudFirstRandom();
				GameController.getInstance().generateCloudSecondRandom();
			}
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){ 
				
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(8);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(8);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(8);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				GameController.getInstance().generateBossPlanePattern(1);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() > 10){

				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					levelTimer = new Timer();
					levelTimer.schedule(new LevelEndTask(), 5000);
					schedule++;
				}
				// Clearing action here also lets the background resume scrolling on the next call.
				if(action){bossTime = true;action=false;}
			}
		}
		// Level 6 script: the same spawns as level 3, with enemy patterns 6, 5 and 9 and boss
		// pattern 3 on screen 10.
		if(getCurrentLevel() == 6){

			if(action == false){
				EnviromentGenerator.getInstance().moveBackGroundBoard();
			}
			 EnviromentGenerator.getInstance().moveGroundParticleBoard();
			if(EnviromentGenerator.getInstance().getCurrentScreen() <= 10){
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
				GameController.getInstance().generateCloudFirstRandom();
				GameController.getInstance().generateCloudSecondRandom();
			}
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){ 
				
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(6);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(9);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(6);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(9);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(6);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(9);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				GameController.getInstance().generateBossPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() > 10){

				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					levelTimer = new Timer();
					levelTimer.schedule(new LevelEndTask(), 5000);
					schedule++;
				}
				if(action){bossTime = true;action=false;}
			}
		}
		// Level 7 script: the same enemy patterns as level 1, while screen 10 adds enemy pattern 8
		// together with boss pattern 2. No block follows, so a currentLevel above 7 leaves each
		// call with only the boss-end check.
		if(getCurrentLevel() == 7){

			if(action == false){
				EnviromentGenerator.getInstance().moveBackGroundBoard();
			}
			 EnviromentGenerator.getInstance().moveGroundParticleBoard();
			if(EnviromentGenerator.getInstance().getCurrentScreen() <= 10){
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
				GameController.getInstance().generateCloudFirstRandom();
				GameController.getInstance().generateCloudSecondRandom();
			}
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){ 
				
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(1);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(10);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(1);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(10);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(1);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(10);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				// Like level 0, this level spawns regular enemies alongside the boss on screen 10.
				GameController.getInstance().generateEnemyPlanePattern(8);
				GameController.getInstance().generateBossPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() > 10){

				// Only the boss list is counted, so enemies still alive from screen 10 do not hold
				// back the end delay.
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					levelTimer = new Timer();
					levelTimer.schedule(new LevelEndTask(), 5000);
					schedule++;
				}
				// Last point where the timer's signal is consumed. If the player is alive and no
				// bosses remain, the top of the next call then changes the level, or replays it
				// from screen 0 when Constants.lastLevel is already reached.
				if(action){bossTime = true;action=false;}
			}
		}
	}
}
