// Stand-in for the game's CampfireBlockEntity: four cooking spots.
package net.minecraft;

import java.util.Optional;

public class class_3924 {
    public final class_2371<class_1799> itemsBeingCooked = class_2371.method_10213(4, class_1799.field_8037);

    public boolean method_17503(class_3218 world, class_1309 entity, class_1799 stack) {
        for (int i = 0; i < itemsBeingCooked.size(); i++) {
            if (!itemsBeingCooked.get(i).method_7960()) continue;
            Optional<class_8786<class_3920>> recipe = world.method_64577().method_8132(class_3956.field_17549, new class_9696(stack), world);
            if (recipe.isEmpty()) return false;
            // No cook time is stored for the spot here, unlike the game.
            itemsBeingCooked.set(i, stack.method_7971(1));
            return true;
        }
        return false;
    }
}
