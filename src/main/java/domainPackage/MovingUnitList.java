/*
 * Keeps units in a Vector in the order they were added. A deletion closes the gap by shifting
 * later units down one.
 */
package domainPackage;

import java.util.Vector;

/**
 * Ordered list of moving units; the typed lists wrap it.
 */
public class MovingUnitList {

	private Vector units;

	public MovingUnitList() {
		units = new Vector();
	}

	public void addMovingUnit(MovingUnit unit) {
		units.addElement(unit);
	}

	public void deleteMovingUnit(MovingUnit unit) {
		// Only the first entry equal to unit goes; a unit not in the list leaves it unchanged.
		units.removeElement(unit);
	}

	public void deleteMovingUnitByIndex(int i) {
		units.removeElementAt(i);
	}

	public MovingUnit retrieveMovingUnit(int pos) {
		// A position outside 0 to getNoItems() - 1 throws ArrayIndexOutOfBoundsException.
		return (MovingUnit) units.elementAt(pos);
	}

	public int getNoItems() {
		return units.size();
	}
}
