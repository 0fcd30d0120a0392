/*
 * Handles /rainbowbeacon and its /rb alias for players, choosing a subcommand from the first
 * argument through a chain of independent if-blocks rather than else-ifs. The set and remove
 * subcommands act on the block the player is looking at, found before any subcommand is chosen.
 * Beacons are kept as two matched lists from RbUtils, one of RainbowBeacon objects and one of
 * their blocks. remove and removeall update both lists together so they stay in step. Numbering
 * shown by list is 1-based and is the same numbering tp accepts.
 */
package fr.zennovio.rainbowbeacons.commands;

import fr.zennovio.rainbowbeacons.RainbowBeacons;
import fr.zennovio.rainbowbeacons.objects.RainbowBeacon;
import fr.zennovio.rainbowbeacons.utils.Misc;
import fr.zennovio.rainbowbeacons.utils.RbUtils;
import fr.zennovio.rainbowbeacons.utils.config.files.BeaconsYml;
import fr.zennovio.rainbowbeacons.utils.enums.RbType;
import fr.zennovio.rainbowbeacons.utils.particles.EffectsPresets;

import java.util.ArrayList;
import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RainbowBeaconCommand implements CommandExecutor {

    /**
     * Read once when the executor is created, so a later change to RainbowBeacons.prefix does not
     * reach this class.
     */
    String prefix = RainbowBeacons.getPrefix();
    // En-tête des commandes /rb help et /rb list
    String header = "§c-§6-§e-§a-§b-§1-§5-§8[§7RainbowBeacons§8]§5-§1-§b-§a-§e-§6-§c-";

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            // Any other label reaching this executor falls through and gets no reply.
            if (label.equalsIgnoreCase("rainbowbeacon") || label.equalsIgnoreCase("rb")) {
                // Only one or two arguments are accepted; "/rb" alone or "/rb set rainbow extra"
                // gets the help hint. With one or two arguments, an unknown first word matches
                // none of the blocks below and sends nothing.
                if (args.length != 1 && args.length != 2) {
                    p.sendMessage(prefix + "§c/rainbowbeacon help");
                }
                else {
                    // The two lists pair up: rbList holds the beacons and rbBlockList their
                    // blocks, and membership checks below use the block list.
                    ArrayList<RainbowBeacon> rbList = RbUtils.getRbList();
                    ArrayList<Block> rbBlockList = RbUtils.getBlockList();
                    // Null transparency means only air is seen through, up to 80 blocks; the cast
                    // picks the HashSet<Byte> overload. When nothing is hit within range, Bukkit
                    // returns an air block, which the AIR check below reads as "too far". This
                    // runs for every subcommand, even list and help, which ignore it.
                    Block b = p.getTargetBlock((HashSet<Byte>) null, 80);
                    // ------------ /rb set ------------
                    if (args[0].equalsIgnoreCase("set") || args[0].equalsIgnoreCase("remove")) {
                        // Air target means no block within 80 blocks, and the message at the
                        // matching else reports it for both set and remove.
                        if (b.getType() != Material.AIR) {
                            if (args[0].equalsIgnoreCase("set")) {
                                if (p.hasPermission("rb.set")) {
                                    if (args.length == 2) {
                                        // The second word chooses the colour mode,
                                        // case-insensitively; any other word gets the set usage
                                        // message.
                                        if (args[1].equalsIgnoreCase("rainbow") || args[1].equalsIgnoreCase("random")) {
                                            // Duplicates are checked against the block list; only
                                            // rbList is appended to here, as the RainbowBeacon
                                            // constructor adds the block to rbBlockList.
                                            if (!rbBlockList.contains(b)) {
                                                // The confirmation and effect come before the beacon
                                                // is built, at the target block's location.
                                                p.sendMessage(prefix + "§aRainbowBeacon created !");
                                                EffectsPresets.playRainbowEffect(b.getLocation(), p);
                                                if (args[1].equalsIgnoreCase("rainbow")) {
                                                    // RAINBOW_COLORS for "rainbow"; the branch below
                                                    // gives RANDOM_COLORS for "random".
                                                    RainbowBeacon rb = new RainbowBeacon(RbType.RAINBOW_COLORS, b.getLocation());
                                                    rbList.add(rb);
                                                } else if (args[1].equalsIgnoreCase("random")) {
                                                    RainbowBeacon rb = new RainbowBeacon(RbType.RANDOM_COLORS, b.getLocation());
                                                    rbList.add(rb);
                                                }
                                            } else {
                                                p.sendMessage(prefix + "§cThis block is already a RainbowBeacon");
                                                EffectsPresets.playNegativeEffect(b.getLocation(), p);
                                            }
                                        } else {
                                            p.sendMessage(prefix + "§c/rainbowbeacon set [rainbow, random]");
                                        }
                                    } else {
                                        p.sendMessage(prefix + "§c/rainbowbeacon set [rainbow, random]");
                                    }
                                } else {
                                    p.sendMessage(prefix + "§cYou don't have permission");
                                }
                            }
                            // ================ /rb set ================


                            // ------------ /rb remove ------------
                            if (args[0].equalsIgnoreCase("remove")) {
                                if (p.hasPermission("rb.remove")) {
                                    if (rbBlockList.contains(b)) {
                                        p.sendMessage(prefix + "§6RainbowBeacon deleted !");
                                        // The block becomes air first; its location is still valid
                                        // for the wind effect because a Block keeps its
                                        // coordinates.
                                        b.setType(Material.AIR);
                                        EffectsPresets.playWindEffect(b.getLocation(), p);
                                        // The beacon is looked up from the block with
                                        // RbUtils.getFrom and removed from rbList, then the block
                                        // from rbBlockList, so both lists drop the same entry.
                                        rbList.remove(RbUtils.getFrom(b));
                                        rbBlockList.remove(b);
                                    } else {
                                        p.sendMessage(prefix + "§cThis block is not a RainbowBeacon");
                                        EffectsPresets.playNegativeEffect(b.getLocation(), p);
                                    }
                                } else {
                                    p.sendMessage(prefix + "§cYou don't have permission");
                                }
                            }
                            // ================ /rb remove ================
                        } else {
                            p.sendMessage(prefix + "§cYou are looking too far §4(maximal distance : 80 blocks)");
                        }
                    }

                    // ------------ /rb removeall ------------
                    if (args[0].equalsIgnoreCase("removeall")) {
                        if (p.hasPermission("rb.removeall")) {
                            if (!rbList.isEmpty()) {
                                // Only block types are changed inside the loop; the lists are
                                // cleared after it, since removing from rbList while iterating it
                                // would throw ConcurrentModificationException.
                                for (RainbowBeacon rb : rbList) {
                                    rb.getBlock().setType(Material.AIR);
                                }
                                // Both lists are emptied so no stale block stays registered after
                                // its beacon is gone.
                                rbList.clear();
                                rbBlockList.clear();
                                p.sendMessage(prefix + "§6All RainbowBeacons have been deleted");
                            }
                            else {
                                p.sendMessage(prefix + "§cThere isn't any RainbowBeacon on the server");
                            }
                        } else {
                            p.sendMessage(prefix + "§cYou don't have permission");
                        }
                    }
                    // ================ /rb removeall ================

                    // ------------ /rb list ------------
                    if (args[0].equalsIgnoreCase("list")) {
                        if (p.hasPermission("rb.list")) {
                            // An empty list gets a single message rather than the header.
                            if (!rbList.isEmpty()) {
                                p.sendMessage(header);
                                p.sendMessage("§aRainbowBeacons list:");
                                for (RainbowBeacon rb : rbList) {
                                    Location loc = rb.getLocation();
                                    // The position is indexOf + 1, so the third beacon in rbList
                                    // is shown as "3", the number tp takes. Coordinates print as
                                    // doubles, e.g. "world, 10.0, 64.0, -5.0".
                                    p.sendMessage("§7" + (rbList.indexOf(rb) + 1) + "§8 > §d"+ loc.getWorld().getName() + "§7,§d "+ loc.getX() + "§7,§d "+ loc.getY() + "§7,§d "+ loc.getZ());
                                }
                            } else {
                                p.sendMessage(prefix + "§cThere are not any RainbowBeacon on the server");
                            }
                        } else {
                            p.sendMessage(prefix + "§cYou don't have permission");
                        }
                    }
                    // ================ /rb list ================

                    // ------------ /rb tp ------------
                    if (args[0].equalsIgnoreCase("tp")) {
                        if (p.hasPermission("rb.tp")) {
                            // tp needs exactly the index as its second word.
                            if (args.length == 2) {
                                if (!rbList.isEmpty()) {
                                    // parseInt only runs once Misc.isInt accepts the text;
                                    // otherwise the word is echoed back as not an integer.
                                    if (Misc.isInt(args[1])) {
                                        int idx = Integer.parseInt(args[1]);
                                        // Valid range is 1 to size: with 3 beacons, 3 teleports to
                                        // rbList.get(2), while 0 or 4 is refused and the message
                                        // names the range 1 to 3.
                                        if (idx <= rbList.size() && idx > 0) {
                                            p.teleport(rbList.get(idx - 1).getLocation());
                                            p.sendMessage(prefix + "§7Teleported to RainbowBeacon§5 #" + idx);
                                        } else {
                                            p.sendMessage(prefix + "§c" + idx + " is too big or too small (must be between 1 and " + rbList.size() + ")");
                                        }
                                    } else {
                                        p.sendMessage(prefix + "§c" + args[1] + " is not an integer");
                                    }
                                } else {
                                    p.sendMessage(prefix + "§cThere is not any RainbowBeacon on the server");
                                }
                            } else {
                                p.sendMessage(prefix + "§c/rainbowbeacon tp [integer]");
                            }
                        } else {
                            p.sendMessage(prefix + "§cYou don't have permission");
                        }
                    }
                    // ================ /rb tp ================

                    // ------------ /rb help ------------
                    if (args[0].equalsIgnoreCase("help")) {
                        // Help is permission-checked like the other subcommands; without rb.help
                        // the player gets only the refusal.
                        if (p.hasPermission("rb.help")) {
                            p.sendMessage(header);
                            p.sendMessage("§7You can replace§5 /rainbowbeacon§7 by§5 /rb");
                            p.sendMessage("§5/rainbowbeacon set [rainbow, random]§8:§7 Change the target block " +
                                          "in a RainbowBeaconwith rainbow colors (rainbow) or random colors (randomcolor)");
                            p.sendMessage("§5/rainbowbeacon remove§8:§7 Delete the target RainbowBeacon");
                            p.sendMessage("§5/rainbowbeacon removeall§8:§7 Delete all the RainbowBeacons !");
                            p.sendMessage("§5/rainbowbeacon list§8:§7 Show the RainbowBeacons list");
                            p.sendMessage("§5/rainbowbeacon tp [integer]§8:§7 Teleport to a RainbowBeacon (use /rb list to see available RainbowBeacons)");
                            p.sendMessage("§5/rainbowbeacon reload§8:§7 Reload RainbowBeacons configuration");
                        } else {
                            p.sendMessage(prefix + "§cYou don't have permission");
                        }
                    }
                    // ================ /rb help ================

                    // ------------ /rb reload ------------
                    if (args[0].equalsIgnoreCase("reload")) {
                        if (p.hasPermission("rb.reload")) {
                            // Only the beacons configuration file is reloaded here; rbList and
                            // rbBlockList are left as they are.
                            BeaconsYml.getRbConfig().reload();
                            p.sendMessage(prefix + "§aConfiguration reloaded");
                        } else {
                            p.sendMessage(prefix + "§cYou don't have permission");
                        }
                    }
                    // ================ /rb reload ================
                }
            }
        }
        // Console senders get no reply at all.
        return true;
    }
}
