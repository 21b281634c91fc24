package Dalmetor.org.mixin;

import Dalmetor.org.CraftlockFeedback;
import Dalmetor.org.LockedRecipes;

import net.minecraft.class_1657;
import net.minecraft.class_1731;
import net.minecraft.class_1734;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Crafting result-slot capture: locks the recipe when a player takes the
 * result and broadcasts the first craft. The stonecutter's output slot,
 * {@code class_3971$2}, is backed by its result container too, so its takes
 * are recorded here as well.
 */
@Mixin(value = class_1734.class, targets = "net.minecraft.class_3971$2")
public abstract class ResultSlotMixin extends class_1735 {

    /**
     * Never called; present only to satisfy the compiler for extending the slot class.
     */
    public ResultSlotMixin() {
        super(null, 0, 0, 0); // never called
    }

    /**
     * No require = 0 here, unlike the other injects, so a missing target fails at load.
     */
    @Inject(method = "method_7667", at = @At("HEAD"))
    private void craftlock$recordCrafted(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (!(player instanceof class_3222 sp)) return;
        // Only slots backed by a result container are handled; other result slots are ignored.
        if (!(field_7871 instanceof class_1731 rc)) return;

        // If the container no longer reports a recipe, fall back to the
        // recipe-result pair stored by CraftingMenuMixin's TAIL inject.
        class_8786<?> used = rc.method_7663();
        class_1799 output = stack;
        if (used == null) {
            LockedRecipes.Match cached = LockedRecipes.LAST_MATCHED.get(rc);
            if (cached == null) return;
            used = cached.recipe;
            // The taken stack can already be empty by the time this runs; the cached copy then
            // supplies the item named in the broadcast.
            if (output.method_7960()) {
                output = cached.result;
            }
        }

        MinecraftServer server = sp.method_51469().method_8503();
        if (server == null) return;

        // lock returns false if already locked; only broadcast a new lock.
        if (LockedRecipes.get(server).lock(used.comp_1932().method_29177(), server, sp.method_5477().getString())) {
            CraftlockFeedback.broadcastCraft(sp, output);
        }
    }
}
