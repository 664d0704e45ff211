/*
 * Holds ground units in the order they were added, by way of a private MovingUnitList whose
 * positions are the indexes used here.
 */
package domainPackage;

/**
 * Typed wrapper that keeps only GroundUnit objects in a MovingUnitList.
 */
public class GroundUnitList {

	private MovingUnitList units;
	
	public GroundUnitList() {
		units = new MovingUnitList();
	}
	
	public void addGroundUnit(GroundUnit unit) {
		units.addMovingUnit(unit);
	}

	public void deleteGroundUnitIndex(int i) {
		// Every later unit shifts down one index, so a forward loop that deletes must check the
		// same index again.
		units.deleteMovingUnitByIndex(i);
	}
		
	public GroundUnit retrieveGroundUnit(int pos) {
		return (GroundUnit)units.retrieveMovingUnit(pos);
	}
	
	public int getNoItems()  {
		return units.getNoItems();
	}
}
