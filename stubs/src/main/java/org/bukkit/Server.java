// Paper stand-in: holds players, world and scheduler; plays the console.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.function.Supplier;

import net.kyori.adventure.text.TextComponent;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A class that also plays the console here, whereas Bukkit's Server is an interface implemented by
 * the running server.
 */
public class Server {
    private static final Map<String, Supplier<PlayerEvent>> ACTIONS = Map.of("move", PlayerMoveEvent::new, "inventory", InventoryOpenEvent::new,
            "break", BlockBreakEvent::new, "place", BlockPlaceEvent::new, "drop", PlayerDropItemEvent::new, "pickup", PlayerAttemptPickupItemEvent::new, "die", PlayerDeathEvent::new, "quit", PlayerQuitEvent::new);
    private final List<Player> players = new ArrayList<>();
    private final World world = new World();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;
    private boolean running = true;

    public Collection<? extends Player> getOnlinePlayers() { return players.stream().filter(Player::isOnline).toList(); }
    public BukkitScheduler getScheduler() { return scheduler; }
    public PluginManager getPluginManager() { return pluginManager; }
    /**
     * Only stops reading lines and prints; Bukkit's shutdown also saves worlds and disconnects
     * players.
     */
    public void shutdown() { running = false; System.out.println("server: shutdown"); }

    /**
     * Returns void here; Bukkit's dispatchCommand returns a boolean.
     */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void run(BufferedReader input) throws Exception {
        plugin = pluginManager.loadPlugin(this);
        for (String line; running && (line = input.readLine()) != null; ) {
            String[] words = (line + " ").split(" ", 2);
            String name = words[0], rest = words[1].trim();
            Player player = getOnlinePlayers().stream().filter(p -> p.getName().equals(name.equals("op") ? rest : name)).findFirst().orElse(null);
            if (name.equals("join")) players.add(new Player(this, rest, new Location(world, 0, 64, 0)));
            else if (name.equals("wait")) for (int tick = Integer.parseInt(rest) * 20; running && tick > 0; tick--) scheduler.tick();
            else if (name.startsWith("/")) dispatchCommand(new CommandSender("console"), line.substring(1));
            else if (name.equals("op")) player.setOp(true);
            else if (rest.startsWith("/")) dispatchCommand(player, rest.substring(1));
            else {
                PlayerEvent event = ACTIONS.get(rest).get();
                event.setPlayer(player);
                pluginManager.callEvent(event);
                if (event instanceof PlayerDeathEvent death) for (Player online : getOnlinePlayers()) online.sendMessage(((TextComponent) death.deathMessage()).content());
                else System.out.println(line + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        new Server().run(new BufferedReader(new InputStreamReader(System.in)));
    }
}
