/*
 * Toggles whether a staff sender's ordinary chat goes to staff only: the sender's name is added to
 * or removed from the forced collection shared on MiniAdmin, which the chat listener checks before
 * cancelling public chat.
 */
package tk.selvalio.miniadmin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Work2 implements CommandExecutor{
	
	private MiniAdmin miniadmin;
	
	public Work2(MiniAdmin miniadmin) {
		this.miniadmin = miniadmin;
	}

	public boolean onCommand(CommandSender send, Command cmd, String label, String[] args){
		if(send.hasPermission("miniadmin.a") || send.isOp()){			
			// Entries are sender names, matching the getName lookup the chat listener uses, so
			// each call flips the state for that name.
			if(miniadmin.forced.contains(send.getName())){
				miniadmin.forced.remove(send.getName()); // remove from the list if already on the list
				send.sendMessage(ChatColor.RED + "You will no longer be sending messages to admins automatically!");
			}else{
				miniadmin.forced.add(send.getName()); // add to the list if not on the list
				send.sendMessage(ChatColor.RED + "You will now automatically send messages to admins!");
			}
		}else{
			send.sendMessage(ChatColor.RED + "You don't have access to that command, " + send.getName());
		}
		return true;
	}
}
