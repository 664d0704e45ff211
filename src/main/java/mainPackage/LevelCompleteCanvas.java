/*
 * Draws one of two screens on a single GameCanvas, chosen by WorldWarCanvas.startScreen. The
 * briefing splits the story text into word images that scroll up inside a clipped text area. The
 * summary shows the level, the score and a key prompt. The constructor renders each word, and
 * layoutLines gives each word an x and y for the chosen alignment. start shows the canvas and runs
 * a thread that repaints every 50 ms. Any key rebuilds the game layers, sets finished to end that
 * loop, and passDeterminedLevel hands the display back to AirCombat.canvas.
 */
package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.Constants;
import applicationPackage.EnviromentGenerator;
import applicationPackage.ExplosionBossTimer;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;

import com.jarbull.jbf.JBAction;
import com.jarbull.jbf.JBManager;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The LevelCompleteCanvas shows the scrolling briefing text before the game
 * starts and the mission summary after a level is completed.
 */
public class LevelCompleteCanvas extends GameCanvas implements Runnable {

	private Thread thread;
	private AirCombat airCombat;

	// align types
	public static final byte ALIGN__LEFT = 0;
	public static final byte ALIGN__CENTER = 1;
	public static final byte ALIGN__RIGHT = 2;
	public static final byte ALIGN__JUSTIFY = 3;

	// background needed
	private final Image background;

	// text data is stored here
	private final Image lineImages[];

	// space image
	private final Image spaceImage;

	// skip image
	private final Image skipImage;

	// used to show which level just completed
	private Image missionImage;
	private Image pressKeyImage;
	private Image scoreImage;

	// positions for scrolling
	private int positions[][];

	/**
	 * Holds the clip x, y, width and height so that paint can restore the clip after drawing
	 * inside the text area.
	 */
	private int clipBounds[];

	// y location of text
	private int textY;

	// align type
	private byte align;

	// thread controller
	private boolean finished = false;

	private int screenWidth;
	private int screenHeight;

	public LevelCompleteCanvas(AirCombat airCombat, boolean load,
			final byte align) {
		super(false);
		setFullScreenMode(true);
		this.airCombat = airCombat;
		this.align = align;
		screenWidth = getWidth();
		screenHeight = getHeight();
		// Text starts at y 290, the lower drawing limit used in paint, so the first words appear
		// from the bottom and rise as paint decrements textY.
		textY = 290;
		clipBounds = new int[4];
		// Words are split on single spaces. A "<br>" token gets no image, and layoutLines reads
		// that null as a forced line break.
		String lines[] = StringEx.split(Constants.STORY_TEXT, " ");

		lineImages = new Image[lines.length];
		for (int i = lines.length - 1; i >= 0; --i) {
			if (!lines[i].equals("<br>")) {
				lineImages[i] = JBManager.getInstance().getTextImage(lines[i],
						Constants.stringFontOyun);
			}
		}

		// positions[i] holds the word's x relative to the text area and its y relative to textY;
		// break tokens get -1, -1.
		positions = new int[lines.length][2];
		spaceImage = JBManager.getInstance().getTextImage(" ", Constants.stringFontOyun);
		skipImage = JBManager.getInstance().getTextImage("Skip", Constants.stringFontOyun);
		background = ImageHandler.getInstance().getImage(
				"/res/backgroundBoard.png");
		layoutLines();

		// Fonts and the image cache are cleared only after the word images and background are
		// made. The level and score are read once here, so the summary shows the values from when
		// this canvas was built.
		JBManager.getInstance().addAction(new JBAction(this, "clearti"));
		JBManager.getInstance().clearFonts();
		ImageHandler.getInstance().clearImageBuffer();

		missionImage = JBManager.getInstance().getTextImage(
				Constants.stringLevelPass1 + LevelCreator.getCurrentLevel()
						+ Constants.stringLevelPass2, Constants.stringFontOyun);
		scoreImage = JBManager.getInstance().getTextImage(
				Constants.stringTotalScore1 + CollisionHandler.getInstance().scorePoint
						+ Constants.stringTotalScore2, Constants.stringFontOyun);
		pressKeyImage = JBManager.getInstance().getTextImage(
				Constants.stringPressAnyKey1, Constants.stringFontOyun);
	}

