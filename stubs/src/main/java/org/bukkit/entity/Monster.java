// Stand-in for Bukkit's Monster, such as a zombie.
package org.bukkit.entity;

import org.bukkit.Location;

public class Monster extends Entity {
	
	public Monster(Location location, double maxHealth){
		super(location, maxHealth);
	}
}
