// Paper stand-in.
package org.bukkit.entity;

public class Wolf extends Entity {
    public Wolf() { super("WOLF"); }
    /**
     * Only prints here; Bukkit's sets the wolf's attack target.
     */
    public void setTarget(Entity target) { print(" targets " + target.getName()); }
}
