/*
 * Drives MiniAdmin end to end through the Server from the stubs: each test joins players with
 * chosen permissions, loads the plug-in, types lines as those players or the console, and compares
 * each sender's received list with the exact strings expected. The config tests first run one
 * start and stop so the plug-in leaves plugins/MiniAdmin/config.yml. They then edit that file and
 * start a second Server on the same folder to check that the edit takes effect. Expected lines
 * carry § where the config has &, so they also check that colour codes are translated.
 */
package tk.selvalio.miniadmin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server with the plug-in from plugin.yml, has players type and reads what each got. */
class MiniAdminTest {

    /**
     * JUnit gives each test its own empty folder, so no config.yml carries over between tests;
     * only firstStart and a later Server in the same test share one.
     */
    @TempDir
    File folder;

    /**
     * Lines run in the given order, each as NAME TEXT, so later lines see the toggles left by
     * earlier ones.
     */
    private static void type(Server server, String... lines) {
        for (String line : lines) {
            server.type(line);
        }
    }

    /**
     * The MiniAdmin segment must match the name in plugin.yml, since the Server sets the data
     * folder to plugins/NAME under its folder.
     */
    private File configFile() {
        return new File(folder, "plugins/MiniAdmin/config.yml");
    }

    /** Starts and stops the server once, then reads the config.yml it left. */
    private FileConfiguration firstStart() throws Exception {
        // With null output nothing is printed; what each sender gets lands only in its received
        // list.
        Server server = new Server(folder, null);
        server.load();
        // Stopping disables the plug-in, so whatever it saved while enabled or on disable is on
        // disk before the read.
        server.stop();
        return FileConfiguration.load(configFile());
    }

    @Test
    void adminChatReachesHoldersOfMiniadminA() throws Exception {
        Server server = new Server(folder, null);
        Server.Sender alice = server.join("alice", "miniadmin.a");
        Server.Sender bob = server.join("bob");
        server.load();
        // "bob /amsg" has no message, so bob gets only the usage line; without miniadmin.a he gets
        // neither relayed message.
        type(server, "alice /amsg hello staff", "console /amsg hi", "bob /amsg");
        assertEquals(List.of("<§calice§f> hello staff", "<§cConsole§f> hi"), alice.received);
        assertEquals(List.of("§cCorrect usage: /amsg message"), bob.received);
        // The prefix is the one the Server's logger puts on each record, taken from the plug-in
        // name in plugin.yml.
        assertEquals(List.of("[MiniAdmin] <§calice§f> hello staff", "[MiniAdmin] <§cConsole§f> hi"), server.console.received);
    }

    @Test
    void godChatShowsTheNameToHoldersOfMiniadminGOnly() throws Exception {
        Server server = new Server(folder, null);
        Server.Sender alice = server.join("alice", "miniadmin.g");
        Server.Sender bob = server.join("bob");
        server.load();
        type(server, "alice /g hi", "console /g restart");
        // alice, holding miniadmin.g, sees the sender's name in the commands.g.message.admin
        // format, while bob sees the <ADMIN> form of commands.g.message.public; the console's name
        // shows as Console.
        assertEquals(List.of("<alice> §dhi", "<Console> §drestart"), alice.received);
        assertEquals(List.of("<ADMIN> §dhi", "<ADMIN> §drestart"), bob.received);
    }

    @Test
    void godChatSwitchedOffInTheConfigRelaysNothing() throws Exception {
        FileConfiguration config = firstStart();
        config.set("commands.g.enabled", false);
        // Saved before the second Server starts, so its plug-in reads the switched-off flag when
        // it loads.
        config.save(configFile());
        Server server = new Server(folder, null);
        Server.Sender alice = server.join("alice", "miniadmin.g");
        Server.Sender bob = server.join("bob");
        server.load();
        server.type("alice /g hello");
        // With the command off, alice gets only the command's usage, which the Command sends when
        // its executor returns false, and bob gets no relay.
        assertEquals(List.of("/g message"), alice.received);
        assertTrue(bob.received.isEmpty());
    }

    @Test
    void toggleSwitchesOnAndOffForPlayersOnly() throws Exception {
        Server server = new Server(folder, null);
        Server.Sender bob = server.join("bob");
        server.load();
        // The second /atoggle flips bob back; the console is not a player, so it gets the refusal
        // and no toggle.
        type(server, "bob /atoggle", "bob /atoggle", "console /atoggle");
        assertEquals(List.of("§aYou will now §lautomatically send messages§r§a to administrators only.",
                "§cYou will no longer §lautomatically send messages§r§c to administrators only."), bob.received);
        assertEquals(List.of("§cThis can only be used by players."), server.console.received);
    }

    @Test
    void toggledChatGoesToStaffOnlyUntilToggledOff() throws Exception {
        Server server = new Server(folder, null);
        Server.Sender alice = server.join("alice", "miniadmin.a");
        server.join("bob");
        Server.Sender carol = server.join("carol");
        server.load();
        // While toggled, bob's plain chat reaches only miniadmin.a holders in the commands.a
        // format, so carol misses it; once toggled off, the same chat goes publicly to everyone
        // online.
        type(server, "bob /atoggle", "bob meet at spawn", "bob /atoggle", "bob hello all");
        assertEquals(List.of("<§cbob§f> meet at spawn", "<bob> hello all"), alice.received);
        assertEquals(List.of("<bob> hello all"), carol.received);
    }

    @Test
    void disableClearsTheToggles() throws Exception {
        Server server = new Server(folder, null);
        server.join("bob");
        // load returns the plug-in as a JavaPlugin; the cast lets the test read the forced list of
        // toggled names.
        MiniAdmin plugin = (MiniAdmin) server.load();
        type(server, "bob /atoggle");
        assertEquals(List.of("bob"), plugin.forced);
        // stop calls onDisable, after which forced must be empty.
        server.stop();
        assertTrue(plugin.forced.isEmpty());
    }

    @Test
    void firstStartSavesTheDefaultsAndLaterStartsKeepTheEdits() throws Exception {
        FileConfiguration config = firstStart();
        // Both flags must be true after the first start, and the three formats checked below are
        // the defaults written then.
        assertTrue(config.getBoolean("exampledev.setup.do-not-modify.has-started") && config.getBoolean("commands.g.enabled"));
        assertEquals("<&c%username%&f> %message%", config.getString("commands.a.message"));
        assertEquals("<ADMIN> &d%message%", config.getString("commands.g.message.public"));
        assertEquals("<%username%> &d%message%", config.getString("commands.g.message.admin"));
        config.set("commands.a.message", "[Staff] %username%: &e%message%");
        config.save(configFile());
        // A new Server on the same folder must keep the edit rather than reset it, so "[Staff]
        // %username%: &e%message%" with alice and hi gives "[Staff] alice: §ehi".
        Server server = new Server(folder, null);
        Server.Sender alice = server.join("alice", "miniadmin.a");
        server.load();
        server.type("alice /amsg hi");
        assertEquals(List.of("[Staff] alice: §ehi"), alice.received);
    }
}
