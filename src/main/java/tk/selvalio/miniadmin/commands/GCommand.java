/*
 * Handles /g by sending one message in two forms: players holding miniadmin.g see the admin
 * template with the sender's name, and every other online player sees the public template.
 */
package tk.selvalio.miniadmin.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.selvalio.miniadmin.MiniAdmin;

public class GCommand implements CommandExecutor {
    private MiniAdmin miniadmin;
    public GCommand(MiniAdmin miniadmin) { this.miniadmin = miniadmin; }

    public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {
        if (sender instanceof Player) {
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Correct usage: /" + commandLabel + " message");
            } else {
                // The joined text is filled into both templates; by default, staff see "<Steve>
                // text", while others see "<ADMIN> text" with no sender name.
                miniadmin.messageAllByPermission(miniadmin.generateGodChat(miniadmin.combineSplit(0, args, " "), sender.getName(), true), "miniadmin.g", true, miniadmin.generateGodChat(miniadmin.combineSplit(0, args, " "), sender.getName(), false));
            }
        } else {
            // The console takes the same path, named Console.
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Correct usage: /" + commandLabel + " message");
            } else {
                miniadmin.messageAllByPermission(miniadmin.generateGodChat(miniadmin.combineSplit(0, args, " "), "Console", true), "miniadmin.g", true, miniadmin.generateGodChat(miniadmin.combineSplit(0, args, " "), "Console", false));
            }
        }
        return true;
    }
}
