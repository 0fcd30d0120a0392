/*
 * Chooses whether a beacon cycles colours in order or randomly.
 */
package fr.zennovio.rainbowbeacons.utils.enums;

public enum RbType {

	RAINBOW_COLORS, 
	RANDOM_COLORS;
	
}
