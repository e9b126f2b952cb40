/*
 * Stores each player's chosen display language and returns the matching fixed text for a timed
 * random-event game. That text covers start prompts, warnings for blocked actions, a timer label,
 * lists of good and bad event messages, rain-event notices and a death line. Callers pass a
 * Player, and every getter reads that player's Language through getLanguage, then returns the
 * German or the English constant. A change made through setLanguage or toggleLanguage therefore
 * affects all later text for that player. The only changing state is the per-instance map from
 * player UUID to Language; every text is a static constant shared by all instances.
 */
package de.ixvodor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.entity.Player;

/**
 * No constructor is declared, so each new instance starts with an empty map and every player reads
 * as GERMAN until a language is set.
 */
public class LanguageManager {

    /**
     * Only two values exist, and each getter below tests only for GERMAN. Any other result,
     * including a stored null, yields the English text.
     */
    public enum Language {
        GERMAN("de"),
        ENGLISH("en");

        private final String code;

        Language(String code) {
            this.code = code;
        }

        /**
         * Returns the two-letter tag passed to the constructor: "de" for GERMAN, "en" for ENGLISH.
         */
        public String getCode() {
            return code;
        }
    }

    /**
     * Keyed by the player's UUID rather than the Player object. Nothing in this class removes an
     * entry, so a choice lasts as long as this manager instance does.
     */
    private final Map<UUID, Language> playerLanguages = new HashMap<>();

    /**
     * A null player and a UUID with no entry both fall back to GERMAN. Every message getter goes
     * through here, so this default decides what a player who never chose a language sees.
     */
    public Language getLanguage(Player player) {
        return player == null ? Language.GERMAN : playerLanguages.getOrDefault(player.getUniqueId(), Language.GERMAN); // Default to German
    }

    /**
     * Overwrites any earlier choice for the same UUID. The player must be non-null because its id
     * is read. A null language is stored as given; getOrDefault then returns that null rather than
     * the default, and the getters pick English.
     */
    public void setLanguage(Player player, Language language) {
        playerLanguages.put(player.getUniqueId(), language);
    }

    /**
     * Reads and then writes, so a player with no entry (read as GERMAN) becomes ENGLISH on the
     * first toggle and GERMAN on the second. A stored null is not GERMAN and so becomes GERMAN.
     */
    public void toggleLanguage(Player player) {
        setLanguage(player, getLanguage(player) == Language.GERMAN ? Language.ENGLISH : Language.GERMAN);
    }

    // German Messages
    private static final String MSG_COMMAND_PLAYER_ONLY_DE = "§cDieser Befehl kann nur von Spielern verwendet werden!";
    /**
     * Each German constant has an English twin with the same name ending in _EN, and one getter
     * below pairs them. A new message needs both constants and a getter.
     */
    private static final String MSG_GAME_ALREADY_STARTED_DE = "§cDas Spiel läuft bereits!";
    private static final String MSG_GAME_STARTED_DE = "§a§lDas Spiel wurde gestartet!";
    private static final String MSG_GAME_STARTED_DETAIL_DE = "§7Eine Stoppuhr zählt nun hoch. Alle 60 Sekunden passiert etwas Random!";
    private static final String MSG_CANT_MOVE_DE = "§cDu kannst dich erst bewegen, wenn du /start eingegeben hast!";
    private static final String MSG_CANT_OPEN_INVENTORY_DE = "§cDu kannst das Inventar erst öffnen, wenn du /start eingegeben hast!";
    private static final String MSG_CANT_BREAK_BLOCKS_DE = "§cDu kannst erst Blöcke abbauen, wenn du /start eingegeben hast!";
    private static final String MSG_CANT_PLACE_BLOCKS_DE = "§cDu kannst erst Blöcke platzieren, wenn du /start eingegeben hast!";
    private static final String MSG_CANT_DROP_ITEMS_DE = "§cDu kannst erst Items droppen, wenn du /start eingegeben hast!";
    private static final String MSG_CANT_PICKUP_ITEMS_DE = "§cDu kannst erst Items aufheben, wenn du /start eingegeben hast!";
    private static final String MSG_TIME_DE = "⏱ Zeit: ";
    private static final String MSG_LANGUAGE_CHANGED_DE = "§aSprache wurde auf Deutsch geändert!";
    private static final String MSG_LANGUAGE_CHANGED_TO_EN_DE = "§aSprache wurde auf Englisch geändert!";
    private static final String MSG_CURRENT_LANGUAGE_DE = "§7Aktuelle Sprache: §e";
    private static final String MSG_LANGUAGE_DE = "Deutsch";

