// Stand-in for the game server's Bukkit API (see README): a place in a world.
package org.bukkit;

public class Location {

	private final double x, y, z;

	/** This stand-in has one world, so the place keeps only its coordinates. */
	public Location(World world, double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}
}
