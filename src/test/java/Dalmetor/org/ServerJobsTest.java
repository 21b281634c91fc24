/*
 * Drives the mod's server side, giving each test a fresh server on its own temporary world that is
 * started before the test and stopped after it. run executes a command as a source whose feedback
 * lines go into out, and returns the command's result. It clears out first, so every assertion on
 * out sees only the replies to the latest command. Tests that restart or replace the server
 * reassign the server field, so the stop after each test still closes the live one.
 */
package Dalmetor.org;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_12096;
import net.minecraft.class_2168;
import net.minecraft.class_2767;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J1–J11 and J22: the mod's start, its settings, the operator's commands and its saved state. */
class ServerJobsTest {
    private static final class_2960 BREAD = class_2960.method_60655("minecraft", "bread");

    /**
     * JUnit makes a new folder for each test, so no saved state carries over from one test to the
     * next.
     */
    @TempDir Path world;
    private MinecraftServer server;
    private final List<String> out = new ArrayList<>();

    @BeforeEach void start() { server = Main.start(world); }

    @AfterEach void stop() throws Exception { Main.stop(server); }

    private int run(String command) {
        out.clear();
        // The tests read this return value as the command's result: 0 for a refusal, 1 for a
        // single change, or a count, as with reset.
        return server.method_3734().method_44252(new class_2168(server, class_12096.field_63208, t -> out.add(t.getString())), command);
    }

    @Test void modStartRegistersPayloadAndCommandsAndLogsReady() throws Exception {
        assertTrue(PayloadTypeRegistry.S2C.containsKey(CraftlockNet.LockListPayload.TYPE));
        // Before start, status still answers with its four lines but returns 0.
        assertEquals(0, run("/craftlock status"));
        assertEquals(4, out.size());
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The ready line goes to standard error, so that stream is swapped for a buffer here. It
        // is put back in finally even if starting fails.
        System.setErr(new PrintStream(log, true));
        try {
            // A second server on a fresh world inside the test folder logs the ready line. It is
            // expected to show the server not started, nothing locked and the two exempt recipes
            // of the default settings.
            Main.stop(Main.start(world.resolve("other")));
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("CraftLock ready (started=false, locked=0, exempt=2)"), log.toString());
    }

    @Test void settingsFileIsWrittenThenRead() throws Exception {
        // The settings file sits in the game folder made by HostSession, which every test shares,
        // so the finally block must restore it.
        Path file = HostSession.gameDir().resolve("config/craftlock.json");
        String defaults = Files.readString(file);
        assertTrue(defaults.contains("\"titleText\": \"CraftLock\""));
        try {
            // An id that fails to parse is dropped, so of the two exempt entries only bread
            // reaches EXEMPT.
            Files.writeString(file, "{\"titleText\": \"Go\", \"exemptRecipes\": [\"minecraft:bread\", \"Bad Id\"], \"startSoundPitch\": 2.0}");
            CraftlockConfig.load();
            assertEquals("Go", CraftlockConfig.get().titleText);
            assertEquals(2.0f, CraftlockConfig.get().startSoundPitch);
            assertEquals(java.util.Set.of(BREAD), LockedRecipes.EXEMPT);
            // An empty file keeps the settings already loaded instead of resetting them to
            // defaults.
            Files.writeString(file, "");
            CraftlockConfig.load();
            assertEquals("Go", CraftlockConfig.get().titleText);
            // A truncated JSON document likewise leaves the last good settings in place.
            Files.writeString(file, "{\"titleText\": ");
            CraftlockConfig.load();
            assertEquals("Go", CraftlockConfig.get().titleText);
        } finally {
            // Writing back the captured defaults and reloading gives later tests the default title
            // and exempt list again.
            Files.writeString(file, defaults);
            CraftlockConfig.load();
        }
    }

    @Test void startShowsTitleAndSoundToEveryPlayerOnce() {
        class_3222 player = Main.join(server, "Alex", 0);
        // One start sends each online player the title, subtitle, timing and sound packets checked
        // below, with the timing's fadeOut set to 20.
        assertEquals(1, run("/craftlock start"));
        assertEquals(List.of("Craftlock started."), out);
        assertEquals(20, Fixtures.sent(player, class_5905.class).get(0).fadeOut);
        assertEquals("Created by Alex Example", Fixtures.sent(player, class_5903.class).get(0).text().getString());
        assertEquals("CraftLock", Fixtures.sent(player, class_5904.class).get(0).text().getString());
        assertEquals(class_3417.field_26980, Fixtures.sent(player, class_2767.class).get(0).sound.comp_349());
        // A second start returns 0 and sends nothing more, so exactly one title packet remains.
        assertEquals(0, run("/craftlock start"));
        assertEquals(List.of("Craftlock is already running."), out);
        assertEquals(1, Fixtures.sent(player, class_5904.class).size());
    }

