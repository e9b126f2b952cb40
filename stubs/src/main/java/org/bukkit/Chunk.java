// Paper stand-in: the one chunk around the spawn.
package org.bukkit;

public class Chunk {
    /**
     * Always true and unloads nothing.
     */
    public boolean unload(boolean save) { System.out.println("world: chunk unloaded, saved " + save); return true; }
}
