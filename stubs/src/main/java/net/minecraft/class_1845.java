// Stand-in for the game's BrewingRecipeRegistry (potion mixes only).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_1845 {
    private record Mix(class_6880<class_1842> from, class_1792 ingredient, class_6880<class_1842> to) {
    }

    private final List<Mix> potionRecipes = new ArrayList<>();

    /** Host helper: registers a mix, as the game's builder does. */
    public void registerPotionRecipe(class_6880<class_1842> from, class_1792 ingredient, class_6880<class_1842> to) {
        potionRecipes.add(new Mix(from, ingredient, to));
    }

    public class_1799 method_8078(class_1799 ingredient, class_1799 input) {
        class_1844 contents = input.method_58694(class_9334.field_49651);
        if (input.method_7960() || contents == null || contents.comp_2378().isEmpty()) return input;
        // Only potion-to-potion mixes are checked here; the game's registry also applies item
        // mixes, such as turning a potion into a splash potion.
        for (Mix mix : potionRecipes) {
            if (mix.from() != contents.comp_2378().get() || mix.ingredient() != ingredient.method_7909()) continue;
            class_1799 out = new class_1799(input.method_7909(), input.method_7947());
            out.method_57379(class_9334.field_49651, new class_1844(Optional.of(mix.to())));
            return out;
        }
        return input;
    }
}
