// Stand-in for Bukkit's Arrow: a projectile with the entity that shot it.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {
	
	final Entity shooter;
	
	public Arrow(Location location, Entity shooter){
		super(location, 0);
		this.shooter = shooter;
	}
	
	public Entity getShooter(){
		return shooter;
	}
}
