package org.bukkit;

/** Stand-in for the Bukkit API: the colours and styles MiniAdmin uses, printed as § and the code. */
public enum ChatColor {
    GREEN('a'), LIGHT_PURPLE('d'), RED('c'), WHITE('f'), BOLD('l'), RESET('r');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
