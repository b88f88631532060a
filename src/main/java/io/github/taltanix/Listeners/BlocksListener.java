/*
 * Rewards players with coins for breaking blocks whose type matches a rule under
 * Blocks-Feature.Blocks in the plugin config. It also tags matching blocks that players place with
 * metadata, so that breaking them later pays nothing. Both handlers stop when the feature is
 * disabled or the block's world is blacklisted, then check each rule in turn. A rule with a
 * missing or unknown type is skipped through the caught exception.
 */
package io.github.taltanix.Listeners;

import io.github.taltanix.Hooks.Coins;
import io.github.taltanix.Main;
import io.github.taltanix.divinecoins.shade.tryferalib.Colors;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.metadata.FixedMetadataValue;

@SuppressWarnings("deprecation")
public class BlocksListener implements Listener{
	
	/**
	 * Metadata key on placed blocks; onBlockPlace writes 1 under it and onBlockBreak reads it
	 * back.
	 */
	private final String metaKey = "isPlaced";
	
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event) {
		FileConfiguration config = Main.getInstance().getConfig();
		if(event.isCancelled())
			return;
		if(!config.getBoolean("Blocks-Feature.enabled"))
			return;
		Block block = event.getBlock();
		if(config.getStringList("Blocks-Feature.blacklisted-worlds").contains(block.getWorld().getName()))
			return;
		// Each matching rule pays separately, so two rules for STONE giving 3 and 5 coins add 8 in
		// total.
		config.getConfigurationSection("Blocks-Feature.Blocks").getKeys(false).forEach((key) -> {
		try{
			if(!block.getType().equals(Material.valueOf(config.getString("Blocks-Feature.Blocks."+key+".type").toUpperCase())))
				return;
			
			int coins = config.getInt("Blocks-Feature.Blocks."+key+".coins");
			// Zero or negative amounts pay nothing.
			if(coins <= 0) 
				return;
	
			// Blocks placed by players give no coins
			for(int i = 0; i < block.getMetadata(metaKey).size(); i++) {
				if(block.getMetadata(metaKey).get(i).asInt() == 1)
					return;
			}
			
			Player player = event.getPlayer();
			
			Coins.addCoins(player.getUniqueId(), coins);
			
			// A missing message only skips the chat line, because the coins were already added
			// above.
			try {
			player.sendMessage(Colors.color(
					config.getString("Blocks-Feature.message")
					.replace("%Coins%", String.valueOf(coins))
					.replace("%Type%", block.getType().toString())));
			} catch(NullPointerException e) {}
				
		}catch(NullPointerException | IllegalArgumentException e) {}
		
		});
	}

	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void onBlockPlace(BlockPlaceEvent event) {
		FileConfiguration config = Main.getInstance().getConfig();
		if(event.isCancelled())
			return;
		if(!config.getBoolean("Blocks-Feature.enabled"))
			return;
		if(config.getStringList("Blocks-Feature.blacklisted-worlds").contains(event.getBlock().getWorld().getName()))
			return;
			config.getConfigurationSection("Blocks-Feature.Blocks").getKeys(false).forEach((key) -> {
		try{
			// The type is upper-cased as in onBlockBreak; an unknown type skips just this rule.
			if(!event.getBlock().getType().equals(Material.valueOf(config.getString("Blocks-Feature.Blocks."+key+".type").toUpperCase())))
				return;

			// The value 1 is the one onBlockBreak treats as player-placed.
			event.getBlock().setMetadata(metaKey, new FixedMetadataValue(Main.getInstance(), 1));
		}catch(NullPointerException | IllegalArgumentException e) {}
		});
	}
	
	
}
