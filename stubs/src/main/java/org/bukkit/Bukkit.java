// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static StandInServer server;

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	/**
	 * Exact name only; Bukkit also matches name prefixes.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

}
