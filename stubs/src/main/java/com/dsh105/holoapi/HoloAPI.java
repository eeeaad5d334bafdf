// Stand-in for the HoloAPI plug-in: installed on a server, it is the plug-in named HoloAPI, and
// getManager() gives the manager of the holograms shown.
package com.dsh105.holoapi;

import com.dsh105.holoapi.api.HologramManager;

import org.bukkit.plugin.java.JavaPlugin;

public class HoloAPI extends JavaPlugin {
	
	static final HologramManager manager = new HologramManager();
	
	public static HologramManager getManager(){
		return manager;
	}
}
