package fr.zennovio.rainbowbeacons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** Each test runs the plug-in of target/classes in the stand-in server, started in target/, as one player. */
public class RainbowBeaconsTest {

    /**
     * Relative to the working directory; the plug-in writes it when the server starts and again
     * when it stops.
     */
    private static final File BEACONS = new File("plugins/RainbowBeacons/beacons.yml");
    /**
     * Player.sendMessage prints "[chat] " before each message, and the plug-in adds its own
     * coloured tag, so matching PREFIX plus the text ties a message to the plug-in.
     */
    private static final String PREFIX = "[chat] §8[§cR§6a§ei§an§bb§1o§5w§7§lBeacons§8] ";
    private ByteArrayOutputStream output;
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Without this step onEnable could find a file left by an earlier test, and the empty
        // default that the first test checks would not be written.
        BEACONS.delete();
        restart();
    }

    private void restart() throws Exception {
        // A new buffer for each server, so lines printed by an earlier server are never read as
        // this one's.
        output = new ByteArrayOutputStream();
        // Creating the server loads plugin.yml and the main class from the classes folder, points
        // Bukkit.server at it and calls onEnable.
        server = new StandInServer(new File("classes"), new PrintStream(output, true, "UTF-8"));
    }

    /** Acts the lines as the player and returns all that they printed. */
    private String act(String... lines) throws Exception {
        output.reset();
        for (String line : lines)
            server.act(line);
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    private Block ground(int x, int z) {
        // y=63 is the top ground layer: the world makes blocks below 64 grass, and the player
        // stands at 0 64 0.
        return server.world.getBlockAt(x, 63, z);
    }

    private String beaconsYml() throws Exception {
        return new String(Files.readAllBytes(BEACONS.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void enableCreatesBeaconsYmlWithHeaderAndEmptyList() throws Exception {
        assertEquals("# RainbowBeacons configuration\nbeacons: []\n", beaconsYml());
    }

    @Test
    public void setMakesRainbowAndRandomBeacons() throws Exception {
        // Particles are centred on the block: its corner 3 63 0 plus 0.5 on each axis gives 3.5
        // 63.5 0.5, about 3.6 blocks from the player, so they reach him.
        String said = act("look 3 63 0", "/rb set rainbow");
        assertTrue(said.contains(PREFIX + "§aRainbowBeacon created !"));
        assertTrue(said.contains("[particles] COLOURED_DUST x30 at world 3.5 63.5 0.5"));
        assertTrue(said.contains("[sound] NOTE_PIANO"));
        assertTrue(act("look 5 63 2", "/rainbowbeacon set random").contains("§aRainbowBeacon created !"));
        said = act("/rb list");
        // Beacons are numbered from 1 in the order they were made and listed by their block-corner
        // coordinates.
        assertTrue(said.contains("§71§8 > §dworld§7,§d 3.0§7,§d 63.0§7,§d 0.0"));
        assertTrue(said.contains("§72§8 > §dworld§7,§d 5.0§7,§d 63.0§7,§d 2.0"));
    }

    @Test
    public void rainbowBeaconStepsThroughTheSixteenColoursEveryTenTicks() throws Exception {
        act("look 3 63 0", "/rb set rainbow");
        List<Byte> colours = new ArrayList<>();
        // Seventeen steps of 10 ticks: the colours must hold 16 different values and the 17th must
        // equal the first, which shows a cycle of exactly 16 colours.
        for (int i = 0; i < 17; i++) {
            assertTrue(act("wait 10").contains("[particles] COLOURED_DUST x30 at world 3.5 63.5 0.5"));
            assertEquals(Material.STAINED_GLASS, ground(3, 0).getType());
            colours.add(ground(3, 0).getData());
        }
        assertEquals(16, new HashSet<>(colours).size());
        assertEquals(colours.get(0), colours.get(16));
    }

    @Test
    public void randomBeaconShowsEveryColour() throws Exception {
        act("look 3 63 0", "/rb set random");
        HashSet<Byte> colours = new HashSet<>();
        // If each pick is uniform, the chance that one of the 16 colours never appears in 400
        // picks is below 16·(15/16)^400, about one in ten billion.
        for (int i = 0; i < 400; i++) {
            act("wait 10");
            colours.add(ground(3, 0).getData());
        }
        assertEquals(16, colours.size());
    }

    @Test
    public void removeTurnsOnlyABeaconToAir() throws Exception {
        // A remove on plain grass must be refused and leave the grass, though particles still
        // appear at the looked-at block.
        String said = act("look 3 63 0", "/rb remove");
        assertTrue(said.contains(PREFIX + "§cThis block is not a RainbowBeacon"));
        assertTrue(said.contains("[particles] POTION_SWIRL"));
        assertEquals(Material.GRASS, ground(3, 0).getType());
        // There is no look here because the player still targets 3 63 0; the target stays set
        // across calls to act.
        said = act("/rb set rainbow", "/rb remove");
        assertTrue(said.contains(PREFIX + "§6RainbowBeacon deleted !"));
        assertTrue(said.contains("[particles] SPELL x30 at world 3.5 63.5 0.5"));
        assertTrue(said.contains("[sound] WITHER_SHOOT"));
        assertEquals(Material.AIR, ground(3, 0).getType());
        // Each empty-state message is matched exactly, and list, removeall and tp each word theirs
        // differently.
        assertTrue(act("/rb list").contains(PREFIX + "§cThere are not any RainbowBeacon on the server"));
    }

    @Test
    public void removeallTurnsEveryBeaconToAir() throws Exception {
        assertTrue(act("/rb removeall").contains(PREFIX + "§cThere isn't any RainbowBeacon on the server"));
        // The wait 10 lets the timer turn both beacons to glass, so removeall must clear placed
        // glass, not just grass.
        act("look 3 63 0", "/rb set rainbow", "look 5 63 2", "/rb set random", "wait 10");
        assertTrue(act("/rb removeall").contains(PREFIX + "§6All RainbowBeacons have been deleted"));
        assertEquals(Material.AIR, ground(3, 0).getType());
        assertEquals(Material.AIR, ground(5, 2).getType());
        assertTrue(act("/rb list").contains(PREFIX + "§cThere are not any RainbowBeacon on the server"));
    }

    @Test
    public void tpGoesToTheNumberedBeacon() throws Exception {
        assertTrue(act("/rb tp 1").contains(PREFIX + "§cThere is not any RainbowBeacon on the server"));
        act("look 3 63 0", "/rb set rainbow", "look 5 63 2", "/rb set random");
        String said = act("/rb tp 2");
        assertTrue(said.contains("[teleport] world 5.0 63.0 2.0"));
        assertTrue(said.contains(PREFIX + "§7Teleported to RainbowBeacon§5 #2"));
        assertTrue(act("/rb tp").contains(PREFIX + "§c/rainbowbeacon tp [integer]"));
        assertTrue(act("/rb tp two").contains(PREFIX + "§ctwo is not an integer"));
        // Valid numbers run from 1 to the beacon count, so with two beacons both 0 and 3 are out
        // of range.
        assertTrue(act("/rb tp 0").contains(PREFIX + "§c0 is too big or too small (must be between 1 and 2)"));
        assertTrue(act("/rb tp 3").contains(PREFIX + "§c3 is too big or too small (must be between 1 and 2)"));
    }

    @Test
    public void helpListsTheCommands() throws Exception {
        String said = act("/rb help");
        assertTrue(said.contains("§7You can replace§5 /rainbowbeacon§7 by§5 /rb"));
        assertTrue(said.contains("§5/rainbowbeacon reload§8:§7 Reload RainbowBeacons configuration"));
    }

    @Test
    public void reloadReadsBeaconsYmlAgain() throws Exception {
        // An extra key is added, then the file is reloaded and saved on stop; the key survives
        // only if reload read the file again rather than saving what was held in memory.
        Files.write(BEACONS.toPath(), (beaconsYml() + "note: kept\n").getBytes(StandardCharsets.UTF_8));
        assertTrue(act("/rb reload").contains(PREFIX + "§aConfiguration reloaded"));
        server.stop();
        assertTrue(beaconsYml().contains("note: kept"));
    }

    @Test
    public void breakingABeaconIsCancelled() throws Exception {
        // The wait comes first so the block is already glass when the break is tried, and the test
        // checks it stays glass.
        String said = act("look 3 63 0", "/rb set rainbow", "wait 10", "break");
        assertTrue(said.contains(PREFIX + "§cYou can't break RainbowBeacons, use /rainbowbeacon help"));
        assertTrue(said.contains("[sound] VILLAGER_NO"));
        assertEquals(Material.STAINED_GLASS, ground(3, 0).getType());
        // A neighbouring block that is not a beacon breaks normally and turns to air.
        act("look 4 63 0", "break");
        assertEquals(Material.AIR, ground(4, 0).getType());
    }

    @Test
    public void disableSavesTheBeaconsAndTheNextStartRestoresThem() throws Exception {
        act("look 3 63 0", "/rb set rainbow", "look 5 63 2", "/rb set random");
        server.stop();
        String saved = beaconsYml();
        // Each entry is the beacon type, '/', then LocationSerializer's text, in the order the
        // beacons were made.
        assertEquals("# RainbowBeacons configuration\nbeacons:\n"
                + "- RAINBOW_COLORS/world;3.0;63.0;0.0\n- RANDOM_COLORS/world;5.0;63.0;2.0\n", saved);
        // restart keeps the file, so onEnable must read both beacons back from it.
        restart();
        // Breaking the restored random beacon must still be refused, and the restored rainbow
        // beacon must again be glass after a wait.
        String said = act("/rb list", "wait 10", "look 5 63 2", "break");
        assertTrue(said.contains("§71§8 > §dworld§7,§d 3.0§7,§d 63.0§7,§d 0.0"));
        assertTrue(said.contains("§72§8 > §dworld§7,§d 5.0§7,§d 63.0§7,§d 2.0"));
        assertTrue(said.contains("§cYou can't break RainbowBeacons"));
        assertEquals(Material.STAINED_GLASS, ground(3, 0).getType());
        server.stop();
        // Saving after a restore writes the same text byte for byte.
        assertEquals(saved, beaconsYml());
    }

    @Test
    public void anyOtherArgumentCountShowsTheHelpHint() throws Exception {
        assertTrue(act("/rb").contains(PREFIX + "§c/rainbowbeacon help"));
        // Three arguments give only the help hint, and nothing is placed.
        assertTrue(act("look 3 63 0", "/rb set rainbow now").contains(PREFIX + "§c/rainbowbeacon help"));
        assertEquals(Material.GRASS, ground(3, 0).getType());
    }

    @Test
    public void setRefusesAWrongTypeABeaconAndAir() throws Exception {
        act("look 3 63 0");
        assertTrue(act("/rb set").contains(PREFIX + "§c/rainbowbeacon set [rainbow, random]"));
        assertTrue(act("/rb set blue").contains(PREFIX + "§c/rainbowbeacon set [rainbow, random]"));
        act("/rb set rainbow");
        assertTrue(act("/rb set random").contains(PREFIX + "§cThis block is already a RainbowBeacon"));
        // 200 blocks off is beyond the 80 that the player stub reaches, so it hands back the air
        // above him, which the plug-in reports as too far.
        String said = act("look 200 63 0", "/rb set rainbow");
        assertTrue(said.contains(PREFIX + "§cYou are looking too far §4(maximal distance : 80 blocks)"));
        String list = act("/rb list");
        // Refused set commands add nothing, so the list still holds only beacon 1.
        assertTrue(list.contains("§71§8") && !list.contains("§72§8"));
    }

    @Test
    public void everyCommandNeedsItsPermission() throws Exception {
        // With op off, the stub's hasPermission is false for every permission name.
        server.player.setOp(false);
        act("look 3 63 0");
        for (String command : new String[] { "set rainbow", "remove", "removeall", "list", "tp 1", "help", "reload" })
            assertTrue(command, act("/rb " + command).equals(PREFIX + "§cYou don't have permission\n"));
        assertEquals(Material.GRASS, ground(3, 0).getType());
    }
}
