/*
 * Plugin entry point: on enable it builds one LanguageManager and one GameManager, shares them
 * with the start, regen and language commands, and registers the GameManager for events.
 */
package de.ixvodor;

import de.ixvodor.commands.LanguageCommand;
import de.ixvodor.commands.RegenCommand;
import de.ixvodor.commands.StartCommand;

import org.bukkit.plugin.java.JavaPlugin;

public class BastiPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        LanguageManager languageManager = new LanguageManager();
        GameManager gameManager = new GameManager(this, languageManager);

        getCommand("start").setExecutor(new StartCommand(gameManager, languageManager));
        getCommand("regen").setExecutor(new RegenCommand(gameManager, languageManager));
        getCommand("language").setExecutor(new LanguageCommand(languageManager));
        // Without this registration no action would be frozen, and death or quit would not end a
        // game.
        getServer().getPluginManager().registerEvents(gameManager, this);
    }
}
