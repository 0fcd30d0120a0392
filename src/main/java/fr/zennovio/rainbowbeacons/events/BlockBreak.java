/*
 * Listens for block breaks and, when the broken block is a registered RainbowBeacon, cancels the
 * break, plays the negative effect at the block for the player and tells them to use the command
 * instead.
 */
package fr.zennovio.rainbowbeacons.events;

import fr.zennovio.rainbowbeacons.RainbowBeacons;
import fr.zennovio.rainbowbeacons.utils.RbUtils;
import fr.zennovio.rainbowbeacons.utils.particles.EffectsPresets;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener {

    // Empêche un joueur de briser le bloc d'une Rainbow Beacon
    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {
        Player p = e.getPlayer();
        Block b = e.getBlock();
        if (RbUtils.isRainbowBeacon(b)) {
            // Cancelling keeps the block in the world, so it still matches its entry in the beacon
            // lists; removal goes through /rb remove.
            e.setCancelled(true);
            EffectsPresets.playNegativeEffect(b.getLocation(), p);
            p.sendMessage(RainbowBeacons.getPrefix() + "§cYou can't break RainbowBeacons, use /rainbowbeacon help");
        }
    }
}
