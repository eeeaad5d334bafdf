// Stand-in for HoloAPI's Hologram: lines of text floating at a location, shown for a plug-in.
package com.dsh105.holoapi.api;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class Hologram {
	
	final Plugin owner;
	final Location location;
	final List<String> lines;
	
	Hologram(Plugin owner, Location location, List<String> lines){
		this.owner = owner;
		this.location = location;
		this.lines = lines;
	}
	
	//what a player sees: where it floats, and its lines from top to bottom.
	public String toString(){
		return location + ": " + String.join(" | ", lines);
	}
}
