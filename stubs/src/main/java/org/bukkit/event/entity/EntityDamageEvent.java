// Stand-in for Bukkit's EntityDamageEvent: an entity takes damage from a cause.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
	
	/**
	 * Only four causes are defined here, unlike Bukkit, whose DamageCause has many others such as
	 * FIRE and LAVA.
	 */
	public enum DamageCause {
		ENTITY_ATTACK, PROJECTILE, FALL, ENTITY_EXPLOSION
	}
	
	final Entity entity;
	final DamageCause cause;
	/**
	 * This is final with no setter, unlike Bukkit, where setDamage changes it.
	 */
	final double damage;
	
	public EntityDamageEvent(Entity entity, DamageCause cause, double damage){
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
	}
	
	public Entity getEntity(){
		return entity;
	}
	
	public DamageCause getCause(){
		return cause;
	}
	
	public double getDamage(){
		return damage;
	}
}
