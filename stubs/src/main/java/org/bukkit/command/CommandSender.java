// Paper stand-in: prints what it is sent.
package org.bukkit.command;

public class CommandSender {
    private final String name;

    public CommandSender(String name) { this.name = name; }
    public String getName() { return name; }
    public void sendMessage(String message) { print(": " + message); }
    protected void print(String line) { System.out.println(name + line); }
}
