// Stand-in for the game's RecipeInputInventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_8566 extends class_1263 {
    /**
     * Lists every slot untrimmed, unlike the game, which also keeps a width and height.
     */
    default class_9694 method_59961() {
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < method_5439(); i++) stacks.add(method_5438(i));
        return new class_9694(stacks);
    }
}
