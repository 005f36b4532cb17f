// Stand-in for the game server's Bukkit API (see README): the items a player carries.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

	private final List<ItemStack> contents = new ArrayList<>();

	/** Each item goes in as a copy of its own, as a stack handed over can be changed later. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			contents.add(item.clone());
		}
	}

	public List<ItemStack> getContents() {
		return contents;
	}

	public void clear() {
		contents.clear();
	}
}
