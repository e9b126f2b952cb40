/*
 * Runs a per-player timed challenge. startGame schedules a once-per-second task that shows the
 * elapsed time in the action bar and, at every full minute, applies a random good or bad event
 * announced in the player's language. Until a player has a task, the listed handlers cancel
 * moving, opening inventories, breaking and placing blocks, and dropping and picking up items,
 * sending a reason each time. Death or quitting removes and cancels the task, so those actions are
 * frozen again. The runningGames map, keyed by UUID, is the only state these parts share.
 */
package de.ixvodor;

import static org.bukkit.Material.*;
import static org.bukkit.potion.PotionEffectType.*;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerAttemptPickupItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;

public class GameManager implements Listener {
    private final JavaPlugin plugin;
    private final LanguageManager languageManager;
    /**
     * One repeating timer per player UUID; a key being present is what counts as a started game.
     */
    private final Map<UUID, BukkitTask> runningGames = new HashMap<>();
    private final Random random = new Random();

    public GameManager(JavaPlugin plugin, LanguageManager languageManager) {
        this.plugin = plugin;
        this.languageManager = languageManager;
    }

    public boolean isGameStarted(Player player) {
        return runningGames.containsKey(player.getUniqueId());
    }

    public void startGame(Player player) {
        // First run after 20 ticks, then every 20 ticks, which is about once a second on a server
        // running at 20 ticks per second.
        BukkitTask task = plugin.getServer().getScheduler().runTaskTimer(plugin, new Runnable() {
            // Incremented before display, so the first bar reads 00:00:01.
            private int seconds;

            @Override
            public void run() {
                seconds++;
                // For 3725 seconds: 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 % 60 = 5, giving
                // 01:02:05; hours are not wrapped.
                String time = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
                player.sendActionBar(Component.text(languageManager.getTimePrefix(player) + time));
                // True at 60, 120, 180 and so on; the bar for that second is sent first.
                if (seconds % 60 == 0) {
                    triggerRandomEvent(player);
                }
            }
        }, 20L, 20L);
        // Stored after scheduling; the first run is 20 ticks away, so the key is present before
        // run is ever called.
        runningGames.put(player.getUniqueId(), task);
    }

    public void endGame(Player player) {
        // With no running game, remove gives null and nothing happens, so death and quit can call
        // this unconditionally.
        BukkitTask task = runningGames.remove(player.getUniqueId());
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Each of these six handlers passes its event to freezeUntilStart with the matching message
     * getter.
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        freezeUntilStart(event, event.getPlayer(), languageManager::getCantMove);
    }

