// Stand-in for HoloAPI's HologramFactory: assembles a hologram line by line, then shows it.
package com.dsh105.holoapi.api;

import com.dsh105.holoapi.HoloAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class HologramFactory {
	
	final Plugin owner;
	Location location;
	final List<String> lines = new ArrayList<String>();
	
	public HologramFactory(Plugin owner){
		this.owner = owner;
	}
	
	public HologramFactory withLocation(Location location){
		this.location = location;
		return this;
	}
	
	//adds the next line.
	public HologramFactory withText(String text){
		lines.add(text);
		return this;
	}
	
	public Hologram build(){
		Hologram hologram = new Hologram(owner, location, lines);
		HoloAPI.getManager().show(hologram);
		return hologram;
	}
}
