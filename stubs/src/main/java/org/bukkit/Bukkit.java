// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	
	static Server server; //set by the server when it is made.
	static final ConsoleCommandSender console = new ConsoleCommandSender();
	
	public static Server getServer(){
		return server;
	}
	
	public static PluginManager getPluginManager(){
		return server.getPluginManager();
	}
	
	public static ConsoleCommandSender getConsoleSender(){
		return console;
	}
}
