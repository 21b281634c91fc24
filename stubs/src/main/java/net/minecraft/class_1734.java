// Stand-in for the game's CraftingResultSlot: taking the result uses up one item of each grid slot.
package net.minecraft;

public class class_1734 extends class_1735 {
    private final class_8566 input;

    public class_1734(class_1657 player, class_8566 input, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.input = input;
    }

    @Override public void method_7667(class_1657 player, class_1799 stack) {
        // Recipe remainders are not given back here, unlike the game.
        for (int i = 0; i < input.method_5439(); i++) {
            class_1799 s = input.method_5438(i);
            if (s.method_7960()) continue;
            s.method_7934(1);
            input.method_5447(i, s);
        }
    }
}
