/*
 * Lets a player with the regen permission announce a rain event to everyone online, then shut the
 * server down after a delay. Non-player senders get a player-only message instead. The scheduled
 * task kicks every online player, unloads and saves the loaded chunks of the issuing player's
 * world, then stops the server.
 */
package de.ixvodor.commands;

import de.ixvodor.GameManager;
import de.ixvodor.LanguageManager;

import org.bukkit.Chunk;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RegenCommand implements CommandExecutor {
    private final GameManager gameManager;
    private final LanguageManager languageManager;

    public RegenCommand(GameManager gameManager, LanguageManager languageManager) {
        this.gameManager = gameManager;
        this.languageManager = languageManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(languageManager.getCommandPlayerOnly(null));
            // Returning true after any handled case keeps Bukkit from printing the command's usage
            // text.
            return true;
        }
        
        Player player = (Player) sender;

        if (!player.hasPermission("bastiplugin.regen")) {
            player.sendMessage("§cDu hast keine Berechtigung für diesen Befehl!");
            return true;
        }
        
        triggerRainEvent(player);
        return true;
    }
    
    private void triggerRainEvent(Player player) {
        // Both texts are resolved once here for the issuing player, so every recipient gets them
        // in that player's language.
        String rainMessage = languageManager.getRainEventMessage(player);
        String kickMessage = languageManager.getKickMessage(player);

        // Announce the rain event to all players
        for (Player onlinePlayer : player.getServer().getOnlinePlayers()) {
            onlinePlayer.sendMessage(rainMessage);
        }

        // Shut the server down after a delay
        player.getServer().getScheduler().runTaskLater(player.getServer().getPluginManager().getPlugin("BastiPlugin"), () -> {
            // Kick all players
            for (Player onlinePlayer : player.getServer().getOnlinePlayers()) {
                onlinePlayer.kickPlayer(kickMessage);
            }

            // Only the issuing player's world is unloaded; passing true saves each chunk before it
            // goes.
            for (Chunk chunk : player.getWorld().getLoadedChunks()) {
                chunk.unload(true);
            }

            // Shutdown comes last so kicks and chunk saves finish first.
            player.getServer().shutdown();


        }, 100L); // 5 second delay (100 ticks)
    }
}
