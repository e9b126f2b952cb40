// Paper stand-in.
package org.bukkit.enchantments;

/**
 * An enum of five here; Bukkit's Enchantment is not an enum.
 */
public enum Enchantment {
    POWER, PUNCH, FLAME, INFINITY, SHARPNESS
}
