// Stand-in for the game server's Bukkit API (see README): runs repeating tasks on the server's ticks, 20 a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private static class Task {
		final JavaPlugin plugin;
		final Runnable runnable;
		final long period;
		long next;

		Task(JavaPlugin plugin, Runnable runnable, long next, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;
	private int lastId;

	/** The task first runs delay ticks from now, then every period ticks. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(plugin, task, tick + delay, period));
		return ++lastId;
	}

	/** Cancels the tasks of that plugin only. */
	public void cancelTasks(JavaPlugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}

	/** A task cancelled by another one in the same tick does not run. */
	public void runTicks(long count) {
		for (long end = tick + count; tick < end; tick++) {
			for (Task task : new ArrayList<>(tasks)) {
				if (task.next <= tick && tasks.contains(task)) {
					task.next += task.period;
					task.runnable.run();
				}
			}
		}
	}
}
