// Stand-in for the game server's Bukkit API (see README): a world of blocks by x y z.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** A block where nothing was placed is AIR. */
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(x, y, z));
	}
}
