// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;

public class JavaPlugin {

	public final Map<String, Command> commands = new HashMap<>();

	public void onEnable() {
	}

	public Command getCommand(String name) {
		// Case-sensitive; Bukkit lowercases names first.
		return commands.get(name);
	}

}
