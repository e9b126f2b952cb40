/*
 * Tests the plugin end to end by feeding the Server a script of console lines and checking
 * everything it prints. Each line joins a player, waits a number of seconds, grants op, performs a
 * player action, or sends a slash command from a player or the console. Expected texts come from a
 * LanguageManager in its default language, which the fixed strings show to be German.
 */
package de.ixvodor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class BastiPluginTest {
    private final LanguageManager german = new LanguageManager();
    /**
     * What a successful /start prints for Alice: two messages, each prefixed with her name.
     */
    private final String started = "Alice: " + german.getGameStarted(null) + "\nAlice: " + german.getGameStartedDetail(null);
    private final String playerOnly = "console: " + german.getCommandPlayerOnly(null);

    private static String console(String input) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true, "UTF-8"));
        try {
            new Server().run(new BufferedReader(new StringReader(input)));
        } finally {
            // Restored in finally even if the run throws, so later tests print normally.
            System.setOut(stdout);
        }
        return output.toString("UTF-8").trim();
    }

    @Test
    void startOncePerPlayerAndNotFromTheConsole() throws Exception {
        // Bob's join prints nothing; Alice's second /start gives the already-started text, and the
        // console's /start gives the player-only one.
        assertEquals(started + "\nAlice: " + german.getGameAlreadyStarted(null) + "\n" + playerOnly,
                console("join Alice\njoin Bob\nAlice /start\nAlice /start\n/start"));
    }

    @Test
    void actionsAreFrozenUntilStart() throws Exception {
        assertEquals("Alice: " + german.getCantMove(null) + "\nAlice move: cancelled\nAlice: " + german.getCantOpenInventory(null)
                + "\nAlice inventory: cancelled\nAlice: " + german.getCantBreakBlocks(null) + "\nAlice break: cancelled\nAlice: "
                + german.getCantPlaceBlocks(null) + "\nAlice place: cancelled\nAlice: " + german.getCantDropItems(null) + "\nAlice drop: cancelled\nAlice: "
                + german.getCantPickupItems(null) + "\nAlice pickup: cancelled\n" + started + "\nAlice move: allowed",
                console("join Alice\nAlice move\nAlice inventory\nAlice break\nAlice place\nAlice drop\nAlice pickup\nAlice /start\nAlice move"));
    }

    @Test
    void stopwatchShowsTheElapsedTimeEverySecondUntilQuit() throws Exception {
        // After 65 seconds the last bar is 00:01:05, following one ending in 04; no bar appears in
        // the 2 seconds after quitting.
        assertTrue(console("join Alice\nAlice /start\nwait 65\nAlice quit\nwait 2").endsWith("04\nAlice action bar: ⏱ Zeit: 00:01:05\nAlice quit: allowed"));
    }

    @Test
    void oneRandomEventInThePlayersLanguageAtEachFullMinute() throws Exception {
        String output = console("join Alice\nAlice /language en\nAlice /start\nwait 61");
        assertTrue(output.matches("(?s).*59\nAlice action bar: ⏱ Time: 00:01:00\nAlice: §[ac]\\S+ (BAD )?LUCK! [^\n]+\n.*01:01"));
        // Four 'Alice: ' messages (the language change, two start lines and one event) give 5
        // parts; a second event would make 6.
        assertEquals(5, output.split("Alice: ").length);
    }

    @Test
    void deathEndsTheChallenge() throws Exception {
        String died = ": Alice ist gestorben! Die Challenge ist vorbei!\n";
        // Both online players get the death text, no bar follows in the next 2 seconds, and
        // Alice's move is frozen again.
        assertTrue(console("join Alice\njoin Bob\nAlice /start\nwait 1\nAlice die\nwait 2\nAlice move")
                .endsWith("00:00:01\nAlice" + died + "Bob" + died + "Alice: " + german.getCantMove(null) + "\nAlice move: cancelled"));
    }

    @Test
    void languageShowsSetsAndTogglesAndRefusesOthers() throws Exception {
        // fr matches no code, so the usage line follows; the last /language comes from the
        // console.
        assertEquals("Alice: §7Aktuelle Sprache: §eDeutsch\nAlice: §aSprache wurde auf Englisch geändert!\nAlice: §aSprache wurde auf Deutsch geändert!\n"
                + "Alice: /language [de|en|toggle]\n" + playerOnly, console("join Alice\nAlice /language\nAlice /language en\nAlice /language toggle\nAlice /language fr\n/language"));
    }

    @Test
    void regenNeedsThePermissionThenKicksEveryoneAndShutsDown() throws Exception {
        String rain = ": " + german.getRainEventMessage(null) + "\n", kicked = " kicked: " + german.getKickMessage(null) + "\n";
        // The console /regen prints before any kick, so kicking and shutdown happen in the last
        // wait; the loop then stops reading, so Alice move prints nothing.
        assertEquals("Bob: §cDu hast keine Berechtigung für diesen Befehl!\nAlice" + rain + "Bob" + rain + playerOnly + "\nAlice" + kicked
                + "Bob" + kicked + "world: chunk unloaded, saved true\nserver: shutdown",
                console("join Alice\njoin Bob\nBob /regen\nop Alice\nAlice /regen\nwait 4\n/regen\nwait 2\nAlice move"));
    }
}
