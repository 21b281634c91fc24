// Stand-in for the game's AbstractFurnaceBlockEntity: input slot 0, fuel slot 1, output slot 2; fuel and
// cooking time are left out, so each tick smelts one item.
package net.minecraft;

import java.util.Optional;

public abstract class class_2609 implements class_1732 {
    public final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);
    private final class_3956<? extends class_1874> recipeType;
    private class_8786<?> lastRecipe;

    protected class_2609(class_3956<? extends class_1874> recipeType) { this.recipeType = recipeType; }

    @SuppressWarnings("unchecked")
    public static void method_31651(class_3218 world, class_2609 furnace) {
        class_9696 input = new class_9696(furnace.inventory.get(0));
        Optional<class_8786<class_1874>> recipe = world.method_64577().method_8132((class_3956<class_1874>) furnace.recipeType, input, world);
        class_5455 registries = world.method_8503().method_30611();
        if (recipe.isEmpty() || !method_11192(registries, recipe.get(), input, furnace.inventory, 64)) return;
        class_1799 out = recipe.get().comp_1933().method_59998(input, registries);
        class_1799 current = furnace.inventory.get(2);
        if (current.method_7960()) furnace.inventory.set(2, out);
        else current.method_7934(-out.method_7947());
        furnace.inventory.get(0).method_7934(1);
        furnace.method_7662(recipe.get());
    }

    private static boolean method_11192(class_5455 registries, class_8786<? extends class_1874> recipe, class_9696 input,
            class_2371<class_1799> inventory, int maxCount) {
        if (inventory.get(0).method_7960() || recipe == null) return false;
        class_1799 out = recipe.comp_1933().method_59998(input, registries);
        class_1799 current = inventory.get(2);
        // The only stack limit here is maxCount; the game also keeps the output within the item's
        // own maximum stack size.
        return !out.method_7960() && (current.method_7960()
                || current.method_7909() == out.method_7909() && current.method_7947() + out.method_7947() <= maxCount);
    }

    @Override public void method_7662(class_8786<?> recipe) { lastRecipe = recipe; }
    @Override public class_8786<?> method_7663() { return lastRecipe; }
}
