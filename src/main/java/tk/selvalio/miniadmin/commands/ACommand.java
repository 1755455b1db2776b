/*
 * Handles /amsg by joining its arguments into one message, filling the admin chat template and
 * sending the result only to players who hold miniadmin.a.
 */
package tk.selvalio.miniadmin.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.selvalio.miniadmin.MiniAdmin;

public class ACommand implements CommandExecutor {

    private MiniAdmin miniadmin;
    public ACommand(MiniAdmin miniadmin) { this.miniadmin = miniadmin; }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {
        if(sender instanceof Player) {
            if(args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Correct usage: /" + commandLabel + " message");
            } else {
                // With also false, players without miniadmin.a get nothing; by default, Steve
                // typing "hi all" sends "<Steve> hi all", with the name in red.
                miniadmin.messageAllByPermission(miniadmin.generateAdminChat(miniadmin.combineSplit(0,args," "), sender.getName()), "miniadmin.a", false, null);
            }
        } else {
            // A console sender follows the same steps but is named Console in the template.
            if(args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Correct usage: /" + commandLabel + " message");
            } else {
                miniadmin.messageAllByPermission(miniadmin.generateAdminChat(miniadmin.combineSplit(0,args," "),"Console"), "miniadmin.a", false, null);
            }
        }
        return true;
    }

}
