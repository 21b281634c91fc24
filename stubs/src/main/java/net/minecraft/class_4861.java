// Stand-in for the game's ForgingScreenHandler: three inputs and an output.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    protected final class_1731 field_22479 = new class_1731();
    public final class_1277 input = new class_1277(3) {
        @Override public void method_5431() { method_7609(this); }
    };
    protected final class_1657 player;

    protected class_4861(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context, class_8047 slots) {
        super(type, syncId);
        this.player = playerInventory.field_7546;
        method_7621(new class_1735(field_22479, 0, 0, 0) {
            @Override public void method_7667(class_1657 player, class_1799 stack) { method_24923(player, stack); }
        });
    }

    /**
     * Any inventory change updates the result here; the game does so only for the input inventory.
     */
    @Override public void method_7609(class_1263 inventory) { method_24928(); }

    public abstract void method_24928();
    protected abstract void method_24923(class_1657 player, class_1799 stack);
}
