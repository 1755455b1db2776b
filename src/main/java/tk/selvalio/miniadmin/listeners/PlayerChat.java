/*
 * Sends the normal chat of players in the forced list through /amsg instead.
 */
package tk.selvalio.miniadmin.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

import tk.selvalio.miniadmin.MiniAdmin;

public class PlayerChat implements Listener {

    private MiniAdmin miniadmin;
    public PlayerChat(MiniAdmin miniadmin) { this.miniadmin = miniadmin; }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerChat(PlayerChatEvent event) {
        if(miniadmin.forced.contains(event.getPlayer().getName())) {
            // The message is changed before it is read back, so chat() gets "/amsg text", which
            // runs as a command; cancelling stops the plain broadcast.
            event.setMessage("/amsg " + event.getMessage());
            event.setCancelled(true);
            event.getPlayer().chat(event.getMessage());
        }
    }

}
