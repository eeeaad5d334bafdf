// Stand-in for Bukkit's entities, with the server's part: taking damage.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class Entity {
	
	final Location location;
	final double maxHealth;
	double health;
	
	public Entity(Location location, double maxHealth){
		this.location = location;
		this.maxHealth = maxHealth;
		health = maxHealth;
	}
	
	//a copy, so adding to it does not move the entity.
	public Location getLocation(){
		return location.clone();
	}
	
	public double getHealth(){
		return health;
	}
	
	public double getMaxHealth(){
		return maxHealth;
	}
	
	//the server's part: calls the damage event (with the damager, if any), then lowers the health.
	public void damage(double amount, Entity damager, DamageCause cause){
		Bukkit.getPluginManager().callEvent(damager == null ? new EntityDamageEvent(this, cause, amount) : new EntityDamageByEntityEvent(damager, this, cause, amount));
		health = Math.max(0, health - amount);
	}
}
