// Paper stand-in.
package org.bukkit.entity;

/**
 * Only six of Bukkit's many entity types.
 */
public enum EntityType {
    SPIDER, ZOMBIE, SKELETON, BAT, WOLF, SILVERFISH
}
