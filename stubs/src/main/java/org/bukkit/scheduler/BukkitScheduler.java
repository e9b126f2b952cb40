// Paper stand-in: runs the tasks tick by tick.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();

    public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) { return runTaskTimer(plugin, task, delay, 0); }

    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, delay, period);
        tasks.add(scheduled);
        return scheduled;
    }

    /**
     * Runs only when the console loop calls it; Bukkit's scheduler ticks by itself.
     */
    public void tick() {
        List.copyOf(tasks).forEach(BukkitTask::tick);
        tasks.removeIf(task -> task.cancelled);
    }
}
