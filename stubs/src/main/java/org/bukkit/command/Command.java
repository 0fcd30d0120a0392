// Stand-in for the Bukkit API (stubs/): a command.
package org.bukkit.command;

public class Command {
}
