// Stand-in for the Bukkit API.
package org.bukkit.potion;

public class PotionEffect {

	public final String text;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		text = type + " " + duration + " ticks, amplifier " + amplifier;
	}

}
