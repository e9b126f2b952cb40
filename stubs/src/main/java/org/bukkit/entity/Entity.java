// Paper stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * A class taking a name here; Bukkit's Entity is an interface.
 */
public class Entity extends CommandSender {
    public Entity(String name) { super(name); }
}