    @EventHandler
    public void onInventoryOpen(InventoryOpenEvent event) {
        // Bukkit types this as a HumanEntity; the cast assumes the viewer is a player.
        freezeUntilStart(event, (Player) event.getPlayer(), languageManager::getCantOpenInventory);
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        freezeUntilStart(event, event.getPlayer(), languageManager::getCantBreakBlocks);
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        freezeUntilStart(event, event.getPlayer(), languageManager::getCantPlaceBlocks);
    }

    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event) {
        freezeUntilStart(event, event.getPlayer(), languageManager::getCantDropItems);
    }

    @EventHandler
    public void onPlayerPickupItem(PlayerAttemptPickupItemEvent event) {
        freezeUntilStart(event, event.getPlayer(), languageManager::getCantPickupItems);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        // Replaces the broadcast death text before ending this player's game.
        event.deathMessage(languageManager.getDeathMessage(player));
        endGame(player);
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        endGame(event.getPlayer());
    }

    private void freezeUntilStart(Cancellable event, Player player, Function<Player, String> message) {
        // Acts only when no game is running; every attempt, such as each single move event, is
        // cancelled and sends the message again.
        if (!isGameStarted(player)) {
            event.setCancelled(true);
            player.sendMessage(message.apply(player));
        }
    }

    private void triggerRandomEvent(Player player) {
        // The index, 0 to 19, is drawn once and used both for the message array and for the
        // matching switch case, so each language array needs at least 20 entries in the same order
        // as the cases.
        int index = random.nextInt(20);
        if (random.nextBoolean()) {
            player.sendMessage(languageManager.getGoodEvents(player)[index]);
            applyGoodEvent(player, index);
        } else {
            player.sendMessage(languageManager.getBadEvents(player)[index]);
            applyBadEvent(player, index);
        }
    }

    private void applyGoodEvent(Player player, int index) {
        PlayerInventory inventory = player.getInventory();
        // An index outside 0 to 19 matches no case and does nothing.
        switch (index) {
            case 0 -> player.setAbsorptionAmount(10);
            case 1 -> inventory.addItem(new ItemStack(DIAMOND, 64));
            // 600 ticks is 30 seconds; amplifier 1 means Speed II.
            case 2 -> addEffect(player, SPEED, 600, 1);
            case 3 -> addEffect(player, RESISTANCE, 600, 2);
            case 4 -> {
                player.setAllowFlight(true);
                player.setFlying(true);
                // This delayed task is not kept in runningGames, so endGame does not cancel it.
                plugin.getServer().getScheduler().runTaskLater(plugin, () -> player.setAllowFlight(false), 600L);
            }
            case 5 -> {
                player.setFoodLevel(20);
                player.setSaturation(20);
            }
            case 6 -> addEffect(player, FIRE_RESISTANCE, 600, 0);
            case 7 -> addEffect(player, STRENGTH, 600, 1);
            case 8 -> addEffect(player, NIGHT_VISION, 600, 0);
            case 9 -> addEffect(player, JUMP_BOOST, 600, 2);
            case 10 -> player.giveExp(1000);
            case 11 -> {
                Enchantment[] bowEnchantments = {Enchantment.POWER, Enchantment.PUNCH, Enchantment.FLAME, Enchantment.INFINITY};
                ItemStack bow = new ItemStack(BOW);
                bow.addEnchantment(bowEnchantments[random.nextInt(bowEnchantments.length)], 1);
                inventory.addItem(bow);
            }
            case 12 -> {
                ItemStack sword = new ItemStack(DIAMOND_SWORD);
                // Level 5 is Sharpness's maximum, the highest level addEnchantment accepts without
                // throwing.
                sword.addEnchantment(Enchantment.SHARPNESS, 5);
                inventory.addItem(sword);
            }
            case 13 -> inventory.addItem(new ItemStack(DIAMOND_HELMET), new ItemStack(DIAMOND_CHESTPLATE), new ItemStack(DIAMOND_LEGGINGS),
                    new ItemStack(DIAMOND_BOOTS));
            case 14 -> inventory.addItem(new ItemStack(GOLDEN_APPLE, 10));
            case 15 -> {
                PotionEffectType[] beaconEffects = {SPEED, HASTE, RESISTANCE, JUMP_BOOST, STRENGTH, REGENERATION};
                addEffect(player, beaconEffects[random.nextInt(beaconEffects.length)], 600, 0);
            }
            case 16 -> inventory.addItem(new ItemStack(TOTEM_OF_UNDYING));
            case 17 -> inventory.addItem(new ItemStack(ENCHANTED_BOOK, 10));
            case 18 -> {
                Location location = player.getLocation();
                // Offsets of -3 to 3 on each axis give a 7 by 7 by 7 cube of 343 positions around
                // the player's block; every position that isn't air becomes a diamond block.
                for (int x = -3; x <= 3; x++) {
                    for (int y = -3; y <= 3; y++) {
                        for (int z = -3; z <= 3; z++) {
                            Block block = player.getWorld().getBlockAt(location.getBlockX() + x, location.getBlockY() + y, location.getBlockZ() + z);
                            if (block.getType() != AIR) {
                                block.setType(DIAMOND_BLOCK);
                            }
                        }
                    }
                }
            }
            case 19 -> inventory.addItem(new ItemStack(ELYTRA));
        }
    }

    private void applyBadEvent(Player player, int index) {
        World world = player.getWorld();
        Location location = player.getLocation();
        // Cases follow the order of getBadEvents, in the same way that applyGoodEvent follows
        // getGoodEvents.
        switch (index) {
            case 0 -> player.damage(4);
            case 1 -> addEffect(player, POISON, 300, 0);
            case 2 -> player.setFireTicks(200);
            case 3 -> addEffect(player, SLOWNESS, 600, 2);
            case 4 -> addEffect(player, BLINDNESS, 600, 0);
            case 5 -> spawnEntities(world, location, EntityType.SPIDER, 3);
            case 6 -> spawnEntities(world, location, EntityType.ZOMBIE, 2);
            case 7 -> spawnEntities(world, location, EntityType.SKELETON, 2);
            // Power 4 is the strength of vanilla TNT.
            case 8 -> world.createExplosion(location, 4);
            case 9 -> {
                for (int i = 0; i < 8; i++) {
                    // nextInt(11) - 5 gives -5 to 5, so 8 lava blocks land in an 11 by 11 square
                    // 10 blocks above the player; if the same spot is drawn twice, fewer blocks
                    // appear.
                    world.getBlockAt(location.getBlockX() + random.nextInt(11) - 5, location.getBlockY() + 10,
                            location.getBlockZ() + random.nextInt(11) - 5).setType(LAVA);
                }
            }
            case 10 -> world.strikeLightning(location);
            case 11 -> spawnEntities(world, location, EntityType.BAT, 5);
            case 12 -> {
                // The cast relies on spawnEntity returning a Wolf when given WOLF.
                for (int i = 0; i < 3; i++) {
                    ((Wolf) world.spawnEntity(location, EntityType.WOLF)).setTarget(player);
                }
            }
            case 13 -> player.setFoodLevel(0);
            // 18000 is midnight, and this changes the time for the whole world, not only for this
            // player.
            case 14 -> world.setTime(18000);
            case 15 -> player.setFreezeTicks(200);
            case 16 -> spawnEntities(world, location, EntityType.SILVERFISH, 5);
            case 17 -> addEffect(player, LEVITATION, 200, 0);
            case 18 -> addEffect(player, NAUSEA, 600, 0);
            case 19 -> addEffect(player, WITHER, 200, 0);
        }
    }

    /**
     * Duration is in ticks, 20 per second; the amplifier is zero-based, so 0 is level I.
     */
    private void addEffect(Player player, PotionEffectType type, int duration, int amplifier) {
        player.addPotionEffect(new PotionEffect(type, duration, amplifier));
    }

    private void spawnEntities(World world, Location location, EntityType type, int count) {
        for (int i = 0; i < count; i++) {
            world.spawnEntity(location, type);
        }
    }
}
