package Dalmetor.org;

import net.minecraft.server.MinecraftServer;

/**
 * Holds the current server for static access. Volatile so the value set on the server thread is
 * visible to other threads.
 */
public final class CraftlockServer {
    private static volatile MinecraftServer current;

    private CraftlockServer() {}

    /** Set on server start, cleared on server stop. */
    public static void set(MinecraftServer server) { current = server; }

    /** Returns the running server, or null if none is running. */
    public static MinecraftServer get() { return current; }
}
