// Stand-in for Bukkit's Skeleton, a monster.
package org.bukkit.entity;

import org.bukkit.Location;

public class Skeleton extends Monster {
	
	public Skeleton(Location location, double maxHealth){
		super(location, maxHealth);
	}
}
