// Stand-in for the Bukkit API (stubs/): a player typed at the stand-in server; all he is sent, shown or hears is printed.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final PrintStream out;
    private Location location;
    private Block target;
    private boolean op = true;

    public Player(Location location, PrintStream out) {
        this.location = location;
        this.out = out;
    }

    public void show(String line) {
        out.println(line);
    }

    public void sendMessage(String message) {
        show("[chat] " + message);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Permissions that no plug-in grants belong to operators. */
    public boolean hasPermission(String name) {
        return op;
    }

    public void lookAt(Block block) {
        target = block;
    }

    /** The looked-at block when it is within maxDistance, else the air where a ray that hits nothing ends (above the player). */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        // Ignores transparent and blocks in between; Bukkit walks the ray block by block.
        if (target != null && target.getLocation().distanceSquared(location) <= (double) maxDistance * maxDistance)
            return target;
        return location.getWorld().getBlockAt(getLocation().add(0, maxDistance, 0));
    }

    public Location getLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
    }

    public boolean teleport(Location to) {
        location = new Location(to.getWorld(), to.getX(), to.getY(), to.getZ());
        show("[teleport] " + location);
        return true;
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) {
        show("[sound] " + sound + " at " + at);
    }
}
