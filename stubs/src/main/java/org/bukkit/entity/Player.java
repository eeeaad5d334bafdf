// Stand-in for Bukkit's Player: an entity with a name.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player extends Entity {
	
	final String name;
	
	public Player(String name, Location location, double maxHealth){
		super(location, maxHealth);
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
}
