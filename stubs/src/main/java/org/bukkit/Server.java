// Stand-in for the Minecraft server that runs Bukkit plug-ins: it enables the plug-in that the
// plugin.yml on its class path names, with plugins/<name>/ as its data folder, runs the ticks and
// disables it at shutdown. main() is the start: a short session on a server in "server/".
package org.bukkit;

import com.dsh105.holoapi.HoloAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	final File folder;
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	
	public Server(File folder){
		this.folder = folder;
		Bukkit.server = this;
	}
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	
	public BukkitScheduler getScheduler(){
		return scheduler;
	}
	
	//gives the plug-in its data folder plugins/<name>/ and enables it.
	public <T extends JavaPlugin> T enable(String name, T plugin){
		Bukkit.console.sendMessage("[Server] Enabling " + name);
		plugin.init(this, new File(folder, "plugins/" + name));
		pluginManager.plugins.put(name, plugin);
		plugin.onEnable();
		return plugin;
	}
	
	//reads plugin.yml, makes its main class by name and enables it.
	public JavaPlugin load() throws Exception{
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		return enable((String) yml.get("name"), (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance());
	}
	
	//disables the plug-ins, the last one enabled first.
	public void shutdown(){
		List<String> names = new ArrayList<String>(pluginManager.plugins.keySet());
		Collections.reverse(names);
		for (String name : names) {
			Bukkit.console.sendMessage("[Server] Disabling " + name);
			pluginManager.plugins.get(name).onDisable();
		}
	}
	
	//the start: with HoloAPI unless an argument is given, a player hits a zombie, a skeleton shoots
	//the player and a cow falls, then the ticks run past the plug-in's lifetime.
	public static void main(String[] args) throws Exception{
		Server server = new Server(new File("server"));
		if (args.length == 0) server.enable("HoloAPI", new HoloAPI());
		JavaPlugin plugin = server.load();
		ConsoleCommandSender console = Bukkit.console;
		Player steve = new Player("Steve", new Location(0, 64, 0), 20);
		Skeleton skeleton = new Skeleton(new Location(8, 64, 0), 20);
		console.sendMessage("[Server] Steve hits a zombie");
		new Monster(new Location(2, 64, 0), 20).damage(4.5, steve, DamageCause.ENTITY_ATTACK);
		console.sendMessage("[Server] A skeleton shoots Steve");
		steve.damage(3, new Arrow(skeleton.getLocation(), skeleton), DamageCause.PROJECTILE);
		console.sendMessage("[Server] A cow falls");
		new Animals(new Location(-3, 64, 2), 10).damage(2, null, DamageCause.FALL);
		int lifetime = Integer.parseInt(plugin.getConfig().getString("lifetime"));
		console.sendMessage("[Server] " + lifetime + " ticks pass");
		server.getScheduler().tick(lifetime);
		server.shutdown();
	}
}
