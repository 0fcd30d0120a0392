/*
 * Checks whether a string parses as an int, printing the failure's stack trace.
 */
package fr.zennovio.rainbowbeacons.utils;

public class Misc {

	public static boolean isInt(String string) {
		try {
			Integer.parseInt(string);

			return true;
		} catch (NumberFormatException ex) {
			ex.printStackTrace();

			return false;
		}
	}
	
}