    // German Events
    private static final String[] GOOD_EVENTS_DE = {
            "§a🍀 GLÜCK! Du hast 5 Herzen erhalten!",
            "§a💎 GLÜCK! Du hast 64 Diamanten erhalten!",
            "§a⚡ GLÜCK! Du erhältst Speed II für 30 Sekunden!",
            "§a🛡️ GLÜCK! Du erhältst Resistance III für 30 Sekunden!",
            "§a💨 GLÜCK! Du kannst jetzt fliegen für 30 Sekunden!",
            "§a🍖 GLÜCK! Du bist jetzt komplett gesättigt!",
            "§a🔥 GLÜCK! Du erhältst Fire Resistance für 30 Sekunden!",
            "§a💪 GLÜCK! Du erhältst Strength II für 30 Sekunden!",
            "§a👁️ GLÜCK! Du erhältst Night Vision für 30 Sekunden!",
            "§a🏃 GLÜCK! Du erhältst Jump Boost III für 30 Sekunden!",
            "§a💰 GLÜCK! Du hast 1000 Erfahrungspunkte erhalten!",
            "§a🎁 GLÜCK! Du hast einen zufälligen Enchanted-Bogen erhalten!",
            "§a🗡️ GLÜCK! Du hast ein Diamant-Schwert mit Sharpness V erhalten!",
            "§a🛡️ GLÜCK! Du hast eine Diamant-Rüstung erhalten!",
            "§a🍎 GLÜCK! Du hast 10 goldene Äpfel erhalten!",
            "§a🔮 GLÜCK! Du hast einen zufälligen Beacon-Effekt für 30 Sekunden!",
            "§a🌟 GLÜCK! Du hast einen Totem of Undying erhalten!",
            "§a📚 GLÜCK! Du hast 10 Enchanted Books erhalten!",
            "§a💎 GLÜCK! Alle Blöcke in deiner Nähe wurden zu Diamanten!",
            "§a🎊 GLÜCK! Du hast einen Elytra erhalten!"
    };

    /**
     * Both bad-event arrays hold twenty entries in the same order, and so do the good-event
     * arrays. Index i therefore names the same event in German and English, and one chosen index
     * can be used with whichever array a player's language returns.
     */
    private static final String[] BAD_EVENTS_DE = {
            "§c😱 PEBCH! Du hast 2 Herzen verloren!",
            "§c💔 PEBCH! Du hast Poison für 15 Sekunden erhalten!",
            "§c🔥 PEBCH! Du stehst in Flammen!",
            "§c🐌 PEBCH! Du erhältst Slowness III für 30 Sekunden!",
            "§c😵 PEBCH! Du hast Blindheit für 30 Sekunden erhalten!",
            "§c🕷️ PEBCH! 3 Spinnen spawnen neben dir!",
            "§c👻 PEBCH! 2 Zombies spawnen neben dir!",
            "§c🧟 PEBCH! 2 Skelette spawnen neben dir!",
            "§c💥 PEBCH! Eine TNT-Explosion neben dir!",
            "§c🌧️ PEBCH! Es regnet Lava um dich herum!",
            "§c⚡ PEBCH! Du wurdest vom Blitz getroffen!",
            "§c🦇 PEBCH! 5 Fledermäuse spawnen und jagen dich!",
            "§c🐺 PEBCH! 3 Wölfe spawnen und greifen dich an!",
            "§c🦴 PEBCH! Dein Hunger wurde auf Minimum gesetzt!",
            "§c🌑 PEBCH! Die Zeit wurde auf Mitternacht gesetzt!",
            "§c❄️ PEBCH! Du bist eingefroren für 10 Sekunden!",
            "§c🦂 PEBCH! Ein Silverfish-Schwarm greift dich an!",
            "§c🎭 PEBCH! Du hast Levitation für 10 Sekunden!",
            "§c🌀 PEBCH! Du hast Nausea für 30 Sekunden!",
            "§c💀 PEBCH! Du hast Wither-Effekt für 10 Sekunden!"
    };

