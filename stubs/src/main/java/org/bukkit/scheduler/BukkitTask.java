// Paper stand-in.
package org.bukkit.scheduler;

public class BukkitTask {
    private final Runnable task;
    private final long period;
    private long delay;
    boolean cancelled;

    BukkitTask(Runnable task, long delay, long period) { this.task = task; this.delay = delay; this.period = period; }

    void tick() {
        // A delay of 0 never fires here, while Bukkit runs it on the next tick.
        if (!cancelled && --delay == 0) {
            task.run();
            delay = period;
            cancelled |= period == 0;
        }
    }
    public void cancel() { cancelled = true; }
}
