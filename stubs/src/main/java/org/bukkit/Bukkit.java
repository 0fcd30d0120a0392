// Stand-in for the Bukkit API (stubs/): the static entry point, handing on to the running stand-in server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import standin.StandInServer;

public final class Bukkit {
    /**
     * Not in Bukkit, which keeps its server private behind Bukkit.getServer().
     */
    public static StandInServer server;

    public static World getWorld(String name) {
        return server.world.getName().equals(name) ? server.world : null;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }
}
