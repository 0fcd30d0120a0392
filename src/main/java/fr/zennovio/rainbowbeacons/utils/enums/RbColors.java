/*
 * Sixteen colours, each holding a data value from 0 to 15 that getData returns; every value in
 * that range appears exactly once.
 */
package fr.zennovio.rainbowbeacons.utils.enums;

public enum RbColors {

	RED(14), 
	ORANGE(1), 
	YELLOW(4), 
	LIME(5), 
	GREEN(13), 
	CYAN(9), 
	LIGHT_BLUE(3), 
	BLUE(11), 
	PURPLE(10), 
	MAGENTA(2), 
	PINK(6), 
	WHITE(0), 
	LIGHT_GRAY(8), 
	GRAY(7), 
	BLACK(15), 
	BROWN(12);
	
	private int data;
	
	RbColors(int data) {
		this.data = data;
	}
	
	public int getData() {
		return data;
	}
	
}
