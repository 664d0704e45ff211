package domainPackage;

/**
 * Typed wrapper that keeps only BossPlane objects in a MovingUnitList.
 */
public class BossPlaneList {

	private MovingUnitList units;
	
	public BossPlaneList() {
		units = new MovingUnitList();
	}
	
	public void addBossUnit(BossPlane unit) {
		units.addMovingUnit(unit);
	}

	/**
	 * Later bosses move down one index, so a caller deleting in a forward loop must not step past
	 * the next one.
	 */
	public void deleteBossIndex(int i) {
		units.deleteMovingUnitByIndex(i);
	}
		
	public BossPlane retrieveBossUnit(int pos) {
		return (BossPlane)units.retrieveMovingUnit(pos);
	}
	
	public int getNoItems()  {
		return units.getNoItems();
	}
}
