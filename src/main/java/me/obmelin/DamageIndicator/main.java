package me.obmelin.DamageIndicator;

import com.dsh105.holoapi.HoloAPI;
import com.dsh105.holoapi.api.Hologram;
import com.dsh105.holoapi.api.HologramFactory;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin and listener in one class: when an enabled player, monster or animal takes damage, it
 * shows a hologram of the configured lines above it and removes it after "lifetime" ticks.
 */
public class main extends JavaPlugin implements Listener{
	
	/**
	 * These stay true until onEnable replaces them with the config values.
	 */
	Boolean players = true;
	Boolean monsters = true;
	Boolean animals = true;
	
	public void onEnable(){
		
		Bukkit.getPluginManager().registerEvents(this, this); //Registers the events.
		getConfig(); //loads the config.
		getConfig().addDefault("lifetime", 20); //How long that holograms will last. It's in ticks so there are 20 ticks in a second.
		getConfig().addDefault("enabled.players", "true"); //This enables the indicator on players
		getConfig().addDefault("enabled.monsters", "true"); //This enables the indicator on monsters.
		getConfig().addDefault("enabled.animals", "true"); //This enables the indicator on animals
		getConfig().addDefault("allDamage", "true"); //This enables or disables the plugin showing up on all damage, not just damage from entities and projectiles.
		ArrayList <String> message = new ArrayList<String>();
		message.add("&4-%damage%"); //This will be the first line.
		message.add("&a%health%&f/&c%max%"); //This will be the second line.
		message.add("&b%cause%"); //This will be the third line.
		getConfig().addDefault("hologram", message); //this takes the array and sets it in the config as a hologram.
		// Only keys missing from the file are filled in, so values a server owner has already set
		// are kept.
		getConfig().options().copyDefaults(true); //This copies the defaults to the config file.
		saveConfig(); //This saves the config.
		// The returned instance is discarded; the call only matters for its console warning when
		// HoloAPI is absent.
		getHoloAPI();
		// Boolean.parseBoolean gives true only for "true" in any letter case, so a typo such as
		// "yes" disables that entity type.
		players = Boolean.parseBoolean(getConfig().getString("enabled.players"));
		monsters = Boolean.parseBoolean(getConfig().getString("enabled.monsters"));
		animals = Boolean.parseBoolean(getConfig().getString("enabled.animals"));
	}
	
	public void onDisable(){
		// This also clears holograms whose scheduled removal has not run yet, so none are left
		// behind after a shutdown.
		for (Hologram h : HoloAPI.getManager().getHologramsFor(this)) { //goes through every hologram created by this plugin.
            HoloAPI.getManager().clearFromFile(h); //This removes the hologram when the plugin is disabled.
		}// for (Hologram h : HoloAPI.getManager().getHologramsFor(this))
	}// public void onDisable
	
