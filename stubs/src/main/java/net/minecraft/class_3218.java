// Stand-in for the game's ServerWorld: its saved data lives in <world>/data.
package net.minecraft;

import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, Path directory) {
        this.server = server;
        this.persistentStateManager = new class_26(directory.resolve("data"));
    }

    @Override public MinecraftServer method_8503() { return server; }
    public class_26 method_17983() { return persistentStateManager; }
    public class_1863 method_64577() { return server.method_3772(); }
    public void method_29199(long time) { timeOfDay = time; }
}
