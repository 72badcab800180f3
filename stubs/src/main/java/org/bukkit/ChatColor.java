// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	;

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Uppercase codes stay untranslated, unlike Bukkit.
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-or])", "§");
	}

}
