// Stand-in for the game server's Bukkit API (see README): what a block holds beyond its type; a plain block holds nothing more.
package org.bukkit.block;

public class BlockState {
}
