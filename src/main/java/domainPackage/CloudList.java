/*
 * Wraps a private MovingUnitList for clouds; addCloud is its only way to add items, so every item
 * is a Cloud and the cast in retrieveCloud holds.
 */
package domainPackage;

public class CloudList {

	private MovingUnitList units;
	
	public CloudList() {
		units = new MovingUnitList();
	}
	
	public void addCloud(Cloud cloud) {
		units.addMovingUnit(cloud);
	}
	
	public void deleteCloud(Cloud cloud) {
		units.deleteMovingUnit(cloud);
	}

	public void deleteCloudByIndex(int i) {
		units.deleteMovingUnitByIndex(i);
	}
		
	public Cloud retrieveCloud(int pos) {
		return (Cloud)units.retrieveMovingUnit(pos);
	}
	
	public int getNoItems()  {
		return units.getNoItems();
	}
}
