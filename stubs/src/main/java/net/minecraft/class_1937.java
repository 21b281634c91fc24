// Stand-in for the game's World.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    protected long timeOfDay;

    public abstract MinecraftServer method_8503();
    public long method_8532() { return timeOfDay; }
}
