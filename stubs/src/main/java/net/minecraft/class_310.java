// Stand-in for the game's MinecraftClient; this host runs client tasks on the calling thread.
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static final class_310 INSTANCE = new class_310();

    public static class_310 method_1551() { return INSTANCE; }

    /**
     * Runs at once; the game queues calls from other threads.
     */
    @Override public void execute(Runnable task) { task.run(); }
}
