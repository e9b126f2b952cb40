// Paper stand-in: the server sets it up from plugin.yml.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    public Server server;
    public String name;
    public final Map<String, PluginCommand> commands = new HashMap<>();

    public Server getServer() { return server; }
    public PluginCommand getCommand(String name) { return commands.get(name); }
    public void onEnable() { }
}
