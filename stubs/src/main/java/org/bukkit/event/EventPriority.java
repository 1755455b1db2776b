package org.bukkit.event;

/** Stand-in for the Bukkit API: the priority MiniAdmin names. */
public enum EventPriority {
    NORMAL
}
