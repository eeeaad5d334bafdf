// Stand-in for Bukkit's scheduler: each task runs on the server's thread when its tick comes.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	
	long tick; //the server's current tick.
	final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>(); //each task and the tick it runs at.
	
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay){
		tasks.put(task, tick + delay);
	}
	
	//the server's part: advances the ticks one by one, running the tasks whose tick has come.
	public void tick(int ticks){
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
				if (tasks.get(task) <= tick) {
					tasks.remove(task);
					task.run();
				}
			}
		}
	}
}
