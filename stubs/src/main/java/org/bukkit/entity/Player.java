// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {

	private final Collection<String> permissions;

	public Player(String name, Collection<String> permissions) {
		super(name);
		this.permissions = permissions;
	}

	public boolean isOp() {
		return permissions.contains("op");
	}

	public boolean hasPermission(String name) {
		// Ops get no extra permissions here; in Bukkit ops also hold any unregistered node, since
		// those default to op.
		return permissions.contains(name);
	}

	public void hidePlayer(Player player) {
		if (player != this) {
			sendMessage("can no longer see " + player.getName());
		}
	}

	public void showPlayer(Player player) {
		if (player != this) {
			sendMessage("sees " + player.getName() + " again");
		}
	}

	public void addPotionEffect(PotionEffect effect) {
		sendMessage("effect " + effect.text);
	}

	public void removePotionEffect(PotionEffectType type) {
		sendMessage("effect " + type + " removed");
	}

}
