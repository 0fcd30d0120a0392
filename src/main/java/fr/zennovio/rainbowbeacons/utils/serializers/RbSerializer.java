/*
 * Converts beacons to and from the "type/location" strings kept in beacons.yml.
 */
package fr.zennovio.rainbowbeacons.utils.serializers;

import fr.zennovio.rainbowbeacons.objects.RainbowBeacon;

public class RbSerializer {

	// Format: "<type>/<location>"
	public static String rainbowBeaconToString(RainbowBeacon rainbowbeacon) {
		return RbTypeSerializer.rbTypeToString(rainbowbeacon.getType()) + "/" + LocationSerializer.locationToString(rainbowbeacon.getLocation());
	}
	
	public static RainbowBeacon stringToRainbowBeacon(String string) {
		// Only the first two slash-separated pieces are read: the type name, then the text handed
		// to LocationSerializer.
		String[] brokenRb = string.split("/");
		
		return new RainbowBeacon(RbTypeSerializer.stringToRbType(brokenRb[0]), LocationSerializer.stringToLocation(brokenRb[1]));
	}
	
}
