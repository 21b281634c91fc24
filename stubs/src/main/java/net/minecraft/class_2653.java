// Stand-in for the game's ScreenHandlerSlotUpdateS2CPacket.
package net.minecraft;

public class class_2653 implements class_2596<Object> {
    public final int syncId, revision, slot;
    public final class_1799 stack;

    public class_2653(int syncId, int revision, int slot, class_1799 stack) {
        this.syncId = syncId;
        this.revision = revision;
        this.slot = slot;
        this.stack = stack;
    }
}
