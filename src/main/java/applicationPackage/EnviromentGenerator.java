package applicationPackage;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.TiledLayer;

import mainPackage.ImageHandler;

/**
 * Singleton that scrolls the ground and keeps the level's tile grid. The background board and the
 * ground detail board are two screens of 5 x 5 tiles each; they come down 2 px a tick and go back
 * up by a screen each time a whole screen has come down. Each full screen raises the screen
 * counter that LevelCreator's waves switch on, and calculateTile tells GameController the tick on
 * which a tile row of the current screen reaches the top edge, so units spawn once on the grid.
 */
public class EnviromentGenerator {

	/**
	 * Both managers are null until createBackGroundManagers runs.
	 */
	public LayerManager managerBackGround;
	public LayerManager managerGroundParticle;
	
	/**
	 * A level's ground is 11 screen blocks read from the bottom: block 10 first, block 0 last.
	 * groundLayerIndex is the block under the detail board's upper screen, groundUnitLayerIndex
	 * the block whose ground units come in on the current screen.
	 */
	public int groundLayerIndex = 10;
	public int groundUnitLayerIndex = 10;
	
	/**
	 * Whole screens scrolled since the last clearEnviromentIndexes; it has no upper limit.
	 */
	private int currentScreen = 0;
	
	// Both boards scroll 2 px a tick, the speed of a GroundUnit, so the units stay on the ground.
	private static final int scrollSpeed = 2;
	/**
	 * Tile columns in view; both boards are 5 wide.
	 */
	private static final int boardColumns = Constants.X_HIGH_BOUND / Constants.tileXWidth;
	/**
	 * Two screens of rows: with 320 px screens and 64 px tiles, 2 * 320 / 64 = 10.
	 */
	private static final int boardRows = 2 * Constants.Y_HIGH_BOUND / Constants.tileYHeight;
	
	/**
	 * The scroll within the current screen is the background board's own position: a new board
	 * stands at -320, which is scroll 0.
	 */
	private TiledLayer backGroundBoard;
	private TiledLayer groundParticleBoard;
	
	/**
	 * [level][block][cell]: cells run five to a tile row, from the top row of the screen down; 0
	 * is empty, 1 to 6 a GroundUnit type.
	 */
	private int[][][] groundUnitBoards;
	
	/**
	 * Ground units of levels 0 to 7 on screens 1 to 9, that is blocks 9 down to 1. Blocks 10 and
	 * 0, screen 0 and the boss's screen 10, are empty.
	 */
	private static final String[][] groundUnitData = {
		{ "0000010000000030050000000", "0000000040000000000010000", "0000100050000000000000000",
			"4000000005000000000000000", "0400000500000000005000000", "0000100600000000050000000",
			"0000003000000000000400400", "0040000003000600000000000", "0020000000000000002000050" },
		{ "0030010000000500000000050", "0000300000000000000600060", "0001000000000020040000000",
			"0000002000000400000000000", "0005000020000600005000000", "0060002000000000100000000",
			"0000001000000000030000000", "0000000010000050000600002", "0400001000000000004001000" },
		{ "0050000000100000000000000", "0005000000010000000000000", "0000000000000300004010000",
			"0400000000000600010000500", "3000000000000010000000006", "0005000000000050000003000",
			"0040000002000000000004000", "0040000000000020000000000", "0000004000010000100000000" },
		{ "0000000500006000040000000", "0000000400000000400000000", "0000000000000004000000600",
			"0060000050000000000500000", "0060000006100000000000001", "0005000200000000000300500",
			"0005000004005000000000500", "0000002000000000050000000", "0000600000000050010000000" },
		{ "3000000000100000000400001", "0000000050000040000600500", "0000000010000000040000020",
			"0000001000000000006000000", "0000000200000200000000000", "0200000050000000002000000",
			"0000000060000003000000100", "0000310000200000000500000", "0000000000010000000003000" },
		{ "0100040000000600010000000", "0000130000000000000020000", "0000320000200000000500000",
			"0006000000002000050000000", "0000030000000003000010000", "0004000000000000000640000",
			"0100000000020000040000200", "0400000000100000000000000", "0003000000000100200000060" },
		{ "0000000000000030000003000", "0000000100030000000000000", "0000230000000001000000020",
			"0060000000000000030000000", "0000000050000000000000006", "0000000600000000000600001",
			"2000000006000060000000006", "0006000010000000000000000", "0060000000004000001000006" },
		{ "0001000000000000000000006", "0060000000000200000000040", "0000000000000060000100000",
			"0030000005000002000000000", "0060000003000000006000030", "4000000000000303000000001",
			"0000600000000010100000300", "0004000000000200000000060", "0040000040000000000000000" },
	};
	
