// Paper stand-in.
package org.bukkit.event.entity;

import net.kyori.adventure.text.Component;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Extends PlayerEvent here; Bukkit's extends EntityDeathEvent.
 */
public class PlayerDeathEvent extends PlayerEvent {
    private Component deathMessage;

    public Player getEntity() { return getPlayer(); }
    public Component deathMessage() { return deathMessage; }
    public void deathMessage(Component deathMessage) { this.deathMessage = deathMessage; }
}
