// Stand-in for the Bukkit API (stubs/): the block materials that the plug-in and the flat world use.
package org.bukkit;

public enum Material {
    AIR, GRASS, STAINED_GLASS
}