	/**
	 * The instance is made when getInstance first loads this holder, and class initialisation
	 * makes that happen once.
	 */
	private static class EnviromentGeneratorHolder {
		private static final EnviromentGenerator INSTANCE = new EnviromentGenerator();
	}

	public static EnviromentGenerator getInstance() {
		return EnviromentGeneratorHolder.INSTANCE;
	}
	
	private EnviromentGenerator() {
	}
	
	public void createBackGroundManagers() {
		managerBackGround = new LayerManager();
		managerGroundParticle = new LayerManager();
	}
	
	// Two screens of tiles, placed so that the lower screen fills the view.
	private static TiledLayer createBoard(String tileSet) {
		TiledLayer board = new TiledLayer(boardColumns, boardRows, ImageHandler.getInstance().getImage(tileSet), Constants.tileXWidth, Constants.tileYHeight);
		// At y -320, rows 5 to 9 cover the view and rows 0 to 4 wait above it.
		board.setPosition(0, -Constants.Y_HIGH_BOUND);
		return board;
	}
	
	/**
	 * Brings the board down a tick; when a whole screen has come down it goes back up by a screen
	 * and true is returned.
	 */
	private static boolean scrollBoard(TiledLayer board) {
		board.move(0, scrollSpeed);
		// From -320 the board reaches 0 after 160 ticks; 2 divides 320, so y lands on 0 exactly.
		if (board.getY() < 0) {
			return false;
		}
		// Back at -320, the upper screen is in view and must show what the lower one showed.
		board.move(0, -Constants.Y_HIGH_BOUND);
		return true;
	}
	
	/**
	 * The upper screen repeats the lower one, so going back up by a screen shows the same ground.
	 */
	public TiledLayer createBackGroundBoard() {
		backGroundBoard = createBoard(Constants.backgroundBoardString);
		for (int row = 0; row < boardRows; row++) {
			for (int column = 0; column < boardColumns; column++) {
				// Tile indexes start at 1, as 0 leaves a TiledLayer cell empty, and row % 5 makes
				// rows 5 to 9 repeat rows 0 to 4. Row 7, column 2 gives 1 + 12 %
				// numTileBackGroundSet.
				backGroundBoard.setCell(column, row, 1 + ((row % (boardRows / 2)) * boardColumns + column) % Constants.numTileBackGroundSet);
			}
		}
		return backGroundBoard;
	}
	
	/**
	 * Does nothing until createBackGroundBoard has run. Each whole screen raises the screen
	 * counter, and the next block's ground units come in.
	 */
	public void moveBackGroundBoard() {
		if (backGroundBoard != null && scrollBoard(backGroundBoard)) {
			currentScreen++;
			// The index stops at block 0 while the screens keep counting.
			if (groundUnitLayerIndex > 0) {
				groundUnitLayerIndex--;
			}
		}
	}
	
	/**
	 * The detail cells of block index, whose ground units come in on this screen, in the upper
	 * screen and of the block below it, index + 1, now in view, in the lower screen; below block
	 * 10 there is nothing.
	 */
	public int[] createGroundParticleMap(int index, int level) {
		// 50 cells: 25 for the upper screen, then 25 for the lower, which stay 0 for index 10.
		int[] map = new int[2 * Constants.numofTileScreen];
		System.arraycopy(groundUnitBoards[level][index], 0, map, 0, Constants.numofTileScreen);
		if (index < 10) {
			System.arraycopy(groundUnitBoards[level][index + 1], 0, map, Constants.numofTileScreen, Constants.numofTileScreen);
		}
		return map;
	}
	
	public TiledLayer createGroundParticleBoard(int[] map) {
		groundParticleBoard = createBoard(Constants.groundUnitBoardString);
		fillBoard(groundParticleBoard, map);
		return groundParticleBoard;
	}
	
