// Stand-in for the game's CraftingScreenHandler: a 3x3 grid whose matching recipe fills slot 0.
package net.minecraft;

import java.util.Optional;

public class class_1714 extends class_1703 {
    public final class_1715 input = new class_1715(this, 3, 3);
    private final class_1731 result = new class_1731();
    private final class_1657 player;

    public class_1714(int syncId, class_1661 playerInventory) {
        super(null, syncId);
        this.player = playerInventory.field_7546;
        // Only the result slot is added here; the game also adds the nine grid slots and the
        // player's inventory slots.
        method_7621(new class_1734(player, input, result, 0, 124, 35));
    }

    @Override public void method_7609(class_1263 inventory) {
        if (player instanceof class_3222 sp) method_17399(this, sp.method_51469(), player, input, result, null);
    }

    protected static void method_17399(class_1703 handler, class_3218 world, class_1657 player, class_8566 craftingInventory,
            class_1731 resultInventory, class_8786<class_3955> recipe) {
        class_9694 in = craftingInventory.method_59961();
        Optional<class_8786<class_3955>> match = world.method_64577().method_8132(class_3956.field_17545, in, world);
        class_1799 stack = match.map(r -> r.comp_1933().method_8116(in, world.method_8503().method_30611())).orElse(class_1799.field_8037);
        resultInventory.method_7662(match.orElse(null));
        resultInventory.method_5447(0, stack);
        ((class_3222) player).field_13987.method_14364(new class_2653(handler.field_7763, handler.method_37422(), 0, stack));
    }
}
