// Stand-in for the game server's Bukkit API (see README): anything in the world that can hit or be hit; here only players are.
package org.bukkit.entity;

public interface Entity {
}
