/*
 * Holds the shared beacon and block lists and drives the animation. A single repeating task
 * advances one common step and recolours every listed beacon with it, so rainbow beacons change in
 * step.
 */
package fr.zennovio.rainbowbeacons.utils;

import fr.zennovio.rainbowbeacons.objects.RainbowBeacon;
import fr.zennovio.rainbowbeacons.utils.enums.RbColors;
import fr.zennovio.rainbowbeacons.utils.particles.EffectsPresets;

import java.util.ArrayList;

import org.bukkit.block.Block;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class RbUtils {

	private static ArrayList<RainbowBeacon> rbList = new ArrayList<RainbowBeacon>();
	private static ArrayList<Block> rbBlockList = new ArrayList<Block>();
	private static int step = 0;
	
	public static ArrayList<RainbowBeacon> getRbList() {
		return rbList;
	}
	
	public static ArrayList<Block> getBlockList() {
		return rbBlockList;
	}
	
	/**
	 * Scans the list in order, comparing each beacon's block with equals, and returns the first
	 * match or null.
	 */
	public static RainbowBeacon getFrom(Block block) {
		for (RainbowBeacon rb : rbList) {
			if (rb.getBlock().equals(block))
				return rb;
		}
		
		return null;
	}

	public static boolean isRainbowBeacon(Block block) {
		if (getFrom(block) != null)
			return true;
		
		return false;
	}
	
	public static void switchColorTask(Plugin plugin, int everyTicks) {
		new BukkitRunnable() {
			
			@Override
			public void run() {
				// The step wraps after the last colour; with four colours it would go 1, 2, 3, 0,
				// 1, so switchColor always gets a valid index.
				if (step < RbColors.values().length - 1)
					step++;
				else
				step = 0;
				
				for (int i = 0; i < rbList.size(); i++) {
					RainbowBeacon rb = rbList.get(i);

					EffectsPresets.playRainbowEffect(rb.getBlock().getLocation());
					rb.switchColor(step);
				}
			}
			
		}.runTaskTimer(plugin, 0L, everyTicks);
	}
	
}
