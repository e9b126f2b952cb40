/*
 * Lets a player start the game. Non-player senders are refused. If the game manager reports the
 * game already started for that player, they are told so; otherwise the game starts and two
 * localized confirmation lines follow.
 */
package de.ixvodor.commands;

import de.ixvodor.GameManager;
import de.ixvodor.LanguageManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StartCommand implements CommandExecutor {
    private final GameManager gameManager;
    private final LanguageManager languageManager;

    public StartCommand(GameManager gameManager, LanguageManager languageManager) {
        this.gameManager = gameManager;
        this.languageManager = languageManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            // The sender is not a Player, so null is passed where a player is expected.
            sender.sendMessage(languageManager.getCommandPlayerOnly(null));
            return true;
        }
        
        Player player = (Player) sender;
        
        // Prüfen, ob das Spiel bereits gestartet wurde
        if (gameManager.isGameStarted(player)) {
            player.sendMessage(languageManager.getGameAlreadyStarted(player));
            return true;
        }
        
        // The game is started before the confirmations, so they follow a successful start call.
        gameManager.startGame(player);
        player.sendMessage(languageManager.getGameStarted(player));
        player.sendMessage(languageManager.getGameStartedDetail(player));
        
        // Every path returns true, so Bukkit never shows the usage text for this command.
        return true;
    }
}
