/*
 * Represents one colour-changing block, stored as a type and a location. Its constructor adds the
 * block to RbUtils' shared block list. The repeating task in RbUtils calls switchColor on every
 * beacon, passing a step shared by all of them.
 */
package fr.zennovio.rainbowbeacons.objects;

import fr.zennovio.rainbowbeacons.utils.RbUtils;
import fr.zennovio.rainbowbeacons.utils.enums.RbColors;
import fr.zennovio.rainbowbeacons.utils.enums.RbType;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class RainbowBeacon {

	private RbType rbType;
	private Location location;

	public RainbowBeacon(RbType rbType, Location location) {
		this.rbType = rbType;
		this.location = location;
		RbUtils.getBlockList().add(getBlock());
	}
	
	public RbType getType() {
		return rbType;
	}
	
	public Block getBlock() {
		// Resolves the block from the stored location's world on each call rather than caching it.
		return location.getWorld().getBlockAt(location);
	}

	public Location getLocation() {
		return location;
	}

	@SuppressWarnings("deprecation")
	public void switchColor(int step) {
		RbColors[] rbColorsArray = RbColors.values();

		// The block is turned into stained glass first, so the data value set below selects a
		// glass colour.
		getBlock().setType(Material.STAINED_GLASS);
		// Here step is used directly as an RbColors index, so it must lie between 0 and length
		// minus 1.
		if (rbType == RbType.RAINBOW_COLORS)
			getBlock().setData((byte) rbColorsArray[step].getData());

		if (rbType == RbType.RANDOM_COLORS) {
			Random rand = new Random();
			int randInt = rand.nextInt(rbColorsArray.length);

			getBlock().setData((byte) rbColorsArray[randInt].getData());
		}
	}
}
