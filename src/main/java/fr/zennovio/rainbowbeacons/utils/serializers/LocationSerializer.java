/*
 * Turns a location into "world;x;y;z" text and back, looking the world up by name, so an unknown
 * world name gives a location whose world is null.
 */
package fr.zennovio.rainbowbeacons.utils.serializers;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationSerializer {

	// Format: "<world>;<x>;<y>;<z>"
	public static String locationToString(Location location) {
		return location.getWorld().getName() + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ();
	}
	
	public static Location stringToLocation(String string) {
		String[] brokenLoc = string.split(";");
		
		// Needs at least four ';'-separated parts, for example "world;3.0;63.0;0.0"; any parts
		// after the fourth are ignored.
		return new Location(Bukkit.getWorld(brokenLoc[0]), Double.parseDouble(brokenLoc[1]), Double.parseDouble(brokenLoc[2]), Double.parseDouble(brokenLoc[3]));
	}
	
}
