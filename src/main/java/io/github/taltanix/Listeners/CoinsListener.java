/*
 * On join, gives a new player the starting coin amount and records their current name against
 * their UUID in the name cache.
 */
package io.github.taltanix.Listeners;

import io.github.taltanix.CoinsConfig;
import io.github.taltanix.CoinsUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class CoinsListener implements Listener {
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// putIfAbsent keeps the balance of a returning player.
		CoinsUtils.data.putIfAbsent(player.getUniqueId(), CoinsConfig.startingamount);
		
		// A name already cached for another UUID is overwritten, so the cache follows whoever
		// joined last under that name.
		if(CoinsUtils.Names.containsKey(player.getName())) {
			if(CoinsUtils.Names.get(player.getName()) != player.getUniqueId()) {
				CoinsUtils.Names.put(player.getName(), player.getUniqueId()); //CACHE FOR PLAYERS USERNAMES	
				return;
			}
		}
	CoinsUtils.Names.putIfAbsent(player.getName(), player.getUniqueId()); //CACHE FOR PLAYERS USERNAMES	
	}

}
