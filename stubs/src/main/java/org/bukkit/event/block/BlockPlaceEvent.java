// Paper stand-in.
package org.bukkit.event.block;

import org.bukkit.event.player.PlayerEvent;

/**
 * Extends PlayerEvent here; Bukkit's extends BlockEvent.
 */
public class BlockPlaceEvent extends PlayerEvent {
}
