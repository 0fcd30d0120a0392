// Stand-in for the Bukkit API (stubs/): a flat world, ground below y=64 and air above, that keeps each block it hands out.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Player> players = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z,
                key -> new Block(this, x, y, z, y < 64 ? Material.GRASS : Material.AIR));
    }

    public Block getBlockAt(Location location) {
        return getBlockAt((int) Math.floor(location.getX()), (int) Math.floor(location.getY()),
                (int) Math.floor(location.getZ()));
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        /** Shows the particles to each player of this world within the radius. */
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                float offsetZ, float speed, int particleCount, int radius) {
            for (Player player : players)
                if (player.getLocation().distanceSquared(location) <= (double) radius * radius)
                    player.show("[particles] " + effect + " x" + particleCount + " at " + location);
        }
    }
}
