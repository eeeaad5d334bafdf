// Stand-in for Bukkit's Plugin: what the server loads and enables.
package org.bukkit.plugin;

public interface Plugin {
}
