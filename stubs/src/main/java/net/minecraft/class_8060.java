// Stand-in for the game's SmithingTransformRecipe.
package net.minecraft;

public class class_8060 implements class_8059 {
    private final class_1792 template, base, addition;
    private final class_1799 result;

    public class_8060(class_1792 template, class_1792 base, class_1792 addition, class_1799 result) {
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.result = result;
    }

    @Override public boolean method_8115(class_9697 input, class_1937 world) {
        return input.template().method_7909() == template && input.base().method_7909() == base && input.addition().method_7909() == addition;
    }

    /**
     * Only copies the result; the game also carries the base stack's components over.
     */
    @Override public class_1799 method_8116(class_9697 input, class_7225.class_7874 registries) { return result.method_7972(); }
}
