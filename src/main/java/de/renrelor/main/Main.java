/*
 * Acts as the plugin entry point: on enable it stores itself for static access, writes a default
 * config.yml if none exists, binds the vanish and v commands to Vanish, and registers
 * JoinListener. The keys written here are the ones Vanish reads on each command, including the
 * permission node it checks.
 */
package de.renrelor.main;

import de.renrelor.commands.Vanish;
import de.renrelor.liesteners.JoinListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("deprecation")
public class Main extends JavaPlugin {
	
	private static JavaPlugin plugin;
	
	public void onEnable() {
		
		plugin = this;
		createConfig();
		
		// Each command gets its own Vanish instance, but the vanished list is static, so both
		// commands share one state.
		getCommand("vanish").setExecutor(new Vanish());
		getCommand("v").setExecutor(new Vanish());
		
		Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
		Bukkit.getConsoleSender().sendMessage("§7[§6Simple§7-§6Vanish§7] §2The plugin was started successfully");
		
	}
	
	public static JavaPlugin getPlugin() {
		
		return plugin;
		
	}
	
	private void createConfig() {
		
		File file = new File("plugins/Simple-Vanish", "config.yml");
			
			// An existing file is left untouched, so any key it lacks stays absent.
			if(file.exists()) {
				
			} else {
				
				// Loading a file that does not exist yields an empty configuration to fill.
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				
				cfg.set("InvisibleMessage", "&7[&6Simple&7-&6Vanish&7] &eYou are now Invisible for any Player!");
				cfg.set("VisibleMessage", "&7[&6Simple&7-&6Vanish&7] &cAny player can see you now!");
				
				cfg.set("TargetVisibleMessage", "&7[&6Simple&7-&6Vanish&7] &cAny player can see you now!");
				cfg.set("TargetInvisibleMessage", "&7[&6Simple&7-&6Vanish&7] &eYou are now Invisible for any Player!");
				
				cfg.set("TargetVisibleSenderMessage", "&7[&6Simple&7-&6Vanish&7] &c%name% is now visible");
				cfg.set("TargetInvisibleSenderMessage", "&7[&6Simple&7-&6Vanish&7] &e%name% is now invisible");
				
				cfg.set("OfflineMessage", "&7[&6Simple&7-&6Vanish&7]  &cThis Player isn´t online!");
				
				cfg.set("PermissionMessage", "&7[&6Simple&7-&6Vanish&7] &cYou do not have enough Permission for this Command");
				cfg.set("Permission", "system.vanish");
				
				cfg.set("Console", "You must be Ingame");
				
				try {
					
					// Saving creates the plugins/Simple-Vanish directory if it is absent. A
					// failure is only printed, and the plugin keeps enabling.
					cfg.save(file);
					
				} catch (IOException e) {
					
					e.printStackTrace();
					System.err.println(e.getMessage());
					
				}
			
		}
		
	}
	
}
