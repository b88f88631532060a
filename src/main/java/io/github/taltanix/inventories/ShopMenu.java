package io.github.taltanix.inventories;

import fr.minuskube.inv.ClickableItem;
import fr.minuskube.inv.InventoryListener;
import fr.minuskube.inv.SmartInventory;
import fr.minuskube.inv.content.InventoryContents;
import fr.minuskube.inv.content.InventoryProvider;

import io.github.taltanix.CoinsConfig;
import io.github.taltanix.CoinsUtils;
import io.github.taltanix.Main;
import io.github.taltanix.divinecoins.shade.tryferalib.Colors;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Shop menu. A left click buys an item by running its commands as console. A right click sells one
 * configured amount of it from the player's inventory.
 */
public class ShopMenu implements InventoryProvider{

	/**
	 * Closing the shop reopens the main menu one tick later, so the close finishes before the next
	 * open.
	 */
	public static void open(Player player) {
		SmartInventory.builder()
		.manager(Main.getInventoryManager())
		.provider(new ShopMenu())
		.title(Colors.color(CoinsConfig.shoptitle)) //Inv title
		.size(CoinsConfig.shopsize, 9) //Inv size
		.listener(new InventoryListener<InventoryCloseEvent>(
		         InventoryCloseEvent.class, event -> 
		         Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){
		            @Override
		            public void run() {
		               CoinsMenu.open((Player) event.getPlayer());
		            }
		         }, 1L))
		) //Inv listener To open previous menu
		.build()
		.open(player);
	}

	@Override
	public void init(Player player, InventoryContents contents) {
		//Filling the 1st border to suppress blank items.
		if(!CoinsConfig.shopborderItem.equalsIgnoreCase("") && !CoinsConfig.shopborderItem.equalsIgnoreCase(" ")) {
			//If the user has entered a borderitem into the config...
			ItemStack toFill = new ItemStack(Material.valueOf(CoinsConfig.shopborderItem));
			ItemMeta meta = toFill.getItemMeta();
			meta.setDisplayName(Colors.color(CoinsConfig.shopborderName));
			if(!Main.getInstance().getConfig().getStringList("GUI.Shop-Menu.fill-item-lore").isEmpty()) { //If there's a lore in the fillitem to color it
				List<String> lore = new ArrayList<>();
				for(String line : Main.getInstance().getConfig().getStringList("GUI.Shop-Menu.fill-item-lore")) {
					lore.add(Colors.color(line));
				}
				if(!lore.isEmpty())
					meta.setLore(lore);

			}
			toFill.setItemMeta(meta);
			contents.fillBorders(ClickableItem.empty(toFill));
		}
		
		FileConfiguration config = Main.getInstance().getConfig();
		config.getConfigurationSection("GUI.Shop-Menu.Items").getKeys(false).forEach((key) -> {
		String material = config.getString("GUI.Shop-Menu.Items."+key+".material");
		String name = config.getString("GUI.Shop-Menu.Items."+key+".name");
		// Negative prices are shown as 0 only in the lore; clicks reread the raw config values.
		int price = config.getInt("GUI.Shop-Menu.Items."+key+".price");
		int sellPrice = config.getInt("GUI.Shop-Menu.Items."+key+".sell-price");
		if(sellPrice < 0) sellPrice = 0; //if invalid then set to free (0)
		if(price < 0) price = 0; //if invalid then set to 0
		List<String> lore = new ArrayList<>();
		//Placeholders:
		//%Coins% - Player's Balance
		//%Price% - Item's Price
		//%Sell-Price% - Item's SellPrice
		if(!config.getStringList("GUI.Shop-Menu.Items."+key+".lore").isEmpty()) {
			for(String line : config.getStringList("GUI.Shop-Menu.Items."+key+".lore")) {
				// Only one branch runs per line, so %Coins% is filled only on lines without price
				// placeholders.
				if(line.contains("%Price%") && line.contains("%Sell-Price%")) {
					lore.add(Colors.color(line.replace("%Price%", String.valueOf(price)).replace("%Sell-Price%", String.valueOf(sellPrice))));
				}
				else if(line.contains("%Price%")) {
					lore.add(Colors.color(line.replace("%Price%", String.valueOf(price))));
				}
				else if(line.contains("%Sell-Price%")) {
					lore.add(Colors.color(line.replace("%Sell-Price%", String.valueOf(sellPrice))));
				}
				else if(line.contains("%Coins%")) {
					// The balance is read when the menu is built; update does nothing, so it does
					// not refresh after a purchase.
					lore.add(Colors.color(line.replace("%Coins%", String.valueOf(CoinsUtils.data.get(player.getUniqueId())))));
				}
				else
					lore.add(Colors.color(line));
			}
		}
		ItemStack item;
		try {
		item = new ItemStack(Material.valueOf(material.toUpperCase()));
		}catch(IllegalArgumentException | NullPointerException e){
		item = new ItemStack(Material.BEDROCK); //If the material is invalid or missing... set to BEDROCK
		} //Setting the main item	
		ItemMeta meta = item.getItemMeta();
		if(!lore.isEmpty())
			meta.setLore(lore);
		// An empty name keeps the material's default name.
		if(!name.equals(""))
			meta.setDisplayName(Colors.color(name));
		int amount = config.getInt("GUI.Shop-Menu.Items."+key+".amount");
		// The amount is kept within 1..64; anything else becomes 1.
		if(amount < 1 || amount >= 65) {amount = 1;} //If the amount is invalid
		item.setAmount(amount);
		item.setItemMeta(meta);
		
		int x = config.getInt("GUI.Shop-Menu.Items."+key+".place-X");
		int y = config.getInt("GUI.Shop-Menu.Items."+key+".place-Y");
		// finalItem is the same object as item; the click lambda needs an effectively final
		// reference.
		ItemStack finalItem = item;
		contents.set(y, x, ClickableItem.of(item, (click) -> { //Setting the item to the inv
			//Getting the player who clicked
			Player pl = (Player) click.getWhoClicked();	
			if(click.isLeftClick()) { //Buy
				// The check, message and deduction all use this raw price. For example, balance
				// 100 at price 30 leaves 70. Commands run before the coins are taken.
				int FinalPrice = config.getInt("GUI.Shop-Menu.Items."+key+".price");
			if(CoinsUtils.data.get(pl.getUniqueId()) >= FinalPrice) { //If have enough money to buy
			String playername = pl.getName();	
			List<String> commands = config.getStringList("GUI.Shop-Menu.Items."+key+".commands");
			if(!commands.isEmpty()) {
				for(String cmd : commands) {
					// %Player% becomes the clicker's name, and the command is color-translated
					// too.
					if(cmd.contains("%Player%")) {Bukkit.dispatchCommand(Bukkit.getConsoleSender(), Colors.color(cmd.replace("%Player%", playername)));}
					else { Bukkit.dispatchCommand(Bukkit.getConsoleSender(), Colors.color(cmd));}
				}
			}
			try {
				pl.sendMessage(Colors.color(CoinsConfig.prefix+config.getString("GUI.Shop-Menu.Items."+key+".message").replace("%Price%", String.valueOf(FinalPrice))));
			}catch(NullPointerException e1) {
				pl.sendMessage(Colors.color(CoinsConfig.prefix+config.getString("GUI.Shop-Menu.Items."+key+".message")));
			}
			CoinsUtils.data.put(pl.getUniqueId(),CoinsUtils.data.get(pl.getUniqueId()) - FinalPrice);		
			}else {
			try {	
			pl.sendMessage(Colors.color(CoinsConfig.prefix+config.getString("GUI.Shop-Menu.Items."+key+".not-enough-coins")));
			}catch(NullPointerException e1) {}
			}
			}else if(click.isRightClick()){ //Sell
				// Selling is possible only with a sell-price above 0.
				int FinalSellPrice = config.getInt("GUI.Shop-Menu.Items."+key+".sell-price");
					if(FinalSellPrice > 0) { //If it is higher than 0 (it can be sold)
						ItemStack[] inventory = pl.getInventory().getContents();
						boolean found = false;
						int pos = 0;
						// The scan keeps the last slot whose type matches and holds at least the
						// item's amount.
						for(int i = 0 ; i < inventory.length; i++) {
							try {
							// Empty slots may be null, which is swallowed below, or AIR.
							if(!inventory[i].getType().equals(Material.AIR)) {
							if(inventory[i].getType().equals(finalItem.getType()) 
							&& inventory[i].getAmount() >= finalItem.getAmount()) {
								found = true;
								pos = i; //save the position
							}
							}
							}catch(NullPointerException e1) {}
						}//for loop
						if(!found) { //If didn't find such item...
							try {
								pl.sendMessage(Colors.color(CoinsConfig.prefix+
								config
								.getString("GUI.Shop-Menu.Items."+key+".not-enough-items")));
							}catch(NullPointerException e1) {}
						}
						else {
						try {
						if(pl.getInventory().getItem(pos).getType().equals(finalItem.getType())) { 
						// The item's amount (1..64, as the scan checked) is removed from that one
						// slot. For example, 10 held and amount 4 leaves 6, and 0 left clears the slot.
						int amountLeft = pl.getInventory().getItem(pos).getAmount() - finalItem.getAmount();
							if(amountLeft >= 1) { //If some are left
							ItemStack newItem = pl.getInventory().getItem(pos); //keeps its name, lore and enchantments
							newItem.setAmount(amountLeft);
							player.getInventory().setItem(pos, newItem); //setting it back
							}
							else 
								player.getInventory().setItem(pos, new ItemStack(Material.AIR));//setting to air time
							// One sale pays sell-price once per configured amount. For example,
							// amount 4 at 10 coins gives 10 coins for 4 items.
							CoinsUtils.data.put(pl.getUniqueId(), CoinsUtils.data.get(pl.getUniqueId()) + 
							FinalSellPrice);
							// An empty message-sell sends nothing; a missing one is swallowed by
							// the catch.
							String tomsg = config.getString("GUI.Shop-Menu.Items."+key+".message-sell");
						try {
						if(!tomsg.equals("") && tomsg.contains("%Sell-Price%")) {
							player.sendMessage(Colors.color(CoinsConfig.prefix+tomsg.replace("%Sell-Price%", String.valueOf(FinalSellPrice))));
						}
						else {
							if(!tomsg.equals(""))
								player.sendMessage(Colors.color(CoinsConfig.prefix+tomsg));
						}
						}catch(NullPointerException e1) {}
					
						}
						}catch(NullPointerException e1) {
							player.sendMessage(Colors.color(CoinsConfig.prefix+"&cAn error has occured."));
						}
						} 
					}//if finalsellprice > 0
			}//right click		
		}));
		});//config section foreach
		}
	
	
@Override
public void update(Player player, InventoryContents contents) {}

}
