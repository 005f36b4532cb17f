// Stand-in for the game server's Bukkit API (see README): one block of the world.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	private final int x, y, z;
	private Material type = Material.AIR;
	private Sign sign;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		sign = null;
	}

	/** A sign block gives its Sign, which keeps its lines while the block stays a sign. */
	public BlockState getState() {
		if (type != Material.SIGN_POST && type != Material.WALL_SIGN) {
			return new BlockState();
		}
		if (sign == null) {
			sign = new Sign();
		}
		return sign;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}