    // English Messages
    private static final String MSG_COMMAND_PLAYER_ONLY_EN = "§cThis command can only be used by players!";
    private static final String MSG_GAME_ALREADY_STARTED_EN = "§cThe game is already running!";
    private static final String MSG_GAME_STARTED_EN = "§a§lThe game has been started!";
    private static final String MSG_GAME_STARTED_DETAIL_EN = "§7A stopwatch is now counting up. Something random happens every 60 seconds!";
    private static final String MSG_CANT_MOVE_EN = "§cYou can only move after entering /start!";
    private static final String MSG_CANT_OPEN_INVENTORY_EN = "§cYou can only open your inventory after entering /start!";
    private static final String MSG_CANT_BREAK_BLOCKS_EN = "§cYou can only break blocks after entering /start!";
    private static final String MSG_CANT_PLACE_BLOCKS_EN = "§cYou can only place blocks after entering /start!";
    private static final String MSG_CANT_DROP_ITEMS_EN = "§cYou can only drop items after entering /start!";
    private static final String MSG_CANT_PICKUP_ITEMS_EN = "§cYou can only pickup items after entering /start!";
    private static final String MSG_TIME_EN = "⏱ Time: ";
    private static final String MSG_LANGUAGE_CHANGED_EN = "§aLanguage has been changed to English!";
    private static final String MSG_LANGUAGE_CHANGED_TO_DE_EN = "§aLanguage has been changed to German!";
    private static final String MSG_CURRENT_LANGUAGE_EN = "§7Current language: §e";
    private static final String MSG_LANGUAGE_EN = "English";

    // English Events
    private static final String[] GOOD_EVENTS_EN = {
            "§a🍀 LUCK! You received 5 extra hearts!",
            "§a💎 LUCK! You received 64 diamonds!",
            "§a⚡ LUCK! You get Speed II for 30 seconds!",
            "§a🛡️ LUCK! You get Resistance III for 30 seconds!",
            "§a💨 LUCK! You can now fly for 30 seconds!",
            "§a🍖 LUCK! You are now fully saturated!",
            "§a🔥 LUCK! You get Fire Resistance for 30 seconds!",
            "§a💪 LUCK! You get Strength II for 30 seconds!",
            "§a👁️ LUCK! You get Night Vision for 30 seconds!",
            "§a🏃 LUCK! You get Jump Boost III for 30 seconds!",
            "§a💰 LUCK! You received 1000 experience points!",
            "§a🎁 LUCK! You received a random enchanted bow!",
            "§a🗡️ LUCK! You received a diamond sword with Sharpness V!",
            "§a🛡️ LUCK! You received diamond armor!",
            "§a🍎 LUCK! You received 10 golden apples!",
            "§a🔮 LUCK! You get a random beacon effect for 30 seconds!",
            "§a🌟 LUCK! You received a Totem of Undying!",
            "§a📚 LUCK! You received 10 enchanted books!",
            "§a💎 LUCK! All blocks near you turned into diamonds!",
            "§a🎊 LUCK! You received an Elytra!"
    };

