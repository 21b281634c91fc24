// Stand-in for the game's AnimatedResultButton: a recipe-book button showing one result.
package net.minecraft;

public class class_514 extends class_339 {
    private final class_1799 result;

    public class_514(int x, int y, class_1799 result) {
        super(x, y, 25, 25, null);
        this.result = result;
    }

    public class_1799 method_64882() { return result; }

    @Override protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {}
}
