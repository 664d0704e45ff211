/*
 * Runs the game screen of a MIDP game: a thread drives level after level, and a per-frame loop
 * draws every game layer into the canvas's off-screen buffer and flushes it to the display. run()
 * is the outer loop: it may show a sound check screen, plays one level through executeGame(),
 * shows a level complete screen after a boss kill and advances currentLevel, until checkGameEnd()
 * reports death or the last boss beaten. executeGame() repeats paintAll() about every frameDelay
 * milliseconds while a separate WorldWarProcessor thread receives key input through
 * processor.currentMoveKeys and processor.currentActionKey. createLayers() and clearLayers() set
 * up and tear down per-level state held in the EnviromentGenerator, GameController,
 * CollisionHandler and UserPlane singletons. The public static fields are shared game state read
 * and written across these threads.
 */
package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.Constants;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;

import com.jarbull.jbf.JBAction;
import com.jarbull.jbf.JBGameCanvas;
import com.jarbull.jbf.JBManager;
import com.jarbull.jbf.util.KeyCodeAdapter;

import domainPackage.Location;
import domainPackage.UserPlane;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public class WorldWarCanvas
  extends JBGameCanvas
  implements Runnable
{
  /**
   * Target frame length in milliseconds; 50 gives at most about 20 frames per second.
   */
  private int frameDelay;
  public static boolean startScreen;
  /**
   * Volatile so that a write made on another thread is seen by the game loops, which test it on
   * every pass.
   */
  public static volatile boolean bossDead;
  public static boolean sameLevel;
  public static int planeState;
  /**
   * Level index that run() hands to LevelCreator before each level; it rises by one after each
   * boss kill below the last level.
   */
  public static int currentLevel;
  /**
   * Pre-rendered digit glyphs indexed by digit value, so entry 7 is the image of "7".
   */
  private final Image[] gameDigitImages;
  private final Image[] scoreDigitImages;
  private WorldWarProcessor processor;
  /**
   * Elapsed milliseconds of the most recent clearLayers() and createLayers() calls.
   */
  public static long clearLayersTime;
  public static long createLayersTime;
  private Location userLocation;
  public static LevelCreator levelCreator;
  public static AirCombat mainMidlet;
  public Sprite backGroundSprite;
  private TiledLayer backGroundLayer;
  private TiledLayer groundParticleLayer;
  /**
   * Obtained once; for a GameCanvas this draws into the off-screen buffer that flushGraphics()
   * copies to the screen.
   */
  private Graphics canvasGraphics;
  
  public WorldWarCanvas(AirCombat airCombat)
  {
    setFullScreenMode(true);
    mainMidlet = airCombat;
    
    levelCreator = new LevelCreator();
    
    this.frameDelay = 50;
    
    currentLevel = 0;
    planeState = 0;
    
    bossDead = false;
    sameLevel = false;
    
    startScreen = false;
    
    // Each digit is rendered once here so the score can be drawn every frame without building text
    // images.
    this.gameDigitImages = new Image[10];
    for (int i = 9; i >= 0; i--) {
      this.gameDigitImages[i] = JBManager.getInstance().getTextImage(Integer.toString(i), 
        Constants.stringFontOyun);
    }
    this.scoreDigitImages = new Image[10];
    for (int i = 9; i >= 0; i--) {
      this.scoreDigitImages[i] = JBManager.getInstance().getTextImage(Integer.toString(i), 
        Constants.stringFontScore);
    }
    this.canvasGraphics = getGraphics();
    
    // Starts the input processor thread before key routing is set up, so the processor exists when
    // checkKeys() or keyPressed() write to it.
    initializeProcessor();
    
    KeyCodeAdapter.getInstance().setCanvas(this);
  }
  
  public void paintBackGround(Graphics graphics)
  {
    // The y offset of screenBarHeight draws every layer manager below the status bar painted by
    // paintScreen().
    EnviromentGenerator.getInstance().managerBackGround.paint(graphics, 0, Constants.screenBarHeight);
    EnviromentGenerator.getInstance().managerGroundParticle.paint(graphics, 0, Constants.screenBarHeight);
  }
  
  public void paintGroundEnemy(Graphics graphics)
  {
    renderGroundEnemy(graphics);
  }
  
  public void paintCloudFirstLayer(Graphics graphics)
  {
    // Walking from the last index down means the cloud at index 0 is painted last and so sits on
    // top of the others in this layer.
    for (int i = GameController.getInstance().cloudListFirstLayer.getNoItems() - 1; i >= 0; i--) {
      GameController.getInstance().cloudListFirstLayer.retrieveCloud(i).getUnitSprite().paint(graphics);
    }
  }
  
  public void paintPlayerShadow(Graphics graphics)
  {
    GameController.getInstance().userShadow.getUnitSprite().paint(graphics);
  }
  
  public void paintAirEnemy(Graphics graphics)
  {
    renderAirEnemy(graphics);
  }
  
  public void paintFire(Graphics graphics)
  {
    GameController.getInstance().managerEnemyFire.paint(graphics, 0, Constants.screenBarHeight);
    GameController.getInstance().managerUserFire.paint(graphics, 0, Constants.screenBarHeight);
    // Each explosion sprite is drawn only when CollisionHandler currently holds one, which lets no
    // explosion be active.
    if (CollisionHandler.getExplosionSprite() != null) {
      CollisionHandler.getExplosionSprite().paint(graphics);
    }
    if (CollisionHandler.getExplosionBossSprite() != null) {
      CollisionHandler.getExplosionBossSprite().paint(graphics);
    }
    if (CollisionHandler.getExplosionUserSprite() != null) {
      CollisionHandler.getExplosionUserSprite().paint(graphics);
    }
  }
  
  public void paintPlayer(Graphics graphics)
  {
    renderPlayer(graphics);
  }
  
  public void paintCloudSecondLayer(Graphics graphics)
  {
    for (int i = GameController.getInstance().cloudListSecondLayer.getNoItems() - 1; i >= 0; i--) {
      GameController.getInstance().cloudListSecondLayer.retrieveCloud(i).getUnitSprite().paint(graphics);
    }
  }
  
  public void paintScreen(Graphics graphics)
  {
    // Anchor 0 is treated as top-left, so the bar image starts at the screen corner; the bars and
    // score are then drawn over it.
    graphics.drawImage(GameController.getInstance().barImage1, 0, 0, 0);
    renderGamePlayBars();
  }
  
  public void paintAll()
  {
    // Painter's order: each call draws over the earlier ones, so ground, low clouds, shadow, air
    // units, shots, player, high clouds and the status bar stack from back to front.
    paintBackGround(this.canvasGraphics);
    paintGroundEnemy(this.canvasGraphics);
    paintCloudFirstLayer(this.canvasGraphics);
    paintPlayerShadow(this.canvasGraphics);
    paintAirEnemy(this.canvasGraphics);
    paintFire(this.canvasGraphics);
    paintPlayer(this.canvasGraphics);
    paintCloudSecondLayer(this.canvasGraphics);
    paintScreen(this.canvasGraphics);
  }
  
  public void renderGamePlayBars()
  {
    // These draw to canvasGraphics directly, ignoring the Graphics passed to paintScreen().
    CollisionHandler.getInstance().getHitPointBar().paint(this.canvasGraphics);
    CollisionHandler.getInstance().getHealthBar().paint(this.canvasGraphics);
    CollisionHandler.getInstance().getBonusBar().paint(this.canvasGraphics);
    
    // Draw the score digit by digit using the prerendered digit images
    String scoreText = Integer.toString(CollisionHandler.getInstance().scorePoint);
    // Score digits start at x = 60, y = 7 with anchor 20 (TOP|LEFT); a score of 305 draws "3",
    // "0", "5" in turn, each x moved right by the previous glyph's width.
    int x = 60;
    for (int j = 0; j < scoreText.length(); j++)
    {
      int digit = Integer.parseInt(scoreText.substring(j, j + 1));
      this.canvasGraphics.drawImage(this.scoreDigitImages[digit], x, 7, 20);
      x += this.scoreDigitImages[digit].getWidth();
    }
    UserPlane.getInstance().userPlaneRazor.paint(this.canvasGraphics);
    UserPlane.getInstance().userRadar.paint(this.canvasGraphics);
  }
  
  public void renderPlayer(Graphics graphics)
  {
    // Nothing of the player is drawn while no UserPlane instance exists.
    if (UserPlane.getInstance() != null)
    {
      // Exactly four frames are taken from each smoke vector, so each must hold at least four
      // sprites; smoke is drawn under the plane and fire effects over it.
      for (int i = 0; i < 4; i++) {
        ((Sprite)UserPlane.getInstance().smokeFrames1.elementAt(i)).paint(graphics);
      }
      for (int i = 0; i < 4; i++) {
        ((Sprite)UserPlane.getInstance().smokeFrames2.elementAt(i)).paint(graphics);
      }
      UserPlane.getInstance().getUnitSprite().paint(graphics);
      UserPlane.getInstance().userPlaneFireEffect1.paint(graphics);
      UserPlane.getInstance().userPlaneFireEffect2.paint(graphics);
    }
  }
  
  public void renderGroundEnemy(Graphics graphics)
  {
    GameController.getInstance().managerGroundPlane.paint(graphics, 0, Constants.screenBarHeight);
    GameController.getInstance().managerBonusPlane.paint(graphics, 0, Constants.screenBarHeight);
  }
  
  public void renderAirEnemy(Graphics graphics)
  {
    GameController.getInstance().managerBossPlane.paint(graphics, 0, Constants.screenBarHeight);
    GameController.getInstance().managerEnemyPlane.paint(graphics, 0, Constants.screenBarHeight);
  }
  
  public void adjustGamePlayBars()
  {
    // Fixed screen positions for the status bar widgets; only the hit point bar is also sized and
    // made visible here.
    CollisionHandler.getInstance().hitPointBar.setLocation(190, 18);
    CollisionHandler.getInstance().hitPointBar.setSize(44, 6);
    CollisionHandler.getInstance().hitPointBar.setVisible(true);
    
    CollisionHandler.getInstance().healthBar.setLocation(160, 16);
    CollisionHandler.getInstance().bonusBar.setLocation(195, 8);
    
    UserPlane.getInstance().userRadar.setPosition(8, 1);
  }
  
  public void checkKeys(int keyStates)
  {
    // The keyStates argument is not used; the movement bitmask is read afresh from getKeyStates()
    // and handed to the processor thread.
    this.processor.currentMoveKeys = getKeyStates();
  }
  
  public void keyPressed(int keyCode)
  {
    // Action keys arrive as key events, not polled state, and are translated by KeyCodeAdapter
    // before the processor reads them.
    this.processor.currentActionKey = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);
  }
  
  public void createLayers()
  {
    long startTime = System.currentTimeMillis();
    
    this.backGroundLayer = EnviromentGenerator.getInstance().createBackGroundBoard();
    // The ground particle map is built for the level LevelCreator reports, starting from the
    // current groundLayerIndex, which clearLayers() resets to 10.
    this.groundParticleLayer = EnviromentGenerator.getInstance().createGroundParticleBoard(EnviromentGenerator.getInstance().createGroundParticleMap(EnviromentGenerator.getInstance().groundLayerIndex, LevelCreator.getCurrentLevel()));
    // Managers are created only when both are null, as after clearManagers(); otherwise the new
    // layers are appended to the existing managers.
    if ((EnviromentGenerator.getInstance().managerBackGround == null) && (EnviromentGenerator.getInstance().managerGroundParticle == null)) {
      EnviromentGenerator.getInstance().createBackGroundManagers();
    }
    EnviromentGenerator.getInstance().managerBackGround.append(this.backGroundLayer);
    EnviromentGenerator.getInstance().managerGroundParticle.append(this.groundParticleLayer);
    
    adjustGamePlayBars();
    
    // Timing is measured in milliseconds with System.currentTimeMillis().
    createLayersTime = (System.currentTimeMillis() - startTime);
  }
  
  public void clearLayers()
  {
    long startTime = System.currentTimeMillis();
    int i;
    if ((EnviromentGenerator.getInstance().managerBackGround != null) && (EnviromentGenerator.getInstance().managerGroundParticle != null))
    {
      // Removing from the highest index down keeps the remaining indices valid as each layer is
      // taken out.
      for (i = EnviromentGenerator.getInstance().managerBackGround.getSize() - 1; i >= 0; i--) {
        EnviromentGenerator.getInstance().managerBackGround.remove(EnviromentGenerator.getInstance().managerBackGround.getLayerAt(i));
      }
      for (i = EnviromentGenerator.getInstance().managerGroundParticle.getSize() - 1; i >= 0; i--) {
        EnviromentGenerator.getInstance().managerGroundParticle.remove(EnviromentGenerator.getInstance().managerGroundParticle.getLayerAt(i));
      }
    }
    for (i = GameController.getInstance().managerBossPlane.getSize() - 1; i >= 0; i--) {
      GameController.getInstance().managerBossPlane.remove(GameController.getInstance().managerBossPlane.getLayerAt(i));
    }
    for (i = GameController.getInstance().managerEnemyPlane.getSize() - 1; i >= 0; i--) {
      GameController.getInstance().managerEnemyPlane.remove(GameController.getInstance().managerEnemyPlane.getLayerAt(i));
    }
    for (i = GameController.getInstance().managerGroundPlane.getSize() - 1; i >= 0; i--) {
      GameController.getInstance().managerGroundPlane.remove(GameController.getInstance().managerGroundPlane.getLayerAt(i));
    }
    for (i = GameController.getInstance().managerBonusPlane.getSize() - 1; i >= 0; i--) {
      GameController.getInstance().managerBonusPlane.remove(GameController.getInstance().managerBonusPlane.getLayerAt(i));
    }
    for (i = GameController.getInstance().managerEnemyFire.getSize() - 1; i >= 0; i--) {
      GameController.getInstance().managerEnemyFire.remove(GameController.getInstance().managerEnemyFire.getLayerAt(i));
    }
    for (i = GameController.getInstance().managerUserFire.getSize() - 1; i >= 0; i--) {
      GameController.getInstance().managerUserFire.remove(GameController.getInstance().managerUserFire.getLayerAt(i));
    }
    // Each enemy, ground and boss unit has its timer cancelled before removal, so it does no
    // further scheduled work after the level is cleared.
    for (i = GameController.getInstance().enemyPlaneList.getNoItems() - 1; i >= 0; i--)
    {
      GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(i).getTimer().cancel();
      GameController.getInstance().enemyPlaneList.deleteEnemyPlaneByIndex(i);
    }
    for (i = GameController.getInstance().groundUnitList.getNoItems() - 1; i >= 0; i--)
    {
      GameController.getInstance().groundUnitList.retrieveGroundUnit(i).getTimer().cancel();
      GameController.getInstance().groundUnitList.deleteGroundUnitIndex(i);
    }
    for (i = GameController.getInstance().bossPlaneList.getNoItems() - 1; i >= 0; i--)
    {
      GameController.getInstance().bossPlaneList.retrieveBossUnit(i).getTimer().cancel();
      GameController.getInstance().bossPlaneList.deleteBossIndex(i);
    }
    for (i = GameController.getInstance().bonusList.getNoItems() - 1; i >= 0; i--) {
      GameController.getInstance().bonusList.deleteBonusByIndex(i);
    }
    for (i = GameController.getInstance().UserFireList.getNoItems() - 1; i >= 0; i--) {
      GameController.getInstance().UserFireList.deleteFireIndex(i);
    }
    for (i = GameController.getInstance().EnemyFireList.getNoItems() - 1; i >= 0; i--) {
      GameController.getInstance().EnemyFireList.deleteFireIndex(i);
    }
    for (i = GameController.getInstance().cloudListFirstLayer.getNoItems() - 1; i >= 0; i--) {
      GameController.getInstance().cloudListFirstLayer.deleteCloudByIndex(i);
    }
    for (i = GameController.getInstance().cloudListSecondLayer.getNoItems() - 1; i >= 0; i--) {
      GameController.getInstance().cloudListSecondLayer.deleteCloudByIndex(i);
    }
    // Layer indices go back to 10, the starting value the next createLayers() uses for the ground
    // map.
    EnviromentGenerator.getInstance().groundLayerIndex = 10;
    EnviromentGenerator.getInstance().groundUnitLayerIndex = 10;
    CollisionHandler.getInstance().clearAnimationTimers();
    
    // Defence, the hit point bar, bonus and weapon heat are reset, while health carries over: it
    // is set to its own current value and the health bar is synced to it.
    UserPlane.getInstance().setDefense(100);
    UserPlane.getInstance().setHealth(UserPlane.getInstance().getHealth());
    CollisionHandler.getInstance().getHitPointBar().setValue(100);
    CollisionHandler.getInstance().getHealthBar().setValue(UserPlane.getInstance().getHealth());
    CollisionHandler.getInstance().getBonusBar().setValue(0);
    UserPlane.getInstance().weaponOverHeat = 0;
    
    // Put the player's plane back at the bottom centre of the screen
    this.userLocation = new Location(120 - UserPlane.getInstance().getUnitSprite().getWidth() / 2, Constants.Y_HIGH_BOUND - UserPlane.getInstance().getUnitSprite().getHeight(), UserPlane.getInstance().getUnitSprite().getWidth(), UserPlane.getInstance().getUnitSprite().getHeight());
    // The location above centres the sprite on x = 120, e.g. a 30-pixel-wide sprite gets x = 105,
    // and puts its bottom edge at Y_HIGH_BOUND.
    UserPlane.getInstance().setLocation(this.userLocation, UserPlane.getInstance().getUnitSprite());
    
    clearLayersTime = (System.currentTimeMillis() - startTime);
  }
  
  public void clearManagers()
  {
    // Setting both managers to null makes the next createLayers() build fresh ones.
    EnviromentGenerator.getInstance().managerBackGround = null;
    EnviromentGenerator.getInstance().managerGroundParticle = null;
    
    this.backGroundLayer = null;
    this.groundParticleLayer = null;
  }
  
  public void initializeProcessor()
  {
    if (this.processor != null) {
      // The old processor is only flagged with killThread; a new processor thread is started
      // straight after without waiting for the old one.
      this.processor.killThread = true;
    }
    this.processor = new WorldWarProcessor();
    this.processor.start();
  }
  
  // Once the player is dead or the final boss is beaten, saves the scores and shows the top score screen
  private boolean checkGameEnd()
  {
    // The game ends only if the player is dead, or if the boss is dead on Constants.lastLevel; a
    // boss kill on an earlier level returns false so run() continues.
    if ((!CollisionHandler.getInstance().isUserDead()) && ((!bossDead) || (LevelCreator.getCurrentLevel() != Constants.lastLevel))) {
      return false;
    }
    JBManager.getInstance().gameSettings.putAndSave("score:mylast", Integer.toString(CollisionHandler.getInstance().scorePoint));
    try
    {
      // If reading or parsing the stored top score throws, for example when no number is stored,
      // the catch below saves the current score as the top score.
      int topScore = Integer.parseInt(JBManager.getInstance().gameSettings.get("score:mytop"));
      if (topScore < CollisionHandler.getInstance().scorePoint) {
        JBManager.getInstance().gameSettings.putAndSave("score:mytop", Integer.toString(CollisionHandler.getInstance().scorePoint));
      }
    }
    catch (Exception e)
    {
      JBManager.getInstance().gameSettings.putAndSave("score:mytop", Integer.toString(CollisionHandler.getInstance().scorePoint));
    }
    // Removing the saved level and score drops the saved progress once the game has ended.
    JBManager.getInstance().gameSettings.remove("lastLevel");
    JBManager.getInstance().gameSettings.remove("lastScore");
    
    // Returning true after queuing the top score action ends the loop in run().
    mainMidlet.openPauseMenu();
    JBManager.getInstance().addAction(new JBAction(this, "TOP:T0"));
    mainMidlet.d();
    
    return true;
  }
  
  public void executeGame()
  {
    // A frame loop lasts one level: it stops when the app stops running, the boss dies, the player
    // dies or a restart is requested.
    while ((AirCombat.isRunning) && (!bossDead) && (!CollisionHandler.getInstance().isUserDead()) && (!AirCombat.restartApp))
    {
      long frameStart = System.currentTimeMillis();
      if (!AirCombat.pauseApp)
      {
        // Movement input is polled only while defence is above zero.
        if (UserPlane.getInstance().getDefence() > 0) {
          checkKeys(getKeyStates());
        }
        paintAll();
        flushGraphics();
      }
      try
      {
        // Sleeps for the rest of the frame: a frame that took 18 ms sleeps 32 ms, one that took 70
        // ms sleeps 0. While paused nothing is drawn but the loop still waits each frame.
        long sleepTime = Math.max(0L, this.frameDelay - System.currentTimeMillis() + frameStart);
        Thread.sleep(sleepTime);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
  }
  
  public void run()
  {
    // checkGameEnd() runs before each level, so a game that has ended saves its scores and stops
    // here rather than starting another level.
    while ((AirCombat.startApp) && (!checkGameEnd()))
    {
      // At level 0 with a live player, the sound check screen is shown and joinThread() blocks
      // this thread until that screen is finished.
      if ((LevelCreator.getCurrentLevel() == 0) && (!CollisionHandler.getInstance().isUserDead()))
      {
        startScreen = true;
        SoundCheckScreen soundCheckScreen = new SoundCheckScreen(mainMidlet);
        soundCheckScreen.show();
        soundCheckScreen.joinThread();
      }
      // currentLevel is pushed into LevelCreator before each level, so a change made to it
      // elsewhere takes effect at the next pass.
      LevelCreator.setCurrentLevel(currentLevel);
      executeGame();
      // A level complete screen appears only for a boss kill below the last level; the last
      // level's boss is handled by checkGameEnd() on the next pass.
      if ((bossDead) && (LevelCreator.getCurrentLevel() != Constants.lastLevel))
      {
        LevelCompleteCanvas levelCompleteCanvas = new LevelCompleteCanvas(mainMidlet, true, LevelCompleteCanvas.ALIGN__JUSTIFY);
        levelCompleteCanvas.start();
        levelCompleteCanvas.joinThread();
        currentLevel += 1;
      }
    }
  }
}
