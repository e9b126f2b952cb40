// Paper stand-in.
package org.bukkit.event.inventory;

import org.bukkit.event.player.PlayerEvent;

/**
 * Bukkit's extends InventoryEvent, and its getPlayer returns a HumanEntity.
 */
public class InventoryOpenEvent extends PlayerEvent {
}
