/*
 * Owns the single beacons.yml config. setUp gives a new file its header and an initial "beacons"
 * list, so the later loadList finds that key.
 */
package fr.zennovio.rainbowbeacons.utils.config.files;

import fr.zennovio.rainbowbeacons.utils.RbUtils;
import fr.zennovio.rainbowbeacons.utils.config.RbConfig;

public class BeaconsYml {

	private static RbConfig beacons = new RbConfig("RainbowBeacons", "beacons.yml");
	
	public static RbConfig getRbConfig() {
		return beacons;
	}
	
	public static void setUp() {
		beacons.createConfig("RainbowBeacons configuration");
		
		if (!beacons.getFile().exists())
		beacons.saveList("beacons", RbUtils.getRbList());
		
		beacons.saveConfig();
	}
	
}
