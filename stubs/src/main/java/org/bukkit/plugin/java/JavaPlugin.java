// Stand-in for Bukkit's JavaPlugin: a plug-in that the server enables and disables, with its
// config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	
	Server server;
	FileConfiguration config;
	
	//the server's part: hands the plug-in its server and the config.yml of its data folder.
	public void init(Server server, File dataFolder){
		this.server = server;
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public Server getServer(){
		return server;
	}
	
	public FileConfiguration getConfig(){
		return config;
	}
	
	public void saveConfig(){
		config.save();
	}
}
