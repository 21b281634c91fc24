// Stand-in for the game's ScreenHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();
    private int revision;

    /**
     * The type argument is ignored here; the game's handler stores it.
     */
    protected class_1703(class_3917<?> type, int syncId) { this.field_7763 = syncId; }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }

    public int method_37422() {
        revision = revision + 1 & 32767;
        return revision;
    }

    /** Stand-in: no client screen is open to sync to. */
    public void method_7623() {}

    public void method_7609(class_1263 inventory) { method_7623(); }
}
