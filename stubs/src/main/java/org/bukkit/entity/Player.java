// Paper stand-in: prints what happens to the player.
package org.bukkit.entity;

import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final Server server;
    private final Location location;
    private boolean online = true;
    private boolean op;

    public Player(Server server, String name, Location location) { super(name); this.server = server; this.location = location; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public void setFireTicks(int ticks) { print(" fire ticks " + ticks); }
    public void setFreezeTicks(int ticks) { print(" freeze ticks " + ticks); }
    public UUID getUniqueId() { return uniqueId; }
    public Server getServer() { return server; }
    public boolean isOnline() { return online; }
    public void setOp(boolean op) { this.op = op; }
    /**
     * Ignores the permission name and answers with op status; Bukkit checks each permission's
     * default and attachments.
     */
    public boolean hasPermission(String permission) { return op; }
    public void kickPlayer(String message) { online = false; print(" kicked: " + message); }
    public void sendActionBar(Component message) { print(" action bar: " + ((TextComponent) message).content()); }
    /**
     * A new inventory that only prints is built on each call here; nothing is stored between
     * calls.
     */
    public PlayerInventory getInventory() { return new PlayerInventory(this); }
    public boolean addPotionEffect(PotionEffect effect) { print(" gets " + effect); return true; }
    public void damage(double amount) { print(" damage " + amount); }
    public void setAbsorptionAmount(double amount) { print(" absorption " + amount); }
    public void setFoodLevel(int level) { print(" food level " + level); }
    public void setSaturation(float saturation) { print(" saturation " + saturation); }
    public void setAllowFlight(boolean flight) { print(" allow flight " + flight); }
    public void setFlying(boolean flying) { print(" flying " + flying); }
    public void giveExp(int amount) { print(" exp " + amount); }
}
