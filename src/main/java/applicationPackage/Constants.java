/*
 * Holds the game's shared fixed values: numeric ids for units, fire types, weapons and movement
 * states, image resource paths, animation frame counts and sequences, screen bounds and tile
 * sizes, story text with its layout box, and interface strings. Every field is static and final,
 * and the class has no behavior, so code reads these fields directly. The int, byte and String
 * fields set from constant expressions are compile-time constants copied into the code that reads
 * them, so changing one means recompiling its users.
 */
package applicationPackage;

import javax.microedition.lcdui.Graphics;

public class Constants 
{
	public static final int bossPlane1 = 1;
	public static final int bossPlane2 = 2;
	public static final int bossPlane3 = 3;
	public static final int bossfireCount1 = 2;
	public static final int bossfireCount2 = 2;
	public static final int bossfireCount3 = 2;
	/**
	 * Paths begin with a slash, which makes them absolute resource names inside the application
	 * JAR, the form Image.createImage(String) takes, as BonusBar passes them.
	 */
	public static final String bossString1 = "/images/enemy/boss1.png";
	public static final String bossString2 = "/images/enemy/boss2.png";
	public static final String bossString3 = "/images/enemy/boss3.png";
	
	public static final int enemyPlane1 = 1;
	public static final int enemyPlane2 = 2;
	public static final int enemyPlane3 = 3;
	public static final int enemyPlane4 = 4;
	public static final int enemyPlane5 = 5;
	public static final int enemyPlane6 = 6;
	public static final int enemyPlane7 = 7;
	public static final int enemyPlane8 = 8;
	public static final int enemyPlane9 = 9;
	public static final int enemyPlane10 = 10;
	public static final String enemyString1 = "/images/enemy/enemy1.png";
	public static final String enemyString2 = "/images/enemy/enemy2.png";
	public static final String enemyString3 = "/images/enemy/enemy3.png";
	public static final String enemyString4 = "/images/enemy/enemy4.png";
	public static final String enemyString5 = "/images/enemy/enemy5.png";
	public static final String enemyString6 = "/images/enemy/enemy6.png";
	
	/**
	 * Ground unit ids run 1 to 6 and start at 1, so a zero value matches none of them.
	 */
	public static final int groundUnit1 = 1;
	public static final int groundUnit2 = 2;
	public static final int groundUnit3 = 3;
	public static final int groundUnit4 = 4;
	public static final int groundUnit5 = 5;
	public static final int groundUnit6 = 6;
	public static final String groundString1 = "/images/enemy/ground1.png";
	public static final String groundString2 = "/images/enemy/ground2.png";
	public static final String groundString3 = "/images/enemy/ground3.png";
	public static final String groundString4 = "/images/enemy/ground4.png";
	public static final String groundString5 = "/images/enemy/ground5.png";
	public static final String groundString6 = "/images/enemy/ground6.png";

	public static final int fire1 = 1;
	public static final int fire2 = 2;
	public static final int fire3 = 3;
	public static final int fire4 = 4;
	public static final int fire5 = 5;
	public static final int fire6 = 6;
	public static final int fire7 = 7;
	public static final int fire8 = 8;
	public static final int fire9 = 9;
	public static final int fire10 = 10;
	public static final int fire11 = 11;
	public static final int fire12 = 12;
	public static final String enemyfireString1 = "/images/fire/burnerEnemy1.png";
	public static final String enemyfireString2 = "/images/fire/burnerEnemy2.png";
	public static final String enemyfireString3 = "/images/fire/burnerEnemy3.png";
	public static final String enemyfireString4 = "/images/fire/burnerEnemy4.png";
	public static final String enemyfireString5 = "/images/fire/burnerEnemy5.png";
	

	

	public static final int player1 = 1;
	public static final String playerString1 = "/images/animations/player1.png";

	
	
	
	public static final String razorString = "/images/animations/razor.png";

	public static final String shadowString = "/images/background/shadow.png";
	
	public static final String smokeString = "/images/background/smoke.png";
	
	public static final String fireString = "/images/background/fire.png";
	
	public static final String userfireString1 = "/images/fire/burnerUser1.png";
	

	

	

	public static final String radarString = "/images/animations/radar.png";
	
	public static final int cloud1 = 1;
	public static final String cloudString = "/images/background/cloud.png";


	public static final int bonus1 = 1;
	public static final int bonus2 = 2;
	public static final int bonusHealth = 15;
	public static final String bonusString1 = "/images/bonus/bonus1.png";

	public static final String gameOverScreen = "/images/background/gameOver.png";


	
	
	
	public static final int MAX_NO_ENEMYPLANE = 2;
	public static final int MAX_NO_GROUNDUNIT = 4;
	
	// All constants of the Game
	
	// Animation Strings
	public static final String planeExplosion = "/images/animations/planeExplosion.png";
	
