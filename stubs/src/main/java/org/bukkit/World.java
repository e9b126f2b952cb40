// Paper stand-in: blocks below y 64 are STONE, the others AIR.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.*;

public class World {
    private final Map<String, Block> blocks = new HashMap<>();

    public Chunk[] getLoadedChunks() { return new Chunk[] {new Chunk()}; }
    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(key, y < 64 ? Material.STONE : Material.AIR)); }

    public Entity spawnEntity(Location location, EntityType type) {
        System.out.println("world: spawned " + type);
        return type == EntityType.WOLF ? new Wolf() : new Entity(type.name());
    }
    /**
     * These only print here; in Bukkit, explosions and lightning change the world.
     */
    public void createExplosion(Location location, float power) { System.out.println("world: explosion of power " + power); }
    public void strikeLightning(Location location) { System.out.println("world: lightning"); }
    public void setTime(long time) { System.out.println("world: time set to " + time); }
}
