/*
 * Plugin entry point: it keeps a static reference to the running plugin and hands startup and
 * shutdown to Loader.
 */
package fr.zennovio.rainbowbeacons;

import fr.zennovio.rainbowbeacons.utils.Loader;

import org.bukkit.plugin.java.JavaPlugin;

public class RainbowBeacons extends JavaPlugin {
    // La classe principale

    static RainbowBeacons instance; // Pour obtenir l'objet de classe ailleurs
    public static String prefix = "§8[§cR§6a§ei§an§bb§1o§5w§7§lBeacons§8] "; // Préfixe du plugin

    public void onEnable() {
        // Set before Loader.load() so that code reached from loading can already get the plugin
        // through getInstance().
        instance = this;
        Loader.load();
    }

    public void onDisable() {
        // Cleared before Loader.unload(), so getInstance() returns null while unloading runs.
        instance = null;

        Loader.unload();
    }

    public static RainbowBeacons getInstance() {
        return instance;
    }

    public static String getPrefix() {
        return prefix;
    }
}
