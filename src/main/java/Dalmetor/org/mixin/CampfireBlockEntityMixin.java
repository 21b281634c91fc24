package Dalmetor.org.mixin;

import Dalmetor.org.CraftlockFeedback;
import Dalmetor.org.LockedRecipes;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3920;
import net.minecraft.class_3924;
import net.minecraft.class_3956;
import net.minecraft.class_8786;
import net.minecraft.class_9696;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Campfire enforcement. Same two-layer pattern as
 * {@link AbstractFurnaceBlockEntityMixin}: block placement of food whose
 * recipe is locked, and record the recipe only on successful placement.
 *
 * <p>The HEAD inject queries the level's recipe manager for the recipe
 * that matches {@code food} and cancels if locked; the RETURN inject
 * records the lock and broadcasts on success.
 */
@Mixin(class_3924.class)
public abstract class CampfireBlockEntityMixin {

    /** A copy of the food taken at HEAD: placement consumes the player's stack, even its last item. */
    @Unique private class_1799 craftlock$food;

    /**
     * Runs before placement; setting false reports that the food was not placed, so the item stays
     * with the player.
     */
    @Inject(method = "method_17503", at = @At("HEAD"), cancellable = true, require = 0)
    private void craftlock$blockLockedCampfire(
            class_3218 level,
            class_1309 entity,
            class_1799 food,
            CallbackInfoReturnable<Boolean> cir) {
        craftlock$food = food.method_7972();
        // Look up the campfire recipe for this item via the level's recipe manager.
        Optional<class_8786<class_3920>> opt = level.method_64577().method_8132(
                class_3956.field_17549, new class_9696(food), level);
        // Food with no campfire recipe passes through untouched.
        if (opt.isEmpty()) return;
        MinecraftServer server = level.method_8503();
        if (server == null) return;
        if (LockedRecipes.get(server).isLocked(opt.get().comp_1932().method_29177())) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Runs after the HEAD inject, so a locked recipe already returned false and skips recording
     * here.
     */
    @Inject(method = "method_17503", at = @At("RETURN"), require = 0)
    private void craftlock$recordCampfirePlacement(
            class_3218 level,
            class_1309 entity,
            class_1799 food,
            CallbackInfoReturnable<Boolean> cir) {
        Boolean rv = cir.getReturnValue();
        // Only a successful placement records a lock; a null or false return means nothing was
        // placed.
        if (rv == null || !rv) return;
        MinecraftServer server = level.method_8503();
        if (server == null) return;
        // Re-query the recipe with the copy so its id is available for the lock.
        Optional<class_8786<class_3920>> opt = level.method_64577().method_8132(
                class_3956.field_17549, new class_9696(craftlock$food), level);
        opt.ifPresent(rh -> {
            if (!LockedRecipes.get(server).lock(rh.comp_1932().method_29177(), server, "Campfire")) return;
            try {
                // Unlike the furnace, the real food stack is the input here, so the broadcast
                // names the actual cooked result. Failures are swallowed after the lock is already
                // stored.
                class_1799 output = rh.comp_1933()
                        .method_59998(new class_9696(craftlock$food), server.method_30611());
                CraftlockFeedback.broadcastAutoCraft(server, output, "Campfire");
            } catch (Throwable ignored) {}
        });
    }
}
