// Paper stand-in.
package org.bukkit.event.player;

public class PlayerAttemptPickupItemEvent extends PlayerEvent {
}
