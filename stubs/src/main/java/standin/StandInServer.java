// Stand-in for a Minecraft 1.8 server (stubs/), not a server: no network, no world but one flat one, no physics.
// It loads a plug-in jar as a server does and lets a person act as one operator player by typed lines:
// "/label args" (a command), "look X Y Z", "break", "wait N" (ticks), "stop".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    public final World world = new World("world");
    public final Player player;
    public final PluginManager pluginManager = new PluginManager();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Object[]> tasks = new ArrayList<>();
    private final PrintStream out;
    private final JavaPlugin plugin;
    private long tick;

    /** Loads the plug-in (a jar, or a folder of classes) with its plugin.yml, registers its commands and enables it. */
    @SuppressWarnings("unchecked")
    public StandInServer(File pluginFile, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.server = this;
        player = new Player(new Location(world, 0, 64, 0), out);
        world.getPlayers().add(player);
        URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Map<String, Object> details = entry.getValue() == null ? new HashMap<>() : entry.getValue();
            PluginCommand command = new PluginCommand(String.valueOf(details.getOrDefault("usage", "/" + entry.getKey())));
            commands.put(entry.getKey(), command);
            Object aliases = details.get("aliases");
            if (aliases instanceof List)
                for (Object alias : (List<Object>) aliases)
                    commands.put(alias.toString(), command);
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        // Only onEnable is called, unlike a real server, which first calls the plug-in's onLoad;
        // this stub's JavaPlugin has no onLoad.
        plugin.onEnable();
    }

    public void schedule(Runnable task, long delay, long period) {
        tasks.add(new Object[] { task, tick + delay, period });
    }

    /** One typed line of the player. */
    public void act(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        if (words[0].startsWith("/")) {
            String label = words[0].substring(1);
            PluginCommand command = commands.get(label.toLowerCase());
            if (command == null)
                out.println("Unknown command: " + label);
            else
                command.execute(player, label, Arrays.copyOfRange(words, 1, words.length));
        } else if (words[0].equals("look")) {
            Block block = world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            player.lookAt(block);
            out.println("looking at " + block);
        } else if (words[0].equals("break")) {
            Block block = player.getTargetBlock(null, 80);
            BlockBreakEvent event = new BlockBreakEvent(block, player);
            pluginManager.callEvent(event);
            if (event.isCancelled())
                out.println("break cancelled: " + block);
            else {
                out.println("broken: " + block);
                block.setType(Material.AIR);
            }
        } else if (words[0].equals("wait")) {
            // Ticks pass at once and tasks run in this thread, unlike a real server, which ticks
            // about twenty times a second.
            for (long end = tick + Long.parseLong(words[1]); tick < end;) {
                tick++;
                for (int i = 0; i < tasks.size(); i++) {
                    Object[] task = tasks.get(i);
                    if ((long) task[1] <= tick) {
                        task[1] = tick + (long) task[2];
                        ((Runnable) task[0]).run();
                    }
                }
            }
        } else
            out.println("Unknown action: " + line);
    }

    /**
     * Only calls onDisable, unlike a real server, which also cancels the plug-in's scheduled tasks
     * and unregisters its listeners, so a later wait here still runs the old tasks.
     */
    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args[0]), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            try {
                server.act(line);
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        server.stop();
    }
}
