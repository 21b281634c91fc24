// Stand-in for the game's AbstractCookingRecipe.
package net.minecraft;

public abstract class class_1874 extends class_3972 {
    protected class_1874(class_1792 ingredient, class_1799 result) { super(ingredient, result); }
}
