// Paper stand-in.
package org.bukkit.event;

/**
 * Lacks isCancelled, which Bukkit's Cancellable also declares.
 */
public interface Cancellable {
    void setCancelled(boolean cancel);
}
