package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API: an online player. */
public interface Player extends CommandSender {
    /** Runs a line starting with / as a command, else sends it as chat. */
    void chat(String line);
}
