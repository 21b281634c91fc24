// Stand-in for the game's StonecutterScreenHandler. As in the game, the input is the first anonymous
// class and the output slot, whose take runs in method_7667, the second (class_3971$2).
package net.minecraft;

import java.util.List;

public class class_3971 extends class_1703 {
    public final class_1277 input = new class_1277(1) {
        @Override public void method_5431() { method_7609(this); }
    };
    final class_1731 field_19173 = new class_1731();
    private final class_3218 world;
    private List<class_8786<class_3975>> availableRecipes = List.of();

    public class_3971(int syncId, class_1661 playerInventory) {
        super(null, syncId);
        this.world = ((class_3222) playerInventory.field_7546).method_51469();
        method_7621(new class_1735(field_19173, 1, 143, 33) {
            @Override public void method_7667(class_1657 player, class_1799 stack) {
                class_1799 in = input.method_5438(0);
                in.method_7934(1);
                input.method_5447(0, in);
            }
        });
    }

    /** A new input lists the recipes it can make and clears the output. */
    @Override public void method_7609(class_1263 inventory) {
        // Runs on every input change; the game recomputes only when the input item differs and
        // otherwise keeps the selected recipe.
        availableRecipes = world.method_64577().matches(class_3956.field_17641, new class_9696(input.method_5438(0)), world);
        field_19173.method_5447(0, class_1799.field_8037);
        field_19173.method_7662(null);
    }

    /** Clicking a recipe button selects that recipe. */
    public boolean method_7604(class_1657 player, int id) {
        if (id < 0 || id >= availableRecipes.size()) return false;
        method_17866(id);
        return true;
    }

    private void method_17866(int id) {
        class_8786<class_3975> recipe = availableRecipes.get(id);
        field_19173.method_7662(recipe);
        field_19173.method_5447(0, recipe.comp_1933().method_59998(new class_9696(input.method_5438(0)), world.method_8503().method_30611()));
        method_7623();
    }
}