    /**
     * Must keep the same length and order as BAD_EVENTS_DE, because getBadEvents swaps whole
     * arrays by language and callers index into the one returned.
     */
    private static final String[] BAD_EVENTS_EN = {
            "§c😱 BAD LUCK! You lost 2 hearts!",
            "§c💔 BAD LUCK! You got Poison for 15 seconds!",
            "§c🔥 BAD LUCK! You are on fire!",
            "§c🐌 BAD LUCK! You get Slowness III for 30 seconds!",
            "§c😵 BAD LUCK! You got Blindness for 30 seconds!",
            "§c🕷️ BAD LUCK! 3 spiders spawned next to you!",
            "§c👻 BAD LUCK! 2 zombies spawned next to you!",
            "§c🧟 BAD LUCK! 2 skeletons spawned next to you!",
            "§c💥 BAD LUCK! A TNT explosion next to you!",
            "§c🌧️ BAD LUCK! Lava rain around you!",
            "§c⚡ BAD LUCK! You were struck by lightning!",
            "§c🦇 BAD LUCK! 5 bats spawned and are chasing you!",
            "§c🐺 BAD LUCK! 3 wolves spawned and attack you!",
            "§c🦴 BAD LUCK! Your hunger was set to minimum!",
            "§c🌑 BAD LUCK! Time was set to midnight!",
            "§c❄️ BAD LUCK! You are frozen for 10 seconds!",
            "§c🦂 BAD LUCK! A silverfish swarm attacks you!",
            "§c🎭 BAD LUCK! You get Levitation for 10 seconds!",
            "§c🌀 BAD LUCK! You get Nausea for 30 seconds!",
            "§c💀 BAD LUCK! You get Wither effect for 10 seconds!"
    };

    // Rain event messages
    private static final String MSG_RAIN_EVENT_DE = "§4🌧️ REGEN! Alle Spieler werden gekickt, die Welt wird gelöscht und der Server restartet!";
    private static final String MSG_RAIN_EVENT_EN = "§4🌧️ RAIN! All players will be kicked, the world will be deleted and the server will restart!";
    private static final String MSG_KICK_MESSAGE_DE = "§c🌧️ Regen-Event! Server restartet...";
    private static final String MSG_KICK_MESSAGE_EN = "§c🌧️ Rain Event! Server restarting...";

    // Methods to get messages based on player's language
    public String getCommandPlayerOnly(Player player) {
        // Like each getter that follows, this is a two-way choice on getLanguage: GERMAN gives the
        // _DE string and anything else the _EN one. A null player is accepted and gets German, so
        // a caller can pass null when the sender is not a player.
        return getLanguage(player) == Language.GERMAN ? MSG_COMMAND_PLAYER_ONLY_DE : MSG_COMMAND_PLAYER_ONLY_EN;
    }

    public String getGameAlreadyStarted(Player player) {
        return getLanguage(player) == Language.GERMAN ? MSG_GAME_ALREADY_STARTED_DE : MSG_GAME_ALREADY_STARTED_EN;
    }

    public String getGameStarted(Player player) {
        return getLanguage(player) == Language.GERMAN ? MSG_GAME_STARTED_DE : MSG_GAME_STARTED_EN;
    }

    public String getGameStartedDetail(Player player) {
        return getLanguage(player) == Language.GERMAN ? MSG_GAME_STARTED_DETAIL_DE : MSG_GAME_STARTED_DETAIL_EN;
    }

    public String getCantMove(Player player) {
        return getLanguage(player) == Language.GERMAN ? MSG_CANT_MOVE_DE : MSG_CANT_MOVE_EN;
    }

    public String getCantOpenInventory(Player player) {
        return getLanguage(player) == Language.GERMAN ? MSG_CANT_OPEN_INVENTORY_DE : MSG_CANT_OPEN_INVENTORY_EN;
    }

    public String getCantBreakBlocks(Player player) {
        return getLanguage(player) == Language.GERMAN ? MSG_CANT_BREAK_BLOCKS_DE : MSG_CANT_BREAK_BLOCKS_EN;
    }

    public String getCantPlaceBlocks(Player player) {
        return getLanguage(player) == Language.GERMAN ? MSG_CANT_PLACE_BLOCKS_DE : MSG_CANT_PLACE_BLOCKS_EN;
    }

    public String getCantDropItems(Player player) {
        return getLanguage(player) == Language.GERMAN ? MSG_CANT_DROP_ITEMS_DE : MSG_CANT_DROP_ITEMS_EN;
    }

    public String getCantPickupItems(Player player) {
        return getLanguage(player) == Language.GERMAN ? MSG_CANT_PICKUP_ITEMS_DE : MSG_CANT_PICKUP_ITEMS_EN;
    }