	//this is what is called to import HoloAPI
	public HoloAPI getHoloAPI(){
		Plugin plugin = getServer().getPluginManager().getPlugin("HoloAPI");
		if(plugin != null && plugin instanceof HoloAPI){ //Checks to make sure HoloAPI is actually installed and that it is the HoloAPI plugin class.
			return ((HoloAPI)plugin); //if it passes it is imported 
		}else{
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "HoloAPI is not installed on this server. Damage Indicator cannot function."); //if it fails a message is shown in the console.
			return null; //returns null because HoloAPI is missing.
		}//else
	}//public HoloAPI getHoloAPI
	
	/**
	 * Handles hits from entities and projectiles, where %cause% can name the attacker.
	 */
	@EventHandler
	public void onEntityDamageEntity(EntityDamageByEntityEvent event){
		
		Entity damaged = event.getEntity(); //This pulls the entity that was damaged.
		
		//This is a really long if statement that just filters out the types of entity we don't want to show up on. Such as Item
		if(damaged instanceof Player && players == true || damaged instanceof Monster && monsters == true || damaged instanceof Animals && animals == true){ //this just makes sure that it's an enabled player, monster or animal that was damaged.
		
			// getLocation returns a location that add then shifts, placing the hologram two blocks
			// above the entity's feet.
			HologramFactory factory = new HologramFactory(this)
	        .withLocation(event.getEntity().getLocation().add(0,2,0)); //This builds the hologram factory so our hologram can be assembled.
	        Iterator<?> iterator = getConfig().getStringList("hologram").iterator(); //This defines the iterator to pull the options set for all the text from the config.
			while(iterator.hasNext()){
				String next = (String) iterator.next(); //sets the next line by pulling it from the list that the iterator got from the config.
				// Color codes are translated before any placeholder is filled, so an & in a player
				// name is not turned into a color.
				String text = ChatColor.translateAlternateColorCodes('&', next); //This converts the options and sets them in a new variable
	    		
	    		// The cast drops the fraction, so 3.5 damage shows as 3; health and max below are
	    		// truncated the same way.
	    		int damage =  (int) event.getDamage(); //sets the damage by pulling it from the event
				
				//health and max health
				if(event.getEntity() instanceof Monster){ //If the entity was a skeleton, spider, zombie, etc...
		    		Monster m = (Monster) event.getEntity(); //Pulls the entity 
		    		int health = Math.max(0, (int) (m.getHealth() - event.getDamage())); //the health of the entity after the hit
		    		int max = (int) m.getMaxHealth(); //the max health of the entity
		    		String replace = text.replace("%health%", String.valueOf(health)); //saves the updated value in a string (health)
		    		text = replace.replace("%max%", String.valueOf(max)); //saves the updated value in a string (max)
		    	}//if(event.getEntity() instanceof Monster)
				
				if(event.getEntity() instanceof Player){ //If the entity was a player
		    		Player p = (Player) event.getEntity(); //pulls the player
		    		int health = Math.max(0, (int) (p.getHealth() - event.getDamage())); //health after the hit
		    		int max = (int) p.getMaxHealth(); //max health
		    		String replace = text.replace("%health%", String.valueOf(health)); //saves the updated value in a string (health)
		    		text = replace.replace("%max%", String.valueOf(max)); //saves the updated value in a string (max)
		    	}//if(event.getEntity() instanceof Player)
				
				if(event.getEntity() instanceof Animals){ //If the entity was an animal
		    		Animals p = (Animals) event.getEntity(); //pulls the animal
		    		int health = Math.max(0, (int) (p.getHealth() - event.getDamage())); //health after the hit
		    		int max = (int) p.getMaxHealth(); //max health
		    		String replace = text.replace("%health%", String.valueOf(health)); //saves the updated value in a string (health)
		    		text = replace.replace("%max%", String.valueOf(max)); //saves the updated value in a string (max)
		    	}//if(event.getEntity() instanceof Animal)
			    		
			    		// Every branch here fills %cause%, so the event-cause replacement further
			    		// down finds nothing left in this handler.
			    		if(event.getDamager() instanceof Player){ //checks to see if the damager is a player
		        			Player p = (Player) event.getDamager(); //pulls the player
		        			text = text.replace("%cause%", p.getName()); //sets the cause text
		        		}else if(event.getDamager() instanceof Arrow){ //checks to see if the damager is an arrow
		        			Arrow a = (Arrow) event.getDamager(); //pulls the  arrow
		        			if(a.getShooter() instanceof Player){ //checks to see if the arrow was shot by a player
		        				Player p = (Player) a.getShooter();//pulls the player
		            			text = text.replace("%cause%", p.getName()); //sets the text
		        			}else{
		        				// Skeleton is substituted first, so the Arrow text below is used
		        				// only when the shooter is neither a player nor a skeleton.
		        				if(a.getShooter() instanceof Skeleton){
		        					text = text.replace("%cause%", "Skeleton");
		        				}
		        				text = text.replace("%cause%", "Arrow"); //sets what happens if the damager is not a player or a skeleton
		        			}//else
		        		}else{
		        			text = text.replace("%cause%", "Entity"); //sets what happens if the damager is not a arrow  or a Player
		        		}//else
					
		    		String finalDamage = text.replace("%damage%", String.valueOf(damage)); //sets the damage if its a damage line.
		    		
		    		String finalCause = finalDamage.replace("%cause%", event.getCause().toString());
		    		
		    		factory.withText(finalCause); //adds the finished line to the hologram.
		    		
			}//while(iterator.hasNext())
			
			final Hologram indicator = factory.build(); //make a new hologram that is accessable to a runnable.
			// One task per hologram; with the default lifetime of 20 ticks, each indicator lasts
			// about one second.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){ //makes a bukkit task that can be scheduled.

				@Override
				public void run() { //assign what the task will do.
					// The hologram is cleared from the file before tracking stops, while the
					// manager still knows about it.
					HoloAPI.getManager().clearFromFile(indicator);  //remove the hologram from the server
					HoloAPI.getManager().stopTracking(indicator); //remove the data about the hologram from the cache.
					
				}// public void run
				
			}, Integer.parseInt(getConfig().getString("lifetime"))); //this sets how many ticks till the hologram is removed. Gets this from the config and turns it into a number.
		}//if(damaged)
	}//EntityDamageByEntityEvent
	
	/**
	 * Handles damage not covered by the entity handler, such as falling or fire, when "allDamage"
	 * is on.
	 */
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event){
		// Bukkit also delivers EntityDamageByEntityEvent to this handler, so attack and projectile
		// causes, and any other hit by an entity, such as an explosion or thorns, are skipped here
		// to leave them to onEntityDamageEntity and avoid a second hologram for the same hit.
		if(getConfig().getString("allDamage").equalsIgnoreCase("true") && event.getCause() != EntityDamageEvent.DamageCause.ENTITY_ATTACK && event.getCause() != EntityDamageEvent.DamageCause.PROJECTILE && !(event instanceof EntityDamageByEntityEvent)){
		Entity damaged = event.getEntity(); //This pulls the entity that was damaged.
		
		//This is a really long if statement that just filters out the types of entity we don't want to show up on. Such as Item
		if(damaged instanceof Player && players == true || damaged instanceof Monster && monsters == true || damaged instanceof Animals && animals == true){ //this just makes sure that it's an enabled player, monster or animal that was damaged.
		
			HologramFactory factory = new HologramFactory(this)
	        .withLocation(event.getEntity().getLocation().add(0,2,0)); //This builds the hologram factory so our hologram can be assembled.
	        Iterator<?> iterator = getConfig().getStringList("hologram").iterator(); //This defines the iterator to pull the options set for all the text from the config.
			while(iterator.hasNext()){
				String next = (String) iterator.next(); //sets the next line by pulling it from the list that the iterator got from the config.
				String text = ChatColor.translateAlternateColorCodes('&', next); //This converts the options and sets them in a new variable
	    		
	    		int damage =  (int) event.getDamage(); //sets the damage by pulling it from the event
				
				//health and max health
				if(event.getEntity() instanceof Monster){ //If the entity was a skeleton, spider, zombie, etc...
		    		Monster m = (Monster) event.getEntity(); //Pulls the entity 
		    		int health = Math.max(0, (int) (m.getHealth() - event.getDamage())); //the health of the entity after the hit
		    		int max = (int) m.getMaxHealth(); //the max health of the entity
		    		String replace = text.replace("%health%", String.valueOf(health)); //saves the updated value in a string (health)
		    		text = replace.replace("%max%", String.valueOf(max)); //saves the updated value in a string (max)
		    	}//if(event.getEntity() instanceof Monster)
				
				if(event.getEntity() instanceof Player){ //If the entity was a player
		    		Player p = (Player) event.getEntity(); //pulls the player
		    		int health = Math.max(0, (int) (p.getHealth() - event.getDamage())); //health after the hit
		    		int max = (int) p.getMaxHealth(); //max health
		    		String replace = text.replace("%health%", String.valueOf(health)); //saves the updated value in a string (health)
		    		text = replace.replace("%max%", String.valueOf(max)); //saves the updated value in a string (max)
		    	}//if(event.getEntity() instanceof Player)
				
				if(event.getEntity() instanceof Animals){ //If the entity was an animal
		    		Animals p = (Animals) event.getEntity(); //pulls the animal
		    		int health = Math.max(0, (int) (p.getHealth() - event.getDamage())); //health after the hit
		    		int max = (int) p.getMaxHealth(); //max health
		    		String replace = text.replace("%health%", String.valueOf(health)); //saves the updated value in a string (health)
		    		text = replace.replace("%max%", String.valueOf(max)); //saves the updated value in a string (max)
		    	}//if(event.getEntity() instanceof Animal)
			    		
		    		String finalDamage = text.replace("%damage%", String.valueOf(damage)); //sets the damage if its a damage line.
		    		
		    		// With no attacker to name, %cause% becomes the damage cause's enum name, for
		    		// example FALL.
		    		String finalCause = finalDamage.replace("%cause%", event.getCause().toString());
		    		
		    		factory.withText(finalCause); //adds the finished line to the hologram.
		    		
			}//while(iterator.hasNext())
			
			final Hologram indicator = factory.build(); //make a new hologram that is accessable to a runnable.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){ //makes a bukkit task that can be scheduled.

				@Override
				public void run() { //assign what the task will do.
					HoloAPI.getManager().clearFromFile(indicator);  //remove the hologram from the server
					HoloAPI.getManager().stopTracking(indicator); //remove the data about the hologram from the cache.
					
				}// public void run
				
			}, Integer.parseInt(getConfig().getString("lifetime"))); //this sets how many ticks till the hologram is removed. Gets this from the config and turns it into a number.
		}//if(damaged)
		}//if(allDamage)
	}//onEntityDamage
	
	
}//main
