// Stand-in for the game's SmithingRecipeInput.
package net.minecraft;

public record class_9697(class_1799 template, class_1799 base, class_1799 addition) implements class_9695 {
    /**
     * Any slot above one gives the addition; the game throws past slot two.
     */
    @Override public class_1799 method_59984(int slot) { return slot == 0 ? template : slot == 1 ? base : addition; }
    @Override public int method_59983() { return 3; }
}
