/*
 * Starts and stops the plugin. load starts the colour task every 10 ticks, prepares beacons.yml
 * and fills the shared beacon list from its "beacons" entry. It then registers the command and the
 * block-break listener, and unload writes the list back.
 */
package fr.zennovio.rainbowbeacons.utils;

import fr.zennovio.rainbowbeacons.RainbowBeacons;
import fr.zennovio.rainbowbeacons.commands.RainbowBeaconCommand;
import fr.zennovio.rainbowbeacons.events.BlockBreak;
import fr.zennovio.rainbowbeacons.utils.config.files.BeaconsYml;

import org.bukkit.Bukkit;

public class Loader {

	public static void load() {
		System.out.println("RainbowBeacons enabled");
		
		RbUtils.switchColorTask(RainbowBeacons.getInstance(), 10);

		BeaconsYml.setUp();
		BeaconsYml.getRbConfig().loadList("beacons", RbUtils.getRbList());

		loadCommands();
		loadEvents();
	}

	public static void unload() {
		System.out.println("RainbowBeacons disabled");
		// Saving on shutdown keeps the runtime list of beacons across restarts.
		BeaconsYml.getRbConfig().saveList("beacons", RbUtils.getRbList());
	}

	private static void loadCommands() {
		RainbowBeacons.getInstance().getCommand("rainbowbeacon")
				.setExecutor(new RainbowBeaconCommand());
	}

	private static void loadEvents() {
		Bukkit.getPluginManager().registerEvents(new BlockBreak(),
				RainbowBeacons.getInstance());
	}

}
