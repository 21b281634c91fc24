/*
 * Draws a translucent red square over a recipe-book button, after the button's normal rendering,
 * whenever its result item is locked in the client cache. The cache is read on every render, so
 * the overlay follows the latest payload without keeping any state of its own.
 */
package Dalmetor.org.client.mixin;

import Dalmetor.org.client.ClientLockedRecipes;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_514;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Paints a translucent red overlay over recipe-book buttons whose result
 * item is locked on the connected server.
 */
@Mixin(class_514.class)
public abstract class RecipeButtonMixin extends class_339 {

    protected RecipeButtonMixin() {
        super(0, 0, 0, 0, null); // never called
    }

    /** The result stack shown on this button. */
    @Shadow
    public abstract class_1799 method_64882();

    /**
     * TAIL places the overlay on top of the button's own drawing; require = 0 lets loading
     * continue if the target method is absent.
     */
    @Inject(method = "method_48579", at = @At("TAIL"), require = 0)
    private void craftlock$drawLockOverlay(class_332 graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        class_1799 stack = method_64882();
        if (stack.method_7960()) return;

        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        if (id == null || !ClientLockedRecipes.isLocked(id)) return;

        int x = this.method_46426();
        int y = this.method_46427();
        // Fills 25 by 25 pixels from the button's top-left corner; the colour is ARGB, so alpha
        // 0x80 makes the red about half opaque.
        graphics.method_25294(x, y, x + 25, y + 25, 0x80FF3030);
    }
}
