/*
 * Checks that each station locks a recipe the first time it produces that result and refuses it
 * afterwards while locking runs. Setup starts locking on a fresh server, joins two players and
 * adds bread and blaze powder recipes. Each test lets the first player, or the station itself,
 * produce once, reads the stored crafter through crafter, then tries again and checks the refusal.
 * fillGrid and take act as a player filling a crafting grid and taking output slot 0, and
 * announcements are read from the packets recorded for a player.
 */
package Dalmetor.org;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import net.minecraft.class_1661;
import net.minecraft.class_1714;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1845;
import net.minecraft.class_1867;
import net.minecraft.class_2378;
import net.minecraft.class_2609;
import net.minecraft.class_2653;
import net.minecraft.class_2767;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3861;
import net.minecraft.class_3920;
import net.minecraft.class_3924;
import net.minecraft.class_3956;
import net.minecraft.class_3971;
import net.minecraft.class_3975;
import net.minecraft.class_4862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8060;
import net.minecraft.class_9334;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J15–J21: each station locks a recipe on first use and refuses it after, through the woven mixins. */
class StationJobsTest {
    private static final class_1792 WHEAT = Fixtures.item("wheat"), BREAD = Fixtures.item("bread"), BLAZE_ROD = Fixtures.item("blaze_rod"),
            BLAZE_POWDER = Fixtures.item("blaze_powder"), TEMPLATE = Fixtures.item("netherite_upgrade_smithing_template"),
            DIAMOND_SWORD = Fixtures.item("diamond_sword"), INGOT = Fixtures.item("netherite_ingot"), SWORD = Fixtures.item("netherite_sword"),
            STONE = Fixtures.item("stone"), SLAB = Fixtures.item("stone_slab"), RAW_IRON = Fixtures.item("raw_iron"),
            IRON = Fixtures.item("iron_ingot"), BEEF = Fixtures.item("beef"), STEAK = Fixtures.item("cooked_beef"),
            POTION = Fixtures.item("potion"), SUGAR = Fixtures.item("sugar");

    @TempDir Path world;
    private MinecraftServer server;
    private class_3222 alex, steve;

    @BeforeEach void start() {
        server = Main.start(world);
        // Locking starts before anyone joins or any recipe is added, so every test begins running
        // with nothing locked.
        LockedRecipes.get(server).start(server);
        alex = Main.join(server, "Alex", 0);
        steve = Main.join(server, "Steve", 0);
        // Bread takes three WHEAT and gives one BREAD; blaze powder takes one BLAZE_ROD and gives
        // two.
        Fixtures.recipe(server, "minecraft:bread", new class_1867(new class_1799(BREAD, 1), List.of(WHEAT, WHEAT, WHEAT)));
        Fixtures.recipe(server, "minecraft:blaze_powder", new class_1867(new class_1799(BLAZE_POWDER, 2), List.of(BLAZE_ROD)));
    }

    @AfterEach void stop() throws Exception { Main.stop(server); }

    private class_1714 fillGrid(class_3222 player, class_1792 item, int slots) {
        class_1714 menu = new class_1714(1, new class_1661(player));
        // Input slots 0 to slots-1 get one item each, and the result then shows in the menu's slot
        // 0.
        for (int i = 0; i < slots; i++) menu.input.method_5447(i, new class_1799(item, 1));
        return menu;
    }

    private static void take(class_3222 player, net.minecraft.class_1703 menu) {
        // Takes whatever stack slot 0 holds at this moment, as a player clicking the output would.
        menu.method_7611(0).method_7667(player, menu.method_7611(0).method_7677());
    }

    /**
     * Returns the name stored with a lock. Tests call it only where a lock is expected.
     */
    private String crafter(String id) { return LockedRecipes.get(server).getMeta(class_2960.method_12829(id)).crafter(); }

