/*
 * Checks that the server's lock list reaches every client and that the client marks locked items
 * in tooltips and the recipe book. receiveLast acts as the client connection: it takes the newest
 * lock-list packet recorded for a player, passes it to ClientPlayNetworking and reads the
 * resulting set back from ClientLockedRecipes. ClientLockedRecipes is reached only through static
 * calls, so each test fills it first, by a received packet or by replace, before asserting on it.
 */
package Dalmetor.org;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Dalmetor.org.client.ClientLockedRecipes;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2658;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_514;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J12–J14: the lock list reaches each client, which marks locked items in tooltips and the recipe book. */
class ClientJobsTest {
    private static final class_1792 APPLE = Fixtures.item("apple"), CAKE = Fixtures.item("cake");
    private static final class_2960 APPLE_ID = class_2960.method_60655("minecraft", "apple");

    /** Hands the player's last lock-list packet to the client, as its connection would. */
    private static Set<class_2960> receiveLast(class_3222 player) {
        // Only the newest packet is read, because the tests expect each packet to carry the whole
        // list. If no packet was recorded, get(-1) throws IndexOutOfBoundsException.
        List<class_2658> packets = Fixtures.sent(player, class_2658.class);
        ClientPlayNetworking.receive(packets.get(packets.size() - 1));
        return ClientLockedRecipes.view();
    }

    @Test void lockListReachesJoiningAndOnlinePlayers(@TempDir Path world) throws Exception {
        MinecraftServer server = Main.start(world);
        try {
            // A player who joins before anything is locked is still sent a list, and that list is
            // empty. Without such a packet, receiveLast would have nothing to read.
            assertEquals(Set.of(), receiveLast(Main.join(server, "Early", 0)));
            LockedRecipes state = LockedRecipes.get(server);
            state.start(server);
            // The day 3 expected in the apple metadata below depends on the value set here before
            // locking.
            server.method_30002().method_29199(72000);
            state.lock(APPLE_ID, server, "Alex");
            // This lock uses the overload with no crafter name, and its metadata is not checked.
            state.lock(class_2960.method_60655("minecraft", "cake"), server);
            class_3222 late = Main.join(server, "Late", 0);
            // A player who joins after two locks gets both in the list sent on joining.
            assertEquals(2, receiveLast(late).size());
            assertEquals(new LockMeta(APPLE_ID, "Alex", 3), ClientLockedRecipes.getMeta(APPLE_ID));
            state.unlock(APPLE_ID, server);
            // Unlocking pushes a fresh list to players already online, so the first listed player
            // now sees only cake.
            assertEquals(Set.of(class_2960.method_60655("minecraft", "cake")), receiveLast(server.method_3760().method_14571().get(0)));
            state.clearAll(server);
            assertEquals(Set.of(), receiveLast(late));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running into
            // later tests.
            Main.stop(server);
        }
    }

    @Test void tooltipShowsLockAndWhoCrafted() {
        ClientLockedRecipes.replace(List.of(APPLE_ID), List.of(new LockMeta(APPLE_ID, "Alex", 3)));
        // A locked stack with metadata shows its name line, then the lock line, then the crafter
        // line built from the LockMeta.
        assertEquals(List.of("item.minecraft.apple", "Locked recipe", "Crafted by Alex on day 3"),
                new class_1799(APPLE, 1).method_7950(null, null, null).stream().map(t -> t.getString()).toList());
        // An item that is not locked shows only its name line.
        assertEquals(1, new class_1799(CAKE, 1).method_7950(null, null, null).size());
        // A stack of count 0 of the locked apple gets no lock lines either.
        assertEquals(1, new class_1799(APPLE, 0).method_7950(null, null, null).size());
    }

    @Test void recipeBookTintsLockedResults() {
        ClientLockedRecipes.replace(List.of(APPLE_ID), List.of());
        class_332 locked = new class_332(), unlocked = new class_332();
        new class_514(10, 20, new class_1799(APPLE, 1)).method_25394(locked, 0, 0, 0);
        new class_514(10, 20, new class_1799(CAKE, 1)).method_25394(unlocked, 0, 0, 0);
        // Only the locked result draws a fill. It is one rectangle from the widget's position (10,
        // 20) to 25 past it on each axis (35, 45), in colour 0x80FF3030, while the cake widget
        // draws nothing.
        assertEquals(1, locked.fills.size());
        assertEquals(List.of(10, 20, 35, 45, 0x80FF3030), java.util.Arrays.stream(locked.fills.get(0)).boxed().toList());
        assertTrue(unlocked.fills.isEmpty());
    }
}
