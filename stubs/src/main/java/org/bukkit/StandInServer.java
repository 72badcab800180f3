// Stand-in game server: loads the plug-in and reads what players do from standard input.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console = new CommandSender("console");
	public final JavaPlugin plugin;

	public StandInServer() throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		// Aliases in plugin.yml are not registered here, unlike Bukkit.
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put(name.toString(), new Command());
		}
		plugin.onEnable();
	}

	public void handle(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if (words.length > 1 && words[0].equals("join")) {
			Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
			players.put(words[1], player);
			PlayerJoinEvent event = new PlayerJoinEvent(player);
			for (Listener listener : pluginManager.listeners) {
				for (Method method : listener.getClass().getMethods()) {
					// Handlers run in reflection order with no priority, unlike Bukkit's priority
					// order.
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
			return;
		}
		CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
		Command command = plugin.getCommand(words.length > 1 ? words[1] : "");
		if (sender == null || command == null) {
			System.out.println("unknown sender or command: " + line);
		} else {
			command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.handle(in.nextLine());
		}
	}

}