    @Test void craftingTableLocksOnFirstTakeThenRefuses() {
        take(alex, fillGrid(alex, WHEAT, 3));
        assertEquals("Alex", crafter("minecraft:bread"));
        // The other player is told in chat who crafted what, and also hears the sound checked
        // next.
        assertEquals(List.of("Alex has crafted: item.minecraft.bread"), Fixtures.messages(steve, false));
        assertEquals(class_3417.field_14793.comp_349(), Fixtures.sent(steve, class_2767.class).get(0).sound.comp_349());

        class_1714 later = fillGrid(steve, WHEAT, 3);
        // With bread locked, the second player's grid offers no result.
        assertTrue(later.method_7611(0).method_7677().method_7960());
        List<class_2653> slots = Fixtures.sent(steve, class_2653.class);
        // The last slot update sent to that player also carries an empty stack, so the client
        // shows no output either.
        assertTrue(slots.get(slots.size() - 1).stack.method_7960());
        // The refusal text goes to the action bar, not to chat.
        assertEquals(List.of("Craftlock: item.minecraft.bread is locked; someone crafted it first."), Fixtures.messages(steve, true));
        List<class_2767> sounds = Fixtures.sent(steve, class_2767.class);
        // The newest sound sent is the refusal sound, not the announcement sound.
        assertEquals(class_3417.field_15008, sounds.get(sounds.size() - 1).sound.comp_349());
    }

    @Test void smithingTableLocksOnFirstTakeThenRefuses() {
        Fixtures.recipe(server, "minecraft:netherite_sword_smithing", new class_8060(TEMPLATE, DIAMOND_SWORD, INGOT, new class_1799(SWORD, 1)));
        class_4862 first = smith(alex);
        take(alex, first);
        assertEquals("Alex", crafter("minecraft:netherite_sword_smithing"));
        assertEquals(List.of("Alex has crafted: item.minecraft.netherite_sword"), Fixtures.messages(steve, false));
        // Once the recipe is locked, the same smithing inputs give the other player no result.
        assertTrue(smith(steve).method_7611(0).method_7677().method_7960());
    }

    private static class_4862 smith(class_3222 player) {
        class_4862 menu = new class_4862(1, new class_1661(player));
        // The template, base and addition go in slots 0, 1 and 2.
        menu.input.method_5447(0, new class_1799(TEMPLATE, 1));
        menu.input.method_5447(1, new class_1799(DIAMOND_SWORD, 1));
        menu.input.method_5447(2, new class_1799(INGOT, 1));
        return menu;
    }

    @Test void stonecutterLocksOnFirstTakeThenRefuses() {
        Fixtures.recipe(server, "minecraft:stone_slab_from_stonecutting", new class_3975(STONE, new class_1799(SLAB, 2)));
        class_3971 first = new class_3971(1, new class_1661(alex));
        first.input.method_5447(0, new class_1799(STONE, 1));
        // Entry 0 is picked with method_7604 before the output is read, for both players.
        first.method_7604(alex, 0);
        take(alex, first);
        assertEquals("Alex", crafter("minecraft:stone_slab_from_stonecutting"));
        assertEquals(List.of("Alex has crafted: item.minecraft.stone_slab"), Fixtures.messages(steve, false));
        class_3971 later = new class_3971(2, new class_1661(steve));
        later.input.method_5447(0, new class_1799(STONE, 1));
        later.method_7604(steve, 0);
        assertTrue(later.method_7611(0).method_7677().method_7960());
    }

    @Test void furnaceLocksOnFirstSmeltThenCannotSmelt() {
        Fixtures.recipe(server, "minecraft:iron_ingot", new class_3861(RAW_IRON, new class_1799(IRON, 1)));
        class_2609 furnace = new class_2609(class_3956.field_17546) {};
        // With two raw iron, the first call smelts one and locks the recipe, and the second call
        // is refused. That leaves one in slot 0 and one ingot in slot 2.
        furnace.inventory.set(0, new class_1799(RAW_IRON, 2));
        class_2609.method_31651(server.method_30002(), furnace);
        // A furnace lock records the station name as the crafter, and the chat announcement
        // reaches players who did not craft anything.
        assertEquals("Furnace", crafter("minecraft:iron_ingot"));
        assertEquals(List.of("Furnace produced: item.minecraft.iron_ingot"), Fixtures.messages(alex, false));
        class_2609.method_31651(server.method_30002(), furnace);
        assertEquals(1, furnace.inventory.get(0).method_7947());
        assertEquals(1, furnace.inventory.get(2).method_7947());
    }

