// Stand-in for the game's CraftingRecipeInput.
package net.minecraft;

import java.util.List;

public final class class_9694 implements class_9695 {
    private final List<class_1799> stacks;

    public class_9694(List<class_1799> stacks) { this.stacks = stacks; }

    @Override public class_1799 method_59984(int slot) { return stacks.get(slot); }
    @Override public int method_59983() { return stacks.size(); }
}
