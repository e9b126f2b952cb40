// Paper stand-in.
package org.bukkit;

/**
 * Int coordinates here; Bukkit's Location holds doubles along with yaw and pitch.
 */
public record Location(World world, int x, int y, int z) {
    public World getWorld() { return world; }
    public int getBlockX() { return x; }
    public int getBlockY() { return y; }
    public int getBlockZ() { return z; }
}