    @Test void campfireLocksOnFirstPlacementThenRefuses() {
        Fixtures.recipe(server, "minecraft:cooked_beef_from_campfire_cooking", new class_3920(BEEF, new class_1799(STEAK, 1)));
        assertTrue(new class_3924().method_17503(server.method_30002(), alex, new class_1799(BEEF, 1)));
        assertEquals("Campfire", crafter("minecraft:cooked_beef_from_campfire_cooking"));
        assertEquals(List.of("Campfire produced: item.minecraft.cooked_beef"), Fixtures.messages(alex, false));
        class_1799 beef = new class_1799(BEEF, 1);
        // The refused placement returns false and leaves the stack with its one beef.
        assertFalse(new class_3924().method_17503(server.method_30002(), alex, beef));
        assertEquals(1, beef.method_7947());
    }

    @Test void brewingLocksOnFirstBrewThenReturnsInput() {
        class_6880<class_1842> awkward = potion("awkward"), swiftness = potion("swiftness");
        class_1845 brewing = new class_1845();
        // Awkward plus SUGAR gives swiftness.
        brewing.registerPotionRecipe(awkward, SUGAR, swiftness);
        class_1799 input = new class_1799(POTION, 1);
        // The input carries the awkward potion through this component, so it matches the recipe.
        input.method_57379(class_9334.field_49651, new class_1844(Optional.of(awkward)));

        // Wheat is not an ingredient here, so the same input object comes back and nothing locks.
        assertSame(input, brewing.method_8078(new class_1799(WHEAT, 1), input));
        assertTrue(LockedRecipes.get(server).view().isEmpty());
        class_1799 brewed = brewing.method_8078(new class_1799(SUGAR, 1), input);
        assertSame(swiftness, brewed.method_58694(class_9334.field_49651).comp_2378().get());
        // Brewing locks are stored under brewing:potion_ plus the result's path, here
        // brewing:potion_swiftness.
        assertEquals("Brewing", crafter("brewing:potion_swiftness"));
        assertEquals(List.of("Brewing produced: item.minecraft.potion"), Fixtures.messages(alex, false));
        // Once the recipe is locked, a second sugar brew hands back the unchanged input.
        assertSame(input, brewing.method_8078(new class_1799(SUGAR, 1), input));
    }

    private static class_6880<class_1842> potion(String path) {
        // Registers a new class_1842 under minecraft:path and returns the registry's class_6880
        // for it, which is the form that registerPotionRecipe and the component take.
        class_1842 potion = class_2378.method_10230(class_7923.field_41179, class_2960.method_60655("minecraft", path), new class_1842());
        return class_7923.field_41179.method_47983(potion);
    }

    @Test void nothingLocksOrIsRefusedWhileStoppedAndExemptIsNeverRefused() {
        LockedRecipes state = LockedRecipes.get(server);
        state.stop(server);
        // While stopped, taking bread locks nothing.
        take(alex, fillGrid(alex, WHEAT, 3));
        assertTrue(state.view().isEmpty());
        state.start(server);
        take(alex, fillGrid(alex, WHEAT, 3));
        take(alex, fillGrid(alex, BLAZE_ROD, 1));
        // Blaze powder is exempt by default, yet its first craft still records a crafter.
        assertEquals("Alex", crafter("minecraft:blaze_powder"));
        // An exempt recipe stays available to other players after that lock.
        assertFalse(fillGrid(steve, BLAZE_ROD, 1).method_7611(0).method_7677().method_7960());
        state.stop(server);
        // After stopping, the locked bread is offered again, so refusals happen only while
        // running.
        assertFalse(fillGrid(steve, WHEAT, 3).method_7611(0).method_7677().method_7960());
    }
}
