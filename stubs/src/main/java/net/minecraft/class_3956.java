// Stand-in for the game's RecipeType.
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    class_3956<class_3955> field_17545 = new class_3956<>() {};
    class_3956<class_3861> field_17546 = new class_3956<>() {};
    class_3956<class_3920> field_17549 = new class_3956<>() {};
    class_3956<class_3975> field_17641 = new class_3956<>() {};
    class_3956<class_8059> field_25388 = new class_3956<>() {};
}