	public void moveGroundParticleBoard() {
		if (groundParticleBoard != null && scrollBoard(groundParticleBoard)) {
			if (groundLayerIndex > 0) {
				groundLayerIndex--;
				// Moving back a screen put the old upper block in view, so the refill puts it,
				// groundLayerIndex + 1, in the lower half and the next block in the upper half.
				fillBoard(groundParticleBoard, createGroundParticleMap(groundLayerIndex, LevelCreator.getCurrentLevel()));
			} else {
				// past block 0 the lower screen holds block 0 too, which is empty
				fillBoard(groundParticleBoard, new int[2 * Constants.numofTileScreen]);
			}
		}
	}
	
	private void fillBoard(TiledLayer board, int[] map) {
		for (int i = 0; i < map.length; i++) {
			// Row-major, five to a row: i = 27 sets column 2, row 5. A map of more than 50 cells
			// runs past the last row, and setCell throws.
			board.setCell(i % boardColumns, i / boardColumns, map[i]);
		}
	}
	
	/**
	 * Builds the 11 blocks of 25 cells of every level from groundUnitData.
	 */
	public void createGroundUnitBoards() {
		groundUnitBoards = new int[groundUnitData.length][Constants.numofScreen][Constants.numofTileScreen];
		for (int level = 0; level < groundUnitData.length; level++) {
			// Data entry screen - 1 goes to block 10 - screen, so entry 0 is block 9 and entry 8
			// is block 1. Blocks 0 and 10 keep the array's zero fill.
			for (int screen = 1; screen <= groundUnitData[level].length; screen++) {
				for (int i = 0; i < Constants.numofTileScreen; i++) {
					// Each digit becomes its value, '5' - '0' = 5; every string needs at least 25
					// characters.
					groundUnitBoards[level][10 - screen][i] = groundUnitData[level][screen - 1].charAt(i) - '0';
				}
			}
		}
	}
	
	/**
	 * Before createGroundUnitBoards has run the block is empty.
	 */
	public int[] generateGroundUnitMapForCurrentScreen(int index, int level) {
		if (groundUnitBoards == null) {
			return new int[Constants.numofTileScreen];
		}
		// The board's own array is returned, so a caller that writes to it changes the level.
		return groundUnitBoards[level][index];
	}
	
	/**
	 * Called every tick; generateGroundSpecified places a unit only on the tick its row comes in,
	 * so each cell gives one unit. Rows are counted from the bottom of the block, the first to come
	 * in.
	 */
	public void generateGroundUnitsForCurrentScreen(int[] map) {
		for (int i = 0; i < map.length; i++) {
			if (map[i] != 0) {
				// Columns 1 to 5 run from the left and rows 1 to 5 from the bottom: i = 23 gives
				// column 4, row 1, and i = 0 gives column 1, row 5.
				GameController.getInstance().generateGroundSpecified(i % boardColumns + 1, boardRows / 2 - i / boardColumns, map[i]);
			}
		}
	}
	
	/**
	 * True on the one tick of each screen on which the scroll reaches the top of tile row (1 to 5,
	 * counted from the bottom of the screen block); never before the board exists.
	 */
	public boolean calculateTile(int row) {
		// Row 1 matches at scroll 0 and row 5 at 256. The scroll moves in steps of 2 and every
		// target is even, so each is hit once a screen.
		return backGroundBoard != null && getScroll() == (row - 1) * Constants.tileYHeight;
	}
	
	public int getTileX(int column) {
		// Columns 1 to 5 give x 0 to 192, in 48 px steps.
		return (column - 1) * Constants.tileXWidth;
	}
	
	/**
	 * Just above the top edge on the tick the row comes in; it then comes down with the ground.
	 */
	public int getTileY(int row) {
		// Row 1 at scroll 0 and row 5 at scroll 256 both give -64, one tile above the view.
		return getScroll() - row * Constants.tileYHeight;
	}
	
	private int getScroll() {
		// 0 for a new board at -320, and up to 318 on the last tick before it goes back up. It
		// needs a board, so callers check for one first.
		return backGroundBoard.getY() + Constants.Y_HIGH_BOUND;
	}
	
	public int getCurrentScreen() {
		return currentScreen;
	}
	
	public void setCurrentScreen(int currentScreen) {
		this.currentScreen = currentScreen;
	}
	
	/**
	 * The scroll goes back to 0 with the next board that createLayers makes.
	 */
	public void clearEnviromentIndexes() {
		currentScreen = 0;
		groundLayerIndex = 10;
		groundUnitLayerIndex = 10;
	}
	
	public void clearBackGrounds() {
		// With both boards null, the move methods and calculateTile do nothing until new boards
		// are made.
		backGroundBoard = null;
		groundParticleBoard = null;
	}
}
