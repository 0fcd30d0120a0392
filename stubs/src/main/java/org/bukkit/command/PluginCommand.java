// Stand-in for the Bukkit API (stubs/): a command that plugin.yml declares, run by the executor the plug-in sets.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    /** The usage text that a server sends back when the executor returns false. */
    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Skips Bukkit's check of the command's declared permission.
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success)
            for (String line : usage.replace("<command>", label).split("\n"))
                sender.sendMessage(line);
        return success;
    }
}
