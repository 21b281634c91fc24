package Dalmetor.org.mixin;

import Dalmetor.org.CraftlockFeedback;
import Dalmetor.org.CraftlockServer;
import Dalmetor.org.LockedRecipes;

import net.minecraft.class_1799;
import net.minecraft.class_1874;
import net.minecraft.class_2371;
import net.minecraft.class_2609;
import net.minecraft.class_5455;
import net.minecraft.class_8786;
import net.minecraft.class_9696;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Furnace-family enforcement.
 *
 * <ol>
 *   <li>{@code method_11192}: the smelt check. Returning {@code false}
 *       here keeps a locked recipe from smelting.
 *   <li>{@code method_7662}: records the recipe used by the furnace, locks
 *       it and broadcasts the first time.
 * </ol>
 *
 * <p>Both injects use {@code require = 0} so a missing target doesn't
 * fail at class-load.
 */
@Mixin(class_2609.class)
public abstract class AbstractFurnaceBlockEntityMixin {

    /** Block smelting when the recipe is locked. */
    @Inject(method = "method_11192", at = @At("HEAD"), cancellable = true, require = 0)
    private static void craftlock$blockLockedSmelt(
            class_5455 registryAccess,
            class_8786<? extends class_1874> recipe,
            class_9696 input,
            class_2371<class_1799> items,
            int maxStackSize,
            CallbackInfoReturnable<Boolean> cir) {
        // A null recipe or a server not yet available leaves the vanilla smelt check unchanged.
        if (recipe == null) return;
        MinecraftServer server = CraftlockServer.get();
        if (server == null) return;
        if (LockedRecipes.get(server).isLocked(recipe.comp_1932().method_29177())) {
            // Forcing false makes the furnace treat the recipe as unable to smelt this tick, so
            // input and fuel progress stay as vanilla handles a failed check.
            cir.setReturnValue(false);
        }
    }

    /**
     * Lock the recipe under the "Furnace" name and broadcast only when the
     * lock is newly added.
     */
    @Inject(method = "method_7662", at = @At("HEAD"), require = 0)
    private void craftlock$recordSmelted(class_8786<?> recipe, CallbackInfo ci) {
        if (recipe == null) return;
        MinecraftServer server = CraftlockServer.get();
        if (server == null) return;
        // lock returns false when the id was already locked; only the first lock goes on to
        // broadcast.
        if (!LockedRecipes.get(server).lock(recipe.comp_1932().method_29177(), server, "Furnace")) return;
        try {
            // The output is built from an empty input stack just to name the item in the
            // broadcast. Any failure is swallowed so the furnace keeps working and the lock still
            // stands.
            class_1799 output = ((class_1874) recipe.comp_1933())
                    .method_59998(new class_9696(class_1799.field_8037), server.method_30611());
            CraftlockFeedback.broadcastAutoCraft(server, output, "Furnace");
        } catch (Throwable ignored) {}
    }
}
