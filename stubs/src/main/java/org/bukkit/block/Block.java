// Paper stand-in.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private final String position;
    private Material type;

    public Block(String position, Material type) { this.position = position; this.type = type; }
    public Material getType() { return type; }
    /**
     * Prints the change; there is no block physics here.
     */
    public void setType(Material type) { System.out.println("world: block " + position + " " + this.type + " -> " + type); this.type = type; }
}