    @Test void stopPausesOnce() {
        // Commands are accepted with or without the leading slash.
        run("craftlock start");
        assertEquals(1, run("craftlock stop"));
        assertEquals(List.of("CraftLock paused."), out);
        assertEquals(0, run("craftlock stop"));
        assertEquals(List.of("CraftLock is not running."), out);
    }

    @Test void statusCountsLockedAndExempt() {
        run("craftlock start");
        run("craftlock lock minecraft:bread");
        assertEquals(1, run("craftlock status"));
        // Exempt recipes come from the settings and are counted separately from locks.
        assertEquals(List.of("CraftLock status:", "  Running: yes", "  Locked recipes: 1", "  Exempt recipes: 2"), out);
    }

    @Test void listShowsEachLockedId() {
        assertEquals(0, run("craftlock list"));
        assertEquals(List.of("No recipes locked."), out);
        run("craftlock start");
        // A bare path takes the minecraft namespace, so lock bread stores minecraft:bread.
        run("craftlock lock bread");
        assertEquals(1, run("craftlock list"));
        assertEquals(List.of("Locked recipes (1):", "  - minecraft:bread"), out);
    }

    @Test void lockOnlyWhileRunningAndOnlyValidIds() {
        // Locking before start returns 0 and leaves the state empty.
        assertEquals(0, run("craftlock lock minecraft:bread"));
        assertEquals(List.of("CraftLock is not running."), out);
        assertTrue(LockedRecipes.get(server).view().isEmpty());
        run("craftlock start");
        assertEquals(1, run("craftlock lock minecraft:bread"));
        assertEquals(List.of("Locked minecraft:bread"), out);
        assertEquals(0, run("craftlock lock minecraft:bread"));
        assertEquals(List.of("minecraft:bread was already locked"), out);
        // The whole rest of the line is the id, so Bad Id is judged as one string and refused.
        assertEquals(0, run("craftlock lock Bad Id"));
        assertEquals(List.of("Invalid recipe id"), out);
    }

    @Test void unlockWorksRunningOrNot() {
        run("craftlock start");
        run("craftlock lock minecraft:bread");
        run("craftlock stop");
        // Unlocking does not need the mod to be running.
        assertEquals(1, run("craftlock unlock minecraft:bread"));
        assertEquals(List.of("Unlocked minecraft:bread"), out);
        assertEquals(0, run("craftlock unlock minecraft:bread"));
        assertEquals(List.of("minecraft:bread was not locked"), out);
    }

    @Test void resetUnlocksAll() {
        run("craftlock start");
        // An id does not have to name an existing recipe to be locked. reset then returns how many
        // locks it removed, here 2.
        run("craftlock lock a:b");
        run("craftlock lock c:d");
        assertEquals(2, run("craftlock reset"));
        assertEquals(List.of("Unlocked 2 recipes."), out);
        assertTrue(LockedRecipes.get(server).view().isEmpty());
    }

    @Test void onlyOperatorsSeeTheCommand() {
        class_3222 guest = Main.join(server, "Guest", 0);
        class_3222 op = Main.join(server, "Op", 2);
        // The level 0 player does not see the command at all, so it gets an unknown-command line
        // in chat. The level 2 player runs the command.
        assertEquals(0, server.method_3734().method_44252(guest.method_64396(), "/craftlock status"));
        assertEquals(List.of("Unknown or incomplete command"), Fixtures.messages(guest, false));
        assertEquals(1, server.method_3734().method_44252(op.method_64396(), "/craftlock start"));
        assertEquals(List.of("Craftlock started."), Fixtures.messages(op, false));
    }

    @Test void stateSurvivesRestart() throws Exception {
        run("craftlock start");
        // The day 2 expected in the metadata after the restart depends on the value set here.
        server.method_30002().method_29199(50000);
        run("craftlock lock minecraft:bread");
        // The locks and the started flag must survive this stop and the start that follows.
        Main.stop(server);
        server = Main.start(world);
        LockedRecipes state = LockedRecipes.get(server);
        assertTrue(state.isStarted());
        assertEquals(java.util.Set.of(BREAD), state.view());
        // A lock made by a command records Server as its crafter.
        assertEquals(new LockMeta(BREAD, "Server", 2), state.getMeta(BREAD));
    }

    @Test void saveMissingKeysLoadsEmptyAndStopped() throws Exception {
        // The file is written while no server is running, so the next start reads it.
        Main.stop(server);
        Files.createDirectories(world.resolve("data"));
        // A save file that parses but has none of the keys loads as stopped and empty instead of
        // failing.
        Files.writeString(world.resolve("data/craftlock_locked_recipes.json"), "{}");
        server = Main.start(world);
        assertFalse(LockedRecipes.get(server).isStarted());
        assertTrue(LockedRecipes.get(server).view().isEmpty());
    }

    @Test void dataGenerationCreatesOneEmptyPack() throws Exception {
        // Data generation yields exactly one pack.
        assertEquals(1, Main.runDatagen().packs.size());
    }
}
