// Stand-in for HoloAPI's hologram manager: the holograms shown, tracked by the plug-in that made
// them; the console tells what a player sees.
package com.dsh105.holoapi.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class HologramManager {
	
	final Map<Plugin, List<Hologram>> tracked = new HashMap<Plugin, List<Hologram>>();
	
	//shows the hologram and tracks it for its owner.
	void show(Hologram hologram){
		tracked.computeIfAbsent(hologram.owner, owner -> new ArrayList<Hologram>()).add(hologram);
		Bukkit.getConsoleSender().sendMessage("[HoloAPI] shown at " + hologram);
	}
	
	//a copy, so that the holograms can be cleared while it is gone through.
	public List<Hologram> getHologramsFor(Plugin owner){
		return new ArrayList<Hologram>(tracked.getOrDefault(owner, new ArrayList<Hologram>()));
	}
	
	//removes the hologram from the server, so that no player sees it any more.
	public void clearFromFile(Hologram hologram){
		Bukkit.getConsoleSender().sendMessage("[HoloAPI] removed at " + hologram);
	}
	
	public void stopTracking(Hologram hologram){
		tracked.get(hologram.owner).remove(hologram);
	}
}
