// Stand-in for the game's CampfireCookingRecipe.
package net.minecraft;

public class class_3920 extends class_1874 {
    public class_3920(class_1792 ingredient, class_1799 result) { super(ingredient, result); }

    @Override public class_3956<class_3920> method_17716() { return class_3956.field_17549; }
}
