// Stand-in for the game's RecipeUnlocker.
package net.minecraft;

public interface class_1732 {
    void method_7662(class_8786<?> recipe);
    class_8786<?> method_7663();
}
