// Stand-in for the game's SmithingScreenHandler.
package net.minecraft;

import java.util.Optional;

public class class_4862 extends class_4861 {
    public class_4862(int syncId, class_1661 playerInventory) { super(null, syncId, playerInventory, null, null); }

    @Override public void method_24928() {
        class_3218 world = ((class_3222) player).method_51469();
        class_9697 in = new class_9697(input.method_5438(0), input.method_5438(1), input.method_5438(2));
        Optional<class_8786<class_8059>> match = world.method_64577().method_8132(class_3956.field_25388, in, world);
        field_22479.method_7662(match.orElse(null));
        field_22479.method_5447(0, match.map(r -> r.comp_1933().method_8116(in, world.method_8503().method_30611())).orElse(class_1799.field_8037));
    }

    @Override protected void method_24923(class_1657 player, class_1799 stack) {
        // Taking the output only removes one item from each slot here; the game also unlocks the
        // recipe and plays the smithing sound.
        for (int i = 0; i < 3; i++) {
            class_1799 s = input.method_5438(i);
            s.method_7934(1);
            input.method_5447(i, s);
        }
    }
}