    /**
     * Returns only the label, with a trailing space before the value the caller appends. For a
     * German player the result starts with Zeit, for others with Time.
     */
    public String getTimePrefix(Player player) {
        return getLanguage(player) == Language.GERMAN ? MSG_TIME_DE : MSG_TIME_EN;
    }

    /**
     * Names the language now stored, written in that same language. It reads correctly only after
     * setLanguage or toggleLanguage has run: a player just toggled to ENGLISH gets the English
     * line announcing English.
     */
    public String getLanguageChanged(Player player) {
        if (getLanguage(player) == Language.GERMAN) {
            return MSG_LANGUAGE_CHANGED_DE;
        } else {
            return MSG_LANGUAGE_CHANGED_EN;
        }
    }

    /**
     * Names targetLanguage in the player's current language, which gives four outcomes from two
     * checks.
     */
    public String getLanguageChangedTo(Player player, Language targetLanguage) {
        if (targetLanguage == Language.GERMAN) {
            // Target GERMAN: a German reader gets the German line naming German, and any other
            // reader gets the English line naming German.
            return getLanguage(player) == Language.GERMAN ? MSG_LANGUAGE_CHANGED_DE : MSG_LANGUAGE_CHANGED_TO_DE_EN;
        } else {
            // Target ENGLISH, or a null target, lands here. An English reader gets the English
            // line naming English; a German or null-stored reader gets the German line naming
            // English.
            return getLanguage(player) == Language.ENGLISH ? MSG_LANGUAGE_CHANGED_EN : MSG_LANGUAGE_CHANGED_TO_EN_DE;
        }
    }

    /**
     * Reads the language once and uses it for both lookups, so prefix and name always agree. For
     * ENGLISH the result is MSG_CURRENT_LANGUAGE_EN followed by "English".
     */
    public String getCurrentLanguage(Player player) {
        Language lang = getLanguage(player);
        String prefix = lang == Language.GERMAN ? MSG_CURRENT_LANGUAGE_DE : MSG_CURRENT_LANGUAGE_EN;
        String languageName = lang == Language.GERMAN ? MSG_LANGUAGE_DE : MSG_LANGUAGE_EN;
        return prefix + languageName;
    }

    /**
     * Returns the shared static array itself, not a copy. A write into it by a caller changes the
     * list for every player with that language.
     */
    public String[] getGoodEvents(Player player) {
        return getLanguage(player) == Language.GERMAN ? GOOD_EVENTS_DE : GOOD_EVENTS_EN;
    }

    /**
     * Same contract as getGoodEvents: the static array is shared, and its index order matches the
     * other language's bad-event array.
     */
    public String[] getBadEvents(Player player) {
        return getLanguage(player) == Language.GERMAN ? BAD_EVENTS_DE : BAD_EVENTS_EN;
    }

    /**
     * The rain notice is picked per player like the rest. The kick text below is a separate,
     * shorter string from the same event family.
     */
    public String getRainEventMessage(Player player) {
        return getLanguage(player) == Language.GERMAN ? MSG_RAIN_EVENT_DE : MSG_RAIN_EVENT_EN;
    }

    /**
     * Returns text only; the kick itself and any restart are left to the caller.
     */
    public String getKickMessage(Player player) {
        return getLanguage(player) == Language.GERMAN ? MSG_KICK_MESSAGE_DE : MSG_KICK_MESSAGE_EN;
    }

    /**
     * Unlike the other getters, this one cannot take a null player, because the player's name is
     * read in both branches. The language still comes from getLanguage, so an unknown player gets
     * the German sentence.
     */
    public Component getDeathMessage(Player player) {
        String message = getLanguage(player) == Language.GERMAN
                ? player.getName() + " ist gestorben! Die Challenge ist vorbei!"
                : player.getName() + " has died! The challenge is over!";
        // Color is set on the Adventure component as red rather than inside the string, so this
        // message carries no formatting characters of its own.
        return Component.text(message, NamedTextColor.RED);
    }
}
