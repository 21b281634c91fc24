// Stand-in for the game's CraftingResultInventory: one result stack and the recipe that made it.
package net.minecraft;

public class class_1731 implements class_1263, class_1732 {
    private class_1799 stack = class_1799.field_8037;
    private class_8786<?> lastRecipe;

    @Override public int method_5439() { return 1; }
    @Override public class_1799 method_5438(int slot) { return stack; }
    @Override public void method_5447(int slot, class_1799 stack) { this.stack = stack; }
    @Override public void method_7662(class_8786<?> recipe) { lastRecipe = recipe; }
    @Override public class_8786<?> method_7663() { return lastRecipe; }
}
