package Dalmetor.org.mixin;

import Dalmetor.org.CraftlockFeedback;
import Dalmetor.org.LockedRecipes;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_2653;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3955;
import net.minecraft.class_8566;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Workbench enforcement.
 *
 * <p>The matched recipe and output are kept in a static map keyed on the
 * result container so the result-slot handler can still find them later.
 */
@Mixin(class_1714.class)
public abstract class CraftingMenuMixin {

    /**
     * Runs after the static helper that fills the result slot on a grid
     * change. Records the recipe that produced the current output in
     * {@link LockedRecipes#LAST_MATCHED}, then clears the output if that
     * recipe is locked.
     */
    @Inject(
            method = "method_17399",
            at = @At("TAIL"),
            require = 0)
    private static void craftlock$enforceLock(
            class_1703 menu,
            class_3218 level,
            class_1657 player,
            class_8566 craftingContainer,
            class_1731 resultContainer,
            class_8786<class_3955> selectedRecipe,
            CallbackInfo ci) {
        // Only server players are enforced; the client-side copy of this helper does nothing.
        if (!(player instanceof class_3222 sp)) return;
        class_8786<?> used = resultContainer.method_7663();
        class_1799 currentResult = resultContainer.method_5438(0);
        // The entry is only stored when both a recipe and a non-empty result exist, so a stale
        // entry is kept rather than overwritten when the grid is cleared.
        if (used != null && !currentResult.method_7960()) {
            // Stash the exact recipe + a copy of the output currently in the
            // result slot; ResultSlotMixin falls back to it when the
            // container no longer reports a recipe.
            LockedRecipes.LAST_MATCHED.put(
                    resultContainer,
                    new LockedRecipes.Match(used, currentResult.method_7972()));
        }
        // No recipe in the container means nothing to check, even if a cached entry exists.
        if (used == null) return;
        class_2960 id = used.comp_1932().method_29177();
        MinecraftServer server = sp.method_51469().method_8503();
        if (server == null) return;
        if (!LockedRecipes.get(server).isLocked(id)) return;

        // Blocked. Clear the result slot and its recipe, then push the empty
        // slot to the client explicitly so the result disappears at once.
        class_1799 result = resultContainer.method_5438(0).method_7972();
        resultContainer.method_5447(0, class_1799.field_8037);
        resultContainer.method_7662(null);
        // Sent with the menu's current state id, so the client accepts the update and drops the
        // predicted result straight away.
        sp.field_13987.method_14364(new class_2653(
                menu.field_7763,
                menu.method_37422(),
                0,
                class_1799.field_8037));
        CraftlockFeedback.blocked(sp, result);
    }
}
