// Stand-in for Bukkit's Animals, such as a cow.
package org.bukkit.entity;

import org.bukkit.Location;

public class Animals extends Entity {
	
	public Animals(Location location, double maxHealth){
		super(location, maxHealth);
	}
}
