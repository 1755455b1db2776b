/*
 * Handles /atoggle by switching the sender's name in and out of the plugin's shared forced list,
 * which the chat listener checks to send a player's normal chat to staff only.
 */
package tk.selvalio.miniadmin.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.selvalio.miniadmin.MiniAdmin;

public class AToggle implements CommandExecutor {

    private MiniAdmin miniadmin;
    public AToggle(MiniAdmin miniadmin) { this.miniadmin = miniadmin; }

    public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {
        if(sender instanceof Player) {
            // The same command turns the mode off if the name is listed and on if it is not.
            if(miniadmin.forced.contains(sender.getName())) {
                miniadmin.forced.remove(sender.getName());
                sender.sendMessage(ChatColor.RED + "You will no longer " + ChatColor.BOLD + "automatically send messages" + ChatColor.RESET + ChatColor.RED + " to administrators only.");
            } else {
                miniadmin.forced.add(sender.getName());
                sender.sendMessage(ChatColor.GREEN + "You will now " + ChatColor.BOLD + "automatically send messages" + ChatColor.RESET + ChatColor.GREEN + " to administrators only.");
            }
        } else {
            // The console has no chat to send, so it is refused.
            sender.sendMessage(ChatColor.RED + "This can only be used by players.");
        }
        return true;
    }
}
