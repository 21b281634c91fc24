// Stand-in for the game's StonecuttingRecipe.
package net.minecraft;

public class class_3975 extends class_3972 {
    public class_3975(class_1792 ingredient, class_1799 result) { super(ingredient, result); }

    @Override public class_3956<class_3975> method_17716() { return class_3956.field_17641; }
}
