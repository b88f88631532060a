/*
 * Converts &-prefixed color codes in text to chat color codes.
 */
package io.github.taltanix.divinecoins.shade.tryferalib;

import net.md_5.bungee.api.ChatColor;

public class Colors {

	public static String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
