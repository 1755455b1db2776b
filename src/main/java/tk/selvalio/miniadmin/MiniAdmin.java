/*
 * Plugin entry point for a staff chat channel and a broadcast channel. onEnable writes default
 * settings on first start, loads the message templates, registers the command executors and the
 * chat listener, and creates the shared forced list. The executors and listener call back into the
 * helpers here to join arguments, fill templates and send messages by permission.
 */
package tk.selvalio.miniadmin;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import tk.selvalio.miniadmin.commands.ACommand;
import tk.selvalio.miniadmin.commands.AToggle;
import tk.selvalio.miniadmin.commands.GCommand;
import tk.selvalio.miniadmin.listeners.PlayerChat;

public class MiniAdmin extends JavaPlugin {

    /**
     * Names of players who toggled staff-only chat with /atoggle; AToggle adds and removes names
     * and PlayerChat reads them.
     */
    public ArrayList<String> forced; //store username of players using /atoggle

    ACommand acommand = new ACommand(this);
    AToggle atoggle = new AToggle(this);
    GCommand gcommand = new GCommand(this);

    PlayerChat playerchat = new PlayerChat(this);

    /**
     * Fallback values that remain only if onEnable never replaces them with the config values.
     */
    boolean g_enabled = false;
    String a_message = "Incorrect configuration for commands.a.message";
    String g_message_public = "Incorrect configuration for commands.g.message.public";
    String g_message_admin = "Incorrect configuration for commands.g.message.admin";

    public void onDisable() {
        forced.clear();
    }

    public void onEnable() {
        // getBoolean gives false for a missing key, so on first start the defaults are written
        // once and saved, and the flag stops this from running again.
        if(!this.getConfig().getBoolean("exampledev.setup.do-not-modify.has-started")) {
            this.getConfig().set("exampledev.setup.do-not-modify.has-started", true);
            this.getConfig().set("commands.g.enabled", true);
            this.getConfig().set("commands.a.message", "<&c%username%&f> %message%");
            this.getConfig().set("commands.g.message.public", "<ADMIN> &d%message%");
            this.getConfig().set("commands.g.message.admin", "<%username%> &d%message%");
            this.saveConfig();
        }
        forced = new ArrayList<>();

        g_enabled = this.getConfig().getBoolean("commands.g.enabled");
        // Turns & into the section sign so that codes such as &c in the config become chat
        // colours.
        a_message = this.getConfig().getString("commands.a.message").replace("&","§");
        g_message_public = this.getConfig().getString("commands.g.message.public").replace("&","§");
        g_message_admin = this.getConfig().getString("commands.g.message.admin").replace("&","§");

        getCommand("amsg").setExecutor(acommand);
        getCommand("atoggle").setExecutor(atoggle);
        // When disabled in config, /g gets no executor from this plugin.
        if(g_enabled) {
            getCommand("g").setExecutor(gcommand);
        }

        getServer().getPluginManager().registerEvents(playerchat, this);
    }

    /**
     * priv picks the admin template, which shows the sender, over the public one.
     */
    public String generateGodChat(String message, String sender, boolean priv) {
        if(priv) {
            return g_message_admin.replace("%message%", message).replace("%username%", sender);
        } else {
            return g_message_public.replace("%message%", message).replace("%username%", sender);
        }
    }

    public String generateAdminChat(String message, String sender) {
        return a_message.replace("%message%", message).replace("%username%", sender);
    }

    /**
     * Players with the permission get message, while everyone else gets alsomsg only when also is
     * true; the console log always gets message.
     */
    public void messageAllByPermission(String message, String permission, boolean also, String alsomsg) {
        for(Player player: getServer().getOnlinePlayers()) {
            if(player.hasPermission(permission)) {
                player.sendMessage(message);
            } else {
                if (also) {
                    player.sendMessage(alsomsg);
                }
            }
        }
        getLogger().info(message);
    }

    public String combineSplit(int startIndex, String[] string, String seperator) {
        StringBuilder builder = new StringBuilder();
        for(int i = startIndex; i < string.length; i++) {
            builder.append(string[i]);
            builder.append(seperator);
        }
        // Callers pass at least one word, so the builder ends in a separator; for {"hi","all"}
        // with " " it holds "hi all ", and this returns "hi all".
        builder.deleteCharAt(builder.length() - seperator.length()); // remove trailing seperator
        return builder.toString();
    }

}
