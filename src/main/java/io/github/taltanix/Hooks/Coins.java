/*
 * Static helpers that read and change a player's coin balance in the shared CoinsUtils.data map,
 * keyed by player UUID.
 */
package io.github.taltanix.Hooks;

import io.github.taltanix.CoinsUtils;

import java.util.UUID;

public class Coins {
	
	public static void addCoins(UUID id, int amount) {
		CoinsUtils.data.put(id, CoinsUtils.data.get(id) + amount);
	}
	
	public static void removeCoins(UUID id, int amount) {
		// A balance below the amount is left unchanged.
		if(CoinsUtils.data.get(id) < amount) 
			return;
		CoinsUtils.data.put(id, CoinsUtils.data.get(id) - amount);

	}
	
	public static int getCoins(UUID id){
		return CoinsUtils.data.get(id);
	}

}
