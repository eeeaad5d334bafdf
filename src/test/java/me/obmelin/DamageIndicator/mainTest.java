/*
 * Each test writes a config.yml into a fresh temporary folder and sends System.out into a buffer,
 * because the stub console prints there. It then starts the stub server, which loads the plug-in
 * named in plugin.yml, damages stub entities and compares the results with exact strings. shown()
 * looks up holograms by the plug-in instance, so a test sees only its own holograms even though
 * HoloAPI's manager is static.
 */
package me.obmelin.DamageIndicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dsh105.holoapi.HoloAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plug-in on the stand-in server as the server does, damages entities through it and
 * reads what comes back: the holograms shown, config.yml and the console.
 */
public class mainTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * The real standard output, kept so that restoreConsole can put it back.
	 */
	final PrintStream out = System.out;
	final ByteArrayOutputStream console = new ByteArrayOutputStream();
	final Location spawn = new Location(0, 64, 0);
	/**
	 * Steve is shared within a test, and the stub lowers his health after each hit, so later
	 * holograms show the health left by earlier hits.
	 */
	final Player steve = new Player("Steve", spawn, 20);
	Server server;
	main plugin;
	
	//writes the owner's config.yml, then starts the server, with HoloAPI when asked, and the plug-in.
	void start(boolean holoAPI, String config) throws Exception{
		// This is the data folder Server.enable gives a plug-in named DamageIndicator, so the
		// plug-in reads this file.
		File file = new File(folder.getRoot(), "plugins/DamageIndicator/config.yml");
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), config);
		// Redirected before the server starts, so messages printed while enabling are captured
		// too.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		server = new Server(folder.getRoot());
		// HoloAPI is enabled before the plug-in, so it is already registered when the plug-in
		// enables.
		if (holoAPI) server.enable("HoloAPI", new HoloAPI());
		plugin = (main) server.load();
	}
	
	String shown(){
		return HoloAPI.getManager().getHologramsFor(plugin).toString();
	}
	
	String console() throws Exception{
		return console.toString("UTF-8");
	}
	
	@After
	public void restoreConsole(){
		System.setOut(out);
	}
	
	@Test
	public void enableWritesTheDefaultsAndKeepsTheOwnersValues() throws Exception{
		start(true, "lifetime: 40\nenabled:\n  animals: false\n");
		// The owner's lifetime and animals values stay, and missing keys are added after them; the
		// added defaults appear quoted, so they were stored as strings.
		assertEquals("lifetime: 40\nenabled:\n  animals: false\n  players: 'true'\n  monsters: 'true'\nallDamage: 'true'\nhologram:\n- '&4-%damage%'\n- '&a%health%&f/&c%max%'\n- '&b%cause%'\n",
				Files.readString(new File(folder.getRoot(), "plugins/DamageIndicator/config.yml").toPath()));
		new Animals(spawn, 10).damage(1, steve, DamageCause.ENTITY_ATTACK);
		steve.damage(1, new Monster(spawn, 20), DamageCause.ENTITY_ATTACK);
		steve.damage(1, null, DamageCause.FALL);
		server.getScheduler().tick(39);
		// The cow gets no hologram because animals is false. The 19 is Steve's 20 less the 1 hit,
		// since the stub lowers health only after the event; the fall then gives 19 - 1 = 18.
		assertEquals("[(0.0, 66.0, 0.0): \u00a74-1 | \u00a7a19\u00a7f/\u00a7c20 | \u00a7bEntity, (0.0, 66.0, 0.0): \u00a74-1 | \u00a7a18\u00a7f/\u00a7c20 | \u00a7bFALL]", shown());
		// Tick 40 reaches the lifetime and removes both holograms, so "removed at" appears twice.
		server.getScheduler().tick(1);
		assertEquals("[]", shown());
		assertEquals(2, console().split("removed at").length - 1);
	}
	
	@Test
	public void getHoloAPIWarnsInRedWithoutItAndFindsItOnceInstalled() throws Exception{
		start(false, "");
		assertTrue(console().contains(ChatColor.RED + "HoloAPI is not installed on this server."));
		assertNull(plugin.getHoloAPI());
		// The plug-in returns null, then finds HoloAPI once it is enabled, so the lookup is made
		// on each call.
		assertSame(server.enable("HoloAPI", new HoloAPI()), plugin.getHoloAPI());
	}
	
	@Test
	public void aHitShowsOneHologramTwoBlocksAboveTheEntityWithTruncatedNumbers() throws Exception{
		start(true, "");
		// Traced: 20.7 - 4.5 = 16.2 shows 16, then 16.2 - 4.5 = 11.7 shows 11 rather than 12. The
		// damage 4.5 shows -4 and the maximum shows 20.
		Monster zombie = new Monster(new Location(2, 64, 0), 20.7);
		zombie.damage(4.5, steve, DamageCause.ENTITY_ATTACK);
		zombie.damage(4.5, steve, DamageCause.ENTITY_ATTACK);
		assertEquals("[(2.0, 66.0, 0.0): \u00a74-4 | \u00a7a16\u00a7f/\u00a7c20 | \u00a7bSteve, (2.0, 66.0, 0.0): \u00a74-4 | \u00a7a11\u00a7f/\u00a7c20 | \u00a7bSteve]", shown());
	}
	
	@Test
	public void theCauseNamesTheShootingPlayerOrSkeletonElseTheKindOfDamager() throws Exception{
		start(true, "hologram: ['%cause%']\n");
		Monster zombie = new Monster(spawn, 20);
		zombie.damage(1, new Arrow(spawn, steve), DamageCause.PROJECTILE);
		zombie.damage(1, new Arrow(spawn, new Skeleton(spawn, 20)), DamageCause.PROJECTILE);
		// An arrow shot by a zombie gives Arrow, the kind of damager, while a direct zombie hit
		// gives Entity.
		zombie.damage(1, new Arrow(spawn, zombie), DamageCause.PROJECTILE);
		steve.damage(1, zombie, DamageCause.ENTITY_ATTACK);
		steve.damage(1, zombie, DamageCause.ENTITY_EXPLOSION);
		assertEquals("[(0.0, 66.0, 0.0): Steve, (0.0, 66.0, 0.0): Skeleton, (0.0, 66.0, 0.0): Arrow, (0.0, 66.0, 0.0): Entity, (0.0, 66.0, 0.0): Entity]", shown());
	}
	
	@Test
	public void aTypeSetToFalseGetsNone() throws Exception{
		start(true, "enabled: {players: false, monsters: false}\nhologram: ['%health%']\n");
		steve.damage(1, null, DamageCause.FALL);
		new Monster(spawn, 20).damage(1, null, DamageCause.FALL);
		new Animals(spawn, 10).damage(1, null, DamageCause.FALL);
		// Only the cow passes, with 10 - 1 = 9; animals is still true by default.
		assertEquals("[(0.0, 66.0, 0.0): 9]", shown());
	}
	
	@Test
	public void allDamageOffShowsNothingForAFall() throws Exception{
		start(true, "allDamage: false\n");
		steve.damage(2, null, DamageCause.FALL);
		assertEquals("[]", shown());
	}
	
	@Test
	public void shutdownClearsTheHologramsStillUp() throws Exception{
		start(true, "hologram: ['%cause%']\n");
		steve.damage(1, null, DamageCause.FALL);
		// Shutdown calls the plug-in's onDisable, which clears the hologram that is still up.
		server.shutdown();
		assertTrue(console().contains("[HoloAPI] removed at (0.0, 66.0, 0.0): FALL"));
	}
}
