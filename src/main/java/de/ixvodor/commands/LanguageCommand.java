/*
 * Runs the language command for players: with no argument it reports the current language, toggle
 * switches and confirms, and a matching language code confirms and then sets that language; the
 * console only gets a player-only notice.
 */
package de.ixvodor.commands;

import de.ixvodor.LanguageManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LanguageCommand implements CommandExecutor {
    private final LanguageManager languageManager;

    public LanguageCommand(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(languageManager.getCommandPlayerOnly(null));
            return true;
        }

        Player player = (Player) sender;

        if (args.length == 0) {
            player.sendMessage(languageManager.getCurrentLanguage(player));
            return true;
        }

        // Checked before the codes, so toggle wins even if a language had that code.
        if (args[0].equalsIgnoreCase("toggle")) {
            languageManager.toggleLanguage(player);
            player.sendMessage(languageManager.getLanguageChanged(player));
            return true;
        }

        for (LanguageManager.Language language : LanguageManager.Language.values()) {
            if (language.getCode().equalsIgnoreCase(args[0])) {
                // Sent before setLanguage, so it comes in the old language, as the test's German
                // line for English shows.
                player.sendMessage(languageManager.getLanguageChangedTo(player, language));
                languageManager.setLanguage(player, language);
                return true;
            }
        }
        // Returning false makes the command print its usage, as happens for an unknown code like
        // fr.
        return false;
    }
}
