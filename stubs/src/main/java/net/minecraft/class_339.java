// Stand-in for the game's ClickableWidget.
package net.minecraft;

public abstract class class_339 {
    private final int x, y;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
    }

    public int method_46426() { return x; }
    public int method_46427() { return y; }

    /**
     * Visibility and hover are ignored; the game draws only visible widgets.
     */
    public final void method_25394(class_332 context, int mouseX, int mouseY, float delta) { method_48579(context, mouseX, mouseY, delta); }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);
}
