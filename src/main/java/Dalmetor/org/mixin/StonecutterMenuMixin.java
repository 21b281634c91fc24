package Dalmetor.org.mixin;

import Dalmetor.org.CraftlockServer;
import Dalmetor.org.LockedRecipes;

import net.minecraft.class_1703;
import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_3971;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stonecutter enforcement.
 *
 * <ul>
 *   <li>{@code method_17866}: after a recipe is selected, clear the result
 *       and its recipe if locked, then resync the menu via
 *       {@code method_7623}.
 * </ul>
 *
 * <p>Takes run in the output slot {@code class_3971$2}, which
 * {@link ResultSlotMixin} records.
 */
@Mixin(class_3971.class)
public abstract class StonecutterMenuMixin extends class_1703 {

    /**
     * The stonecutter's own result container, which holds the selected recipe.
     */
    @Shadow @Final private class_1731 field_19173;

    /**
     * Never called; present only to satisfy the compiler for extending the menu class.
     */
    protected StonecutterMenuMixin() {
        super(null, 0); // never called
    }

    /** Clear result + recipe when the locked recipe is selected. */
    @Inject(method = "method_17866", at = @At("TAIL"), require = 0)
    private void craftlock$blockLocked(int selectedIndex, CallbackInfo ci) {
        // A selection with no matching recipe leaves the container empty, so there is nothing to
        // block.
        class_8786<?> used = field_19173.method_7663();
        if (used == null) return;
        MinecraftServer server = CraftlockServer.get();
        if (server == null) return;
        if (!LockedRecipes.get(server).isLocked(used.comp_1932().method_29177())) return;

        field_19173.method_5447(0, class_1799.field_8037);
        field_19173.method_7662(null);
        // Resyncs the menu after clearing, so the client sees the emptied result slot.
        method_7623();
    }
}