	public static final String bulletExplosion = "/images/animations/bulletExplosion.png";
	
	public static final String bossExplosion = "/images/animations/bossExplosion.png";
		
	
	public static final int groundUnitFireAnimation = 3;
	
	// The total count of Different Explosions Sequences
	public static final int bombardExplosionCount = 8;
	
	/**
	 * The counts 8, 8 and 5 equal the lengths of planeExplosionSequence, bulletExplosionSequence
	 * and bossExplosionSequence, which list frames 0 up to the count minus one in order.
	 */
	public static final int enemyPlaneExplosionCount = 8;
	
	public static final int userPlaneExplosionCount = 12;
	
	public static final int bulletExplosionCount = 8;
	
	public static final int bossExplosionCount = 5;

	
	// The frame count of a portrait animation
	public static final int portraitAnimationCount = 4;
	
	
	// The frame count of user movements
	public static final int playerMovementCount = 6;
	
	public static final int razorMovementCount = 3;
	
	public static final int radarMovementCount = 4;
	
	public static final int smokeMovementCount = 4;
	
	// Frame Sequences for Animations
	public static final int[] planeExplosionSequence = {0, 1, 2, 3, 4, 5, 6, 7};
	
	public static final int[] bulletExplosionSequence = {0, 1, 2, 3, 4, 5, 6, 7};
	
	/**
	 * With these 5 entries, ExplosionBossTimer advances the sprite on its first four runs, while
	 * frame is 0 to 3, and hides it and cancels itself on the fifth, when frame reaches 4.
	 */
	public static final int[] bossExplosionSequence = {0, 1, 2, 3, 4};
	

	/**
	 * Its 16 entries reuse frame indices 0 to 3, within the 4 frames of portraitAnimationCount.
	 * Repeated 3s hold that frame for several steps. An index of 4 or more would fall outside a
	 * 4-frame image.
	 */
	public static final int[] portraitSequence = {3, 0, 1, 2, 2, 3, 3, 3, 3, 1, 2, 3, 3, 3, 3, 3};
	
	
	public static final String backgroundBoardString = "/images/background/backgroundBoard.png";

	
	//The revision of the boards Like tank move tank fire etc
	
	public static final String groundUnitBoardString = "/images/background/groundUnitBoard.png";
	
	//Some strings for game screen it includes enemys left score health and etc.
	
	public static final String screenBar1 = "/images/background/bar.png";
	
	public static final String healthBar = "/images/background/health.png";
	
	/**
	 * These are the five slot images BonusBar loads, and it paints them in reverse: bonus5 goes in
	 * the leftmost slot and bonus1 in the fifth.
	 */
	public static final String bonusBar1 = "/images/background/bonus1.png";
	
	public static final String bonusBar2 = "/images/background/bonus2.png";
	
	public static final String bonusBar3 = "/images/background/bonus3.png";
	
	public static final String bonusBar4 = "/images/background/bonus4.png";
	
	public static final String bonusBar5 = "/images/background/bonus5.png";
	
	// Action Boundaries of the Game
	public static final int X_LOW_BOUND = 0;
	
	/**
	 * The playfield spans x 0 to 240 and y 0 to 320. The _240 and _320 variants hold the same
	 * values as X_HIGH_BOUND and Y_HIGH_BOUND.
	 */
	public static final int X_HIGH_BOUND = 240;
	
	public static final int X_HIGH_BOUND_240 = 240;
	
	/**
	 * This is twice the 240-pixel width, and BB_SHIFT_AMT, at 120, is half of that width.
	 */
	public static final int X_HIGH_BOUND_BB = 480 ;
	
	public static final int Y_LOW_BOUND = 0;
	
	public static final int Y_HIGH_BOUND = 320;
	
	public static final int Y_HIGH_BOUND_320 = 320;
	
	// Global Shift Amount of the Sprites
	public static final int D_SHIFT_AMT_X = 56;
	
	public static final int D_SHIFT_AMT_Y = 80;

	public static final int BB_SHIFT_AMT = 120;
	
	// Global Screen shift amount on Y axis
	public static final int screenBarHeight = 20;
	
	// Tile Dimensions
	public static final int tileXWidth = 48;
	
	public static final int tileYHeight = 64;
	
	// User Movement specific constants
	public static final int IDLE = 0;
	
	/**
	 * Movement states take distinct values 0 through 16, but not in declaration order: B_LEFT_X
	 * and B_RIGHT_X (11, 12) are declared before T_USER and D_USER (9, 10). A new state needs a
	 * number outside 0 to 16 to stay distinct.
	 */
	public static final int FORWARD = 1;
	
	public static final int BACKWARD = 2;
	
	public static final int LEFT = 3;
	
	public static final int RIGHT = 4;
	
	public static final int F_LEFT = 5;
	
