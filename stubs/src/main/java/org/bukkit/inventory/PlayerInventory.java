// Paper stand-in.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public record PlayerInventory(Player holder) {
    /**
     * Only prints each item; nothing is stored or returned.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) System.out.println(holder.getName() + " gets " + item);
    }
}
