/*
 * Holds enemy planes in the order they were added. Each call passes straight to a private
 * MovingUnitList, so indexes are positions in that list.
 */
package domainPackage;

/**
 * Typed wrapper that keeps only EnemyPlane objects in a MovingUnitList.
 */
public class EnemyPlaneList {

	private MovingUnitList units;
	
	public EnemyPlaneList() {
		units = new MovingUnitList();
	}
	
	public void addEnemyPlane(EnemyPlane unit) {
		units.addMovingUnit(unit);
	}

	public void deleteEnemyPlaneByIndex(int i) {
		units.deleteMovingUnitByIndex(i);
	}
		
	public EnemyPlane retrieveEnemyPlane(int pos) {
		// The cast holds because addEnemyPlane admits only EnemyPlane.
		return (EnemyPlane)units.retrieveMovingUnit(pos);
	}
	
	public int getNoItems()  {
		return units.getNoItems();
	}
}