	/**
	 * Walks the words in order, tracking beginLineX (width used so far, including one trailing
	 * space) and beginLineIndex (first word of the current line). When a break is met or a word
	 * does not fit, the words of the finished line are shifted for the alignment and y grows by
	 * one space-image height. Left alignment needs no shift.
	 */
	private void layoutLines() {
		int beginLineX = 0;
		int beginLineIndex = 0;
		int y = 0;

		for (int i = 0; i < lineImages.length; ++i) {
			// /br is found
			if (lineImages[i] == null) {

				// align it accordingly
				switch (align) {
				case ALIGN__CENTER: {
					// Because beginLineX ends with a trailing space, adding one space width back
					// gives the free room. With area width 200, words of 50 and 50 and space 10,
					// beginLineX is 120 and the room is 90, so centering shifts each word by 45.
					int dX = (Constants.STORY_TEXT_AREA__WIDTH - beginLineX + spaceImage.getWidth()) / 2;

					for (int j = beginLineIndex; j < i; ++j) {
						positions[j][0] += dX;
					}

					break;
				}

				case ALIGN__RIGHT: {
					int dX = Constants.STORY_TEXT_AREA__WIDTH - beginLineX + spaceImage.getWidth();

					for (int j = beginLineIndex; j < i; ++j) {
						positions[j][0] += dX;
					}

					break;
				}
				// Under justify, a line ended by a break stays left-aligned, since only the
				// overflow branch spreads the words.
				default:
					break;
				}

				// The -1 marker makes paint skip this token, since paint draws only entries with x
				// of 0 or more.
				positions[i][0] = -1;
				positions[i][1] = -1;

				beginLineIndex = i + 1;

				y += spaceImage.getHeight();

				beginLineX = 0;
			} else {
				// if image can be inserted to current line
				if (beginLineX + lineImages[i].getWidth() < Constants.STORY_TEXT_AREA__WIDTH) {
					positions[i][0] = beginLineX;
					positions[i][1] = y;

					beginLineX += lineImages[i].getWidth()
							+ spaceImage.getWidth();
				} else {
					// the line is full, align it and start a new line
					switch (align) {
					case ALIGN__CENTER: {
						int dX = (Constants.STORY_TEXT_AREA__WIDTH - beginLineX + spaceImage.getWidth()) / 2;

						for (int j = beginLineIndex; j < i; ++j) {
							positions[j][0] += dX;
						}

						break;
					}

					case ALIGN__RIGHT: {
						int dX = Constants.STORY_TEXT_AREA__WIDTH - beginLineX + spaceImage.getWidth();

						for (int j = beginLineIndex; j < i; ++j) {
							positions[j][0] += dX;
						}

						break;
					}

					case ALIGN__JUSTIFY: {
						// Justify spreads the free room over the i - beginLineIndex - 1 gaps. The
						// remainder goes one pixel each to the first gaps, and each gap's share is
						// added to every word after it. With room 23 and 3 gaps, dX is 7 and left
						// is 2, so the gaps get 8, 8 and 7.
						int dX = (Constants.STORY_TEXT_AREA__WIDTH - beginLineX + spaceImage.getWidth())
								/ (i - beginLineIndex - 1);
						int left = (Constants.STORY_TEXT_AREA__WIDTH - beginLineX + spaceImage.getWidth())
								% (i - beginLineIndex - 1);

						for (int k = beginLineIndex + 1; k < i; ++k) {
							int ex = dX + (left-- > 0 ? 1 : 0);

							for (int j = k; j < i; ++j) {
								positions[j][0] += ex;
							}
						}
						break;
					}
					default:
						break;
					}

					y += spaceImage.getHeight();

					// The word that overflowed starts the new line at x 0, and its width plus one
					// space seeds beginLineX.
					positions[i][0] = 0;
					positions[i][1] = y;

					beginLineX = lineImages[i].getWidth()
							+ spaceImage.getWidth();
					beginLineIndex = i;
				}
			}
		}
	}

	public void start() {
		Display.getDisplay(airCombat).setCurrent(this);
		thread = new Thread(this);
		thread.start();
	}

