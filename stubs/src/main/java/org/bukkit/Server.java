package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server, which can't be had here. It loads the plug-in named by plugin.yml on the
 * class path, with plugins/NAME/ under its folder as the data folder, runs what players and the console
 * type, and disables the plug-in at the stop. main's arguments are the online players with their
 * permissions (alice=miniadmin.a,miniadmin.g bob); each input line is NAME TEXT, NAME a player or
 * console; end of input stops the server. What each one receives is printed as [name] text.
 */
public class Server {
    private final File folder;
    private final PrintStream out;
    private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;
    public final Sender console = new Sender("console", null);

    /** out, if not null, prints what each one receives. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        for (String arg : args) {
            String[] player = arg.split("=", 2);
            server.join(player[0], player.length > 1 ? player[1].split(",") : new String[0]);
        }
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.type(line);
        }
        server.stop();
    }

    public OnlinePlayer join(String name, String... permissions) {
        OnlinePlayer player = new OnlinePlayer(name, Set.of(permissions));
        players.put(name, player);
        return player;
    }

    /** Creates the plug-in from plugin.yml, registers its commands and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        declared.forEach((label, properties) -> {
            Object usage = properties == null ? null : properties.get("usage");
            commands.put(label, new Command(usage == null ? "/<command>" : (String) usage, plugin));
        });
        Logger logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) { console.sendMessage("[" + name + "] " + record.getMessage()); }
        };
        plugin.init(this, new File(folder, "plugins/" + name), logger);
        plugin.onEnable();
        return plugin;
    }

    public void stop() { plugin.onDisable(); }

    /** Runs NAME TEXT: TEXT as typed by the player NAME, or by the console, for which all is a command. */
    public void type(String line) {
        String[] words = line.split(" ", 2);
        String text = words.length > 1 ? words[1] : "";
        OnlinePlayer player = players.get(words[0]);
        if (words[0].equals("console")) {
            dispatch(console, text.startsWith("/") ? text.substring(1) : text);
        } else if (player != null) {
            player.chat(text);
        } else if (out != null) {
            out.println("No player named " + words[0]);
        }
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public Command getPluginCommand(String name) { return commands.get(name); }

    public Collection<? extends Player> getOnlinePlayers() { return players.values(); }

    public PluginManager getPluginManager() { return pluginManager; }

    /** The console, or with permissions a player; keeps what it receives. */
    public class Sender implements CommandSender {
        private final String name;
        private final Set<String> permissions;
        public final List<String> received = new ArrayList<>();

        Sender(String name, Set<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        @Override
        public void sendMessage(String message) {
            received.add(message);
            if (out != null) {
                out.println("[" + name + "] " + message);
            }
        }

        @Override
        public String getName() { return name; }

        @Override
        public boolean hasPermission(String permission) { return permissions == null || permissions.contains(permission); }

        @Override
        public boolean isOp() { return permissions == null; }
    }

    public class OnlinePlayer extends Sender implements Player {
        OnlinePlayer(String name, Set<String> permissions) { super(name, permissions); }

        @Override
        public void chat(String line) {
            if (line.startsWith("/")) {
                dispatch(this, line.substring(1));
                return;
            }
            PlayerChatEvent event = new PlayerChatEvent(this, line);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                for (Sender player : players.values()) {
                    player.sendMessage("<" + getName() + "> " + event.getMessage());
                }
            }
        }
    }
}
