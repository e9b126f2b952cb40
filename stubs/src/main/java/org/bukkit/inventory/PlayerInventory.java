// Paper stand-in.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.entity.Player;

public record PlayerInventory(Player holder) {
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        for (ItemStack item : items) System.out.println(holder.getName() + " gets " + item);
        return new HashMap<>();
    }
}
