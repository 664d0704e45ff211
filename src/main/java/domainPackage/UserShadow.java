/*
 * Builds the shadow sprite drawn under the user plane and places it near the lower bound; the
 * constructor also sets speed 0 and direction 0, and shadowResurrect rebuilds the same sprite and
 * location box.
 */
package domainPackage;

import applicationPackage.Constants;

public class UserShadow extends Plane {

	/*
	 * Shadow of the user plane, placed just below the plane.
	 */
	public UserShadow() {
		setSpeed(0);
		unitSprite = setImageSprite(createImage(Constants.shadowString));
		// The box is shifted 10 pixels right and is 5 pixels narrower than the sprite: a
		// 60-pixel-wide shadow gets x = 120 - 30 + 10 = 100 and width 55.
		location = new Location(120 - unitSprite.getWidth() / 2 + 10,
				Constants.Y_HIGH_BOUND - unitSprite.getHeight() - 20, unitSprite.getWidth() - 5,
				unitSprite.getHeight());
		setLocation(location, unitSprite);
		setDirection(0);
	}

	public void shadowResurrect() {
		unitSprite = setImageSprite(createImage(Constants.shadowString));
		location = new Location(120 - unitSprite.getWidth() / 2 + 10,
				Constants.Y_HIGH_BOUND - unitSprite.getHeight() - 20, unitSprite.getWidth() - 5,
				unitSprite.getHeight());
		setLocation(location, unitSprite);
	}

}
