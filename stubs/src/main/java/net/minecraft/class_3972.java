// Stand-in for the game's SingleStackRecipe: one input item makes the result.
package net.minecraft;

public abstract class class_3972 implements class_1860<class_9696> {
    private final class_1792 ingredient;
    private final class_1799 result;

    protected class_3972(class_1792 ingredient, class_1799 result) {
        this.ingredient = ingredient;
        this.result = result;
    }

    /**
     * Only one exact item matches here; the game's ingredient can accept several items.
     */
    @Override public boolean method_8115(class_9696 input, class_1937 world) { return input.comp_2675().method_7909() == ingredient; }

    public class_1799 method_59998(class_9696 input, class_7225.class_7874 registries) { return result.method_7972(); }

    @Override public class_1799 method_8116(class_9696 input, class_7225.class_7874 registries) { return method_59998(input, registries); }
}
