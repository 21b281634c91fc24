package Dalmetor.org.mixin;

import Dalmetor.org.CraftlockFeedback;
import Dalmetor.org.CraftlockServer;
import Dalmetor.org.LockedRecipes;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1845;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Synthetic recipe-id interception for brewing.
 *
 * Brewing has no recipe holder, so Craftlock synthesizes a pseudo-id of the
 * form {@code brewing:<result_item_path>_<potion_path>}.
 *
 * <p>On RETURN the actual output is read and its pseudo-id computed. If it
 * is already locked, the input potion is returned unchanged. Otherwise the
 * id is locked and a broadcast sent, but only when the result actually
 * differs from the input potion.
 */
@Mixin(class_1845.class)
public abstract class PotionBrewingMixin {

    @Inject(
            method = "method_8078",
            at = @At("RETURN"),
            cancellable = true,
            require = 0)
    private void craftlock$brewControl(class_1799 ingredient, class_1799 potion, CallbackInfoReturnable<class_1799> cir) {
        // Inputs that produce nothing, or return the same or an equal potion, are not brews and
        // never lock.
        class_1799 result = cir.getReturnValue();
        if (result == null || result.method_7960()) return;
        if (result == potion) return;                    // no real change
        if (class_1799.method_7973(result, potion)) return;  // structurally equal

        MinecraftServer server = CraftlockServer.get();
        if (server == null) return;

        // Stacks without readable potion contents cannot be tracked and are always allowed.
        class_2960 synthId = brewingIdFor(result);
        if (synthId == null) return;

        LockedRecipes lr = LockedRecipes.get(server);
        if (lr.isLocked(synthId)) {
            // Block: refuse the brew, return the potion untouched.
            cir.setReturnValue(potion);
            return;
        }
        // The first brewer of a given result locks it for everyone after; the lock is named
        // "Brewing" rather than after a player.
        if (lr.lock(synthId, server, "Brewing")) {
            CraftlockFeedback.broadcastAutoCraft(server, result, "Brewing");
        }
    }

    /**
     * Brew-result identifier.
     *
     * The item id alone doesn't tell potions apart; the potion contents
     * component does, so both are combined into
     * {@code brewing:<resultItemPath>_<potionPath>}.
     *
     * @return the synthetic pseudo-id, or {@code null} if the stack has no
     *         readable potion contents.
     */
    private static class_2960 brewingIdFor(class_1799 stack) {
        // Example: a potion item holding the swiftness potion yields brewing:potion_swiftness.
        // Namespaces are dropped, so same-path ids from different namespaces share one pseudo-id.
        class_1844 contents = stack.method_58694(class_9334.field_49651);
        if (contents == null) return null;
        Optional<class_6880<class_1842>> potionHolder = contents.comp_2378();
        if (potionHolder.isEmpty()) return null;
        class_2960 potionId = class_7923.field_41179.method_10221(potionHolder.get().comp_349());
        if (potionId == null) return null;
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        if (itemId == null) return null;
        return class_2960.method_60655("brewing",
                itemId.method_12832() + "_" + potionId.method_12832());
    }
}
