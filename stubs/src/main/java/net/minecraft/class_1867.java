// Stand-in for the game's ShapelessRecipe: the grid's items, in any order, make the result.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1867 implements class_3955 {
    private final List<class_1792> ingredients;
    private final class_1799 result;

    public class_1867(class_1799 result, List<class_1792> ingredients) {
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override public boolean method_8115(class_9694 input, class_1937 world) {
        List<class_1792> left = new ArrayList<>(ingredients);
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            // Each ingredient is one exact item here; the game's ingredients can accept several
            // items.
            if (!stack.method_7960() && !left.remove(stack.method_7909())) return false;
        }
        return left.isEmpty();
    }

    @Override public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) { return result.method_7972(); }
}
