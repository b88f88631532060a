/*
 * Builds and shows the main coins menu: open plays a sound and opens a SmartInventory sized from
 * CoinsConfig, and the library then calls init to lay out the contents. init can fill the border
 * with a configured item, then places one item for each key under GUI.Main-Menu.Items at its
 * configured row and column. An item whose action is OPEN_SHOP_GUI opens ShopMenu when clicked.
 * update does nothing, so the layout stays fixed once shown.
 */
package io.github.taltanix.inventories;

import fr.minuskube.inv.ClickableItem;
import fr.minuskube.inv.SmartInventory;
import fr.minuskube.inv.content.InventoryContents;
import fr.minuskube.inv.content.InventoryProvider;

import io.github.taltanix.CoinsConfig;
import io.github.taltanix.Main;
import io.github.taltanix.divinecoins.shade.tryferalib.Colors;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CoinsMenu implements InventoryProvider{

	public static void open(Player player) {
		player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
		SmartInventory.builder()
		.manager(Main.getInventoryManager())
		.provider(new CoinsMenu())
		.title(Colors.color(CoinsConfig.coinstitle)) //Inv title
		.size(CoinsConfig.guisize, 9) //Inv size
		.build()
		.open(player);
	}

	@Override
	public void init(Player player, InventoryContents contents) {
		//Filling the border with the configured filler item (To polish the look.)	
		if(!CoinsConfig.fillborderitemgui.equalsIgnoreCase("") && !CoinsConfig.fillborderitemgui.equalsIgnoreCase(" ")){
			ItemStack toFill = new ItemStack(Material.valueOf(CoinsConfig.fillborderitemgui));
			ItemMeta meta = toFill.getItemMeta();
			meta.setDisplayName(Colors.color(CoinsConfig.fillborderitemnamegui));
			if(!Main.getInstance().getConfig().getStringList("GUI.Main-Menu.fill-item-lore").isEmpty()) { //If there's a lore in the fillitem to color it
				List<String> lore = new ArrayList<>();
				for(String line : Main.getInstance().getConfig().getStringList("GUI.Main-Menu.fill-item-lore")) {
					lore.add(Colors.color(line));
				}
				if(!lore.isEmpty())
					meta.setLore(lore);

			}
			toFill.setItemMeta(meta);
			// Items set after this line replace any border slots they share.
			contents.fillBorders(ClickableItem.empty(toFill));
		}
		
		FileConfiguration config = Main.getInstance().getConfig();
		config.getConfigurationSection("GUI.Main-Menu.Items").getKeys(false).forEach((key) -> {
		String material = config.getString("GUI.Main-Menu.Items."+key+".material");
		String name = Colors.color(config.getString("GUI.Main-Menu.Items."+key+".name"));
		List<String> lore = new ArrayList<>();
		for(String line : config.getStringList("GUI.Main-Menu.Items."+key+".lore")) {
			lore.add(Colors.color(line));
		}
		// place-X is the column and place-Y the row, because contents.set takes the row first.
		int x = config.getInt("GUI.Main-Menu.Items."+key+".place-X");
		int y = config.getInt("GUI.Main-Menu.Items."+key+".place-Y");
		ItemStack item;
		try {
		item = new ItemStack(Material.valueOf(material.toUpperCase()));
		}catch(IllegalArgumentException e){
		// An unknown material name shows BEDROCK instead.
		item = new ItemStack(Material.BEDROCK);
		} //Setting the main item
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		// An empty lore list leaves the item's default lore.
		if(!lore.isEmpty())
			meta.setLore(lore);
		item.setItemMeta(meta);
		try {
			// The shop button is clickable only while the shop is enabled; otherwise that slot
			// stays unset. A missing action lands in the catch and shows a plain BEDROCK.
			if(config.getString("GUI.Main-Menu.Items."+key+".action").equalsIgnoreCase("OPEN_SHOP_GUI")) {
			if(CoinsConfig.shopenabled)
				contents.set(y, x, ClickableItem.of(item, (click) -> {ShopMenu.open(player);}));
			}
			else
				contents.set(y, x, ClickableItem.empty(item));
		}catch(NullPointerException e) {contents.set(y, x, ClickableItem.empty(new ItemStack(Material.BEDROCK)));}
		
		
		});	
	}

	@Override
	public void update(Player player, InventoryContents contents) {}

}
