// Stand-in for the Bukkit API (stubs/): the particle effects that the plug-in shows.
package org.bukkit;

public enum Effect {
    COLOURED_DUST, POTION_SWIRL, SPELL
}
