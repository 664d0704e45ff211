/*
 * Timer task whose every run calls setAmmoTime(true) on the plane passed to its constructor.
 */
package applicationPackage;

import domainPackage.Plane;

import java.util.TimerTask;

public class AmmoTimer extends TimerTask {

	private Plane plane;

	public AmmoTimer(Plane playerPlane) {
		plane = playerPlane;
	}

	@Override
	public void run() {
		plane.setAmmoTime(true);
	}

}
