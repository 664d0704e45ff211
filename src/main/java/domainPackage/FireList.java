package domainPackage;

/**
 * Typed wrapper that keeps only Fire objects in a MovingUnitList.
 */
public class FireList {

	private MovingUnitList units;
	
	public FireList() {
		units = new MovingUnitList();
	}
	
	public void addFire(Fire unit) {
		units.addMovingUnit(unit);
	}

	/**
	 * Removing a shot shifts later shots down one index; a bad index throws.
	 */
	public void deleteFireIndex(int i) {
		units.deleteMovingUnitByIndex(i);
	}
		
	public Fire retrieveFire(int pos) {
		return (Fire)units.retrieveMovingUnit(pos);
	}
	
	public int getNoItems()  {
		return units.getNoItems();
	}
}
