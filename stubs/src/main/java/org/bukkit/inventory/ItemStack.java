// Paper stand-in.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public record ItemStack(Material type, int amount, Map<Enchantment, Integer> enchantments) {
    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this(type, amount, new HashMap<>()); }
    /**
     * Stores any level, while Bukkit's throws for invalid ones.
     */
    public void addEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
}