	public void joinThread() {
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g) {
		if (WorldWarCanvas.startScreen) {
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			// ImageHandler returns null when loading fails, so a missing background shows only
			// "Loading..." at the bottom-right.
			if (background == null) {
				g.setColor(0xffffff);
				g.fillRect(0, 0, screenWidth, screenHeight);

				g.setColor(0);
				g.drawString("Loading...", screenWidth, screenHeight,
						Graphics.BOTTOM | Graphics.RIGHT);
				return;
			}

			g.setColor(0xffffff);
			g.fillRect(0, 0, screenWidth, screenHeight);

			g.drawImage(background, screenWidth / 2, screenHeight / 2,
					Graphics.VCENTER | Graphics.HCENTER);

			// draw text
			clipBounds[0] = g.getClipX();
			clipBounds[1] = g.getClipY();
			clipBounds[2] = g.getClipWidth();
			clipBounds[3] = g.getClipHeight();

			g.setClip(Constants.STORY_TEXT_AREA__X, Constants.STORY_TEXT_AREA__Y,
					Constants.STORY_TEXT_AREA__WIDTH, Constants.STORY_TEXT_AREA__HEIGHT);

			// Only words whose y lies between one word height above the text area and 290 are
			// drawn; the clip trims words that are partly outside.
			for (int i = lineImages.length - 1; i >= 0; --i) {
				if ((textY + positions[i][1] <= 290)
						&& (textY + positions[i][1] >= Constants.STORY_TEXT_AREA__Y - lineImages[0]
								.getHeight())) {
					if (positions[i][0] >= 0) {
						g
								.drawImage(lineImages[i], Constants.STORY_TEXT_AREA__X + positions[i][0],
										textY + positions[i][1], Graphics.TOP
												| Graphics.LEFT);
					}
				}
			}

			g.setClip(clipBounds[0], clipBounds[1], clipBounds[2],
					clipBounds[3]);
			g.drawImage(skipImage, screenWidth, screenHeight, Graphics.BOTTOM
					| Graphics.RIGHT);

			// Each paint moves the text up one pixel, so with run repainting about every 50 ms the
			// text rises about 20 pixels a second.
			--textY;
		} else {
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			// All three summary lines share one x, taken from missionImage's width, and sit 40
			// pixels apart around y 160.
			g.drawImage(missionImage, 120 - missionImage.getWidth() / 2 - 40,
					160 - missionImage.getHeight() / 2 - 40, Graphics.TOP
							| Graphics.LEFT);
			g.drawImage(scoreImage, 120 - missionImage.getWidth() / 2 - 40,
					160 - missionImage.getHeight() / 2, Graphics.TOP
							| Graphics.LEFT);
			g.drawImage(pressKeyImage, 120 - missionImage.getWidth() / 2 - 40,
					160 - missionImage.getHeight() / 2 + 40, Graphics.TOP
							| Graphics.LEFT);
		}
		Runtime.getRuntime().gc();
	}

	/**
	 * Resets the level state and switches the display back to the game
	 * canvas.
	 */
	public void passDeterminedLevel() {
		// Clears the boss, explosion and death flags. currentLevel is reset to 0 only when leaving
		// the start screen. The display then moves to AirCombat.canvas with playerLock on and its
		// counter at 0.
		WorldWarCanvas.bossDead = false;
		WorldWarCanvas.sameLevel = false;
		// if the method is called from the start screen
		if (WorldWarCanvas.startScreen == true) {
			WorldWarCanvas.currentLevel = 0;
		}
		WorldWarCanvas.startScreen = false;
		AirCombat.restartApp = false;
		ExplosionBossTimer.explosionFinished = false;
		ExplosionBossTimer.explosionStarted = false;
		GameController.getInstance().userShadow.shadowResurrect();
		CollisionHandler.getInstance().userDead = false;
		Display.getDisplay(airCombat).setCurrent(AirCombat.canvas);
		WorldWarProcessor.playerLockCounter = 0;
		WorldWarProcessor.playerLock = true;
	}

	/**
	 * Any key ends this screen, and the work blocks the calling thread. It clears the layers and
	 * waits 1000 ms plus clearLayersTime, builds the ground boards only from the start screen,
	 * then creates the layers and waits 1000 ms plus createLayersTime.
	 */
	protected void keyPressed(int keyCode) {
		JBManager.getInstance().addAction(
				new JBAction(AirCombat.canvas, "clearti"));
		JBManager.getInstance().clearFonts();
		AirCombat.canvas.clearLayers();

		try {
			Thread.sleep(1000 + WorldWarCanvas.clearLayersTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (WorldWarCanvas.startScreen == true) {
			Runtime.getRuntime().gc();
			EnviromentGenerator.getInstance().createGroundUnitBoards();
		}
		AirCombat.canvas.createLayers();
		try {
			Thread.sleep(1000 + WorldWarCanvas.createLayersTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Setting finished ends run's repaint loop, which lets joinThread return to its caller.
		finished = true;
		passDeterminedLevel();
	}

	/**
	 * Repaints about every 50 ms until finished is set; paint advances the scrolling text on each
	 * call.
	 */
	public void run() {
		while (!finished) {
			repaint();

			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
