/*
 * Maps a beacon type to its enum name and back; valueOf needs the exact name.
 */
package fr.zennovio.rainbowbeacons.utils.serializers;

import fr.zennovio.rainbowbeacons.utils.enums.RbType;

public class RbTypeSerializer {

	public static String rbTypeToString(RbType rbType) {
		return rbType.name();
	}
	
	public static RbType stringToRbType(String string) {
		return RbType.valueOf(string);
	}
	
}
