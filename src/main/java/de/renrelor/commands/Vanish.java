/*
 * Toggles whether a player is hidden from everyone online: with no arguments the sender is
 * toggled, and with one argument a named online player is toggled. The static vanished list is the
 * shared state, and JoinListener reads it to hide vanished players from newcomers. Messages and
 * the required permission come from config.yml, which is re-read from disk on every command, so
 * edits take effect without a restart.
 */
package de.renrelor.commands;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

@SuppressWarnings("deprecation")
public class Vanish implements CommandExecutor {

	/**
	 * Shared by every Vanish instance and by JoinListener. It is held only in memory, so it starts
	 * empty on each server start.
	 */
	public static ArrayList<Player> vanished = new ArrayList<Player>();
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Relative to the server's working directory. This is the same file Main.createConfig
		// writes.
		File file = new File("plugins/Simple-Vanish", "config.yml");
		
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if (!(sender instanceof Player)) {
			
			sender.sendMessage(cfg.getString("Console"));
			
			return true;
			
		}
		
		Player p = (Player) sender;
		
		// Either the configured permission node or operator status grants use.
		if ((p.hasPermission(cfg.getString("Permission"))) || (p.isOp())){
			
			if (args.length == 0) {
				
				// Membership in the list decides the direction of the toggle. The invisibility
				// effect is removed or added together with it.
				if (vanished.contains(p)) {
					
					vanished.remove(p);				
					p.removePotionEffect(PotionEffectType.INVISIBILITY);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("VisibleMessage")));
					
					for (Player all : Bukkit.getOnlinePlayers()) {
						
						all.showPlayer(p);
						
					}
					
					return true;
					
				}
				
				for (Player all : Bukkit.getOnlinePlayers()) {
					
					all.hidePlayer(p);
					
				}
				
				vanished.add(p);
				// Duration is given in ticks. The effect is applied in addition to the hidePlayer
				// calls above.
				p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999999, 999999));
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("InvisibleMessage")));
				
				return true;
				
			} else if (args.length == 1) {
				
				// Looks up an online player by name. A null result leads to OfflineMessage.
				Player target = Bukkit.getPlayer(args[0]);
				
				if (target != null) {
									
					if (vanished.contains(target)) {

						vanished.remove(target);				
						target.removePotionEffect(PotionEffectType.INVISIBILITY);
						
						target.sendMessage(ChatColor.translateAlternateColorCodes('&',cfg.getString("TargetVisibleMessage")));
						
						// %name% in the configured text is replaced with the target's name.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',cfg.getString("TargetVisibleSenderMessage").replace("%name%", target.getName())));

						
						for (Player all : Bukkit.getOnlinePlayers()) {
							
							all.showPlayer(target);
							
						}
						
						return true;
						
					}
					
					for (Player all : Bukkit.getOnlinePlayers()) {
						
						all.hidePlayer(target);
						
					}
					
					vanished.add(target);
					target.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 999999, 99999));
					
					target.sendMessage(ChatColor.translateAlternateColorCodes('&',cfg.getString("TargetInvisibleMessage")));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',cfg.getString("TargetInvisibleSenderMessage").replace("%name%", target.getName())));
					
					return true;
					
				}
				
				// Execution then reaches return false, as it also does for more than one argument
				// and for a denied permission, so Bukkit shows the command's usage text.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("OfflineMessage")));
				
			}
			
		} else {
			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',cfg.getString("PermissionMessage")));
			
		}
				
		return false;
		
	}
	
}
