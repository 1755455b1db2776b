/*
 * Lets staff with the miniadmin.a permission, or operators, send a chat line that only other
 * miniadmin.a holders receive, tagged with the sender's name in light purple.
 */
package tk.selvalio.miniadmin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Work implements CommandExecutor {
	
	private MiniAdmin miniadmin;
	public Work(MiniAdmin miniadmin){
		this.miniadmin = miniadmin;
	}
	
	public boolean onCommand(CommandSender send, Command c, String label, String[] args){
		if(send.hasPermission("miniadmin.a") || send.isOp()){
			if(args.length == 0){
				send.sendMessage(ChatColor.RED + "Correct usage: /" + label + " <message>");
				return true;
			}else{
				// combineSplit starts at index 0, so every argument is joined back with single
				// spaces into the message text.
				miniadmin.messageAllByPermission("<" + ChatColor.LIGHT_PURPLE + send.getName() + ChatColor.WHITE + "> " + miniadmin.combineSplit(0, args, " "), "miniadmin.a", false, null);
			}
		}else{
			send.sendMessage(ChatColor.RED + "You do not have access to that command, " + send.getName());
		}
		// Returning true in every branch stops Bukkit from printing the registered usage text,
		// since this method already sends its own error messages.
		return true;
	}

}
