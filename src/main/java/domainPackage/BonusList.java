package domainPackage;

/**
 * Typed wrapper that keeps only Bonus objects in a MovingUnitList.
 */
public class BonusList {

	private MovingUnitList units;
	
	public BonusList() {
		units = new MovingUnitList();
	}
	
	public void addBonus(Bonus unit) {
		units.addMovingUnit(unit);
	}

	public void deleteBonusByIndex(int i) {
		units.deleteMovingUnitByIndex(i);
	}
		
	public Bonus retrieveBonus(int pos) {
		// The cast holds because addBonus is the only way in; an index out of range throws.
		return (Bonus)units.retrieveMovingUnit(pos);
	}
	
	public int getNoItems()  {
		return units.getNoItems();
	}
}
