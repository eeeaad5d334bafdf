// Stand-in for Bukkit's EntityDamageByEntityEvent: an entity takes damage from another one.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	
	final Entity damager;
	
	public EntityDamageByEntityEvent(Entity damager, Entity entity, DamageCause cause, double damage){
		super(entity, cause, damage);
		this.damager = damager;
	}
	
	public Entity getDamager(){
		return damager;
	}
}
