package tk.selvalio.miniadmin;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

/**
 * Diverts public chat from senders who toggled themselves into the forced list with the Work2
 * command.
 */
public class Listen implements Listener {
	
	private final MiniAdmin miniadmin;
	
	public Listen(MiniAdmin miniadmin){
		this.miniadmin = miniadmin;
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void autoMessage(PlayerChatEvent event){
		if(miniadmin.forced.contains(event.getPlayer().getName())){ // if the player that sent the message is on the list
			// Cancelling keeps the message out of public chat, so only the copy to staff is sent.
			event.setCancelled(true);
			miniadmin.messageAllByPermission("<" + ChatColor.LIGHT_PURPLE + event.getPlayer().getName() + ChatColor.WHITE + "> " + event.getMessage(), "miniadmin.a", false, null);
		}
	}
}
