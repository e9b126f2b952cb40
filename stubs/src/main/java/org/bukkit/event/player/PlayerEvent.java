// Paper stand-in: here each one is cancellable.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Cancellable here; Bukkit's PlayerEvent is not, so only some of its subclasses are.
 */
public abstract class PlayerEvent implements Cancellable {
    private Player player;
    private boolean cancelled;

    public void setPlayer(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