	public static final int F_RIGHT = 6;
	
	public static final int B_LEFT = 7;
	
	public static final int B_RIGHT = 8;
	
	public static final int B_LEFT_X = 11;
	
	public static final int B_RIGHT_X = 12;
	
	public static final int T_USER = 9;
	
	public static final int D_USER = 10;
	
	public static final int B_LEFT_Y = 13;
	
	public static final int B_RIGHT_Y = 14;
	
	public static final int F_LEFT_X = 15;
	
	public static final int F_RIGHT_X = 16;	

	
	// Color Constants
	public static final int DEFAULT_COLOR1 = 0xffff00;
	
	/**
	 * These are 0xRRGGBB values that Gauge starts with as its two gradient end colors. Gauge
	 * blends each channel linearly from color1 to color2 across its width.
	 */
	public static final int DEFAULT_COLOR2 = 0xff0000;
	
	/**
	 * Each is a single bit, 4 = 1<<2 and 32 = 1<<5, so both can be set in one int and tested with
	 * a bitwise AND.
	 */
	public static final int LEFT_PRESSED = 4;
	
	public static final int RIGHT_PRESSED = 32;
	
	/**
	 * Weapon ids start at 0, unlike the unit and fire ids above, which start at 1.
	 */
	public static final int weapon0 = 0;
	
	public static final int weapon1 = 1;
	
	public static final int weapon2 = 2;
	
	public static final int weapon3 = 3;
	
	public static final int weapon4 = 4;
	
	public static final int weapon5 = 5;
	
	// Auto Fire Rate of the Player
	// The value specifies how often the weapon will fire.
	// The smaller value means faster firing rates.
	public static final int autoFireRate = 5;


	public static final int weaponOverHeatAmount = 25;

	public static final int weaponOverHeatLimit = 5;
		
	// variable for number of levels.
	public static final int lastLevel = 8;

	public static final int gameFinishScore = 5000;

	public static final int bossHitScore = 10;
	
	// The background tilesets

	public static final int numTileBackGroundSet = 51;

	/**
	 * With 48-by-64 tiles, the 240-by-320 area holds 5 columns and 5 rows, so 5 × 5 = 25 tiles per
	 * screen.
	 */
	public static final int numofTileScreen = 25;
	
	// The number of screens to win the game
	public static final int numofScreen = 11;

	// Player story

	public static final byte STORY_TEXT__ALIGNMENT = Graphics.HCENTER | Graphics.VCENTER;

	/**
	 * Built only from literals, so the concatenation happens at compile time and yields one
	 * constant String. Lines are split by <br> markers, with runs of two or four markers between
	 * them.
	 */
	public static final String STORY_TEXT = "Orders have arrived. <br> <br> " +
			"The squadron will launch <br> <br> " +
			"an operation at dawn. <br> <br> " +
			"Enemy forces are marching to <br> <br> " +
			"Northwest and must be <br> <br> " +
			"stopped before they reach <br> <br> " +
			"their destination. <br> <br> <br> <br> " +
			"Orders are simple,get <br> <br> " +
			"coordinates and <br> <br> " +
			"return to base. <br> <br> <br> <br> " +
			"If you engage the enemy, <br> <br> " +
			"prevail the dogfights <br> <br> " +
			"and bombard their <br> <br> " +
			"ground forces. <br> <br> <br> <br> " +
			"Success of the operation <br> <br> " +
			"depends on you. <br> <br> " +
			"Are you man enough soldier? <br> <br> <br> <br> ";

	/**
	 * The box spans x 20 to 220, centered in the 240-pixel width with 20 pixels on each side, and
	 * y 150 to 290, leaving 30 pixels below it within the 320-pixel height.
	 */
	public static final int STORY_TEXT_AREA__X = 20;
	public static final int STORY_TEXT_AREA__Y = 150;
	public static final int STORY_TEXT_AREA__WIDTH = 200;
	public static final int STORY_TEXT_AREA__HEIGHT = 140;

	public static final String stringEnableSounds 		= 	"ENABLE SOUNDS?";
	public static final String stringYes				= 	"YES";
	public static final String stringNo 				= 	"NO";
	public static final String stringPressAnyKey1		= 	"Press Any Key for the next wave. ";
	/**
	 * Prefix and suffix strings carry their own spaces, so "Mission " + 3 + " accomplished" reads
	 * "Mission 3 accomplished", and the total score pair joins around a number the same way.
	 */
	public static final String stringLevelPass1 		=  	"Mission ";
	public static final String stringLevelPass2 		=	" accomplished";
	public static final String stringTotalScore1 		= 	"Total Score: ";
	public static final String stringTotalScore2 		= 	" point achieved.";
	public static final String stringFontOyun 			= 	"font-oyun";
	public static final String stringFontScore			=	"font-score";
}
