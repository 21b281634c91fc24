package Dalmetor.org.mixin;

import Dalmetor.org.CraftlockFeedback;
import Dalmetor.org.CraftlockServer;
import Dalmetor.org.LockedRecipes;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_4861;
import net.minecraft.class_4862;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Smithing table enforcement.
 *
 * <ul>
 *   <li>TAIL on {@code method_24928}: clear the result slot when the
 *       recipe in use is locked. Mirrors {@link CraftingMenuMixin}.
 *   <li>HEAD on {@code method_24923}: lock + broadcast when a player
 *       takes the result, while the result container still holds the
 *       recipe.
 * </ul>
 */
@Mixin(class_4862.class)
public abstract class SmithingMenuMixin extends class_4861 {

    /**
     * Never called; present only to satisfy the compiler for extending the parent menu class.
     */
    protected SmithingMenuMixin() {
        super(null, 0, null, null, null); // never called
    }

    /** Clear the result slot when this smithing recipe is locked. */
    @Inject(method = "method_24928", at = @At("TAIL"), require = 0)
    private void craftlock$blockLocked(CallbackInfo ci) {
        // Uses CraftlockServer rather than a player, because this update path receives no player
        // argument.
        class_8786<?> used = field_22479.method_7663();
        if (used == null) return;
        MinecraftServer server = CraftlockServer.get();
        if (server == null) return;
        if (!LockedRecipes.get(server).isLocked(used.comp_1932().method_29177())) return;

        // Unlike the crafting table, no slot packet is sent; the client relies on the menu's
        // normal sync to show the cleared result.
        field_22479.method_5447(0, class_1799.field_8037);
        field_22479.method_7662(null);
    }

    /** Lock + broadcast on the take path. */
    @Inject(method = "method_24923", at = @At("HEAD"), require = 0)
    private void craftlock$record(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (!(player instanceof class_3222 sp)) return;
        // Reads the recipe at HEAD, before vanilla take handling runs, because later the container
        // may no longer report it.
        class_8786<?> used = field_22479.method_7663();
        if (used == null) return;
        MinecraftServer server = sp.method_51469().method_8503();
        if (server == null) return;

        // Already-locked recipes return false and send no broadcast.
        if (LockedRecipes.get(server).lock(used.comp_1932().method_29177(), server, sp.method_5477().getString())) {
            CraftlockFeedback.broadcastCraft(sp, stack);
        }
    }
}
