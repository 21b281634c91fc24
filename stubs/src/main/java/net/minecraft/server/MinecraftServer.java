// Stand-in for the game's MinecraftServer: one overworld, its players, recipes and commands.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.class_1863;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5455;

public abstract class MinecraftServer {
    private final class_3324 playerManager = new class_3324() {};
    private final class_1863 recipeManager = new class_1863();
    private final class_5455.class_6890 registryManager = new class_5455.class_6890() {};
    private final class_3218 overworld;
    private class_2170 commandManager;

    protected MinecraftServer(Path worldDirectory) { overworld = new class_3218(this, worldDirectory); }

    public class_3324 method_3760() { return playerManager; }
    public class_3218 method_30002() { return overworld; }
    public class_5455.class_6890 method_30611() { return registryManager; }
    public class_1863 method_3772() { return recipeManager; }

    public class_2170 method_3734() {
        // Built on first call here, unlike the game, which sets up commands while the server
        // starts.
        if (commandManager == null) commandManager = new class_2170(class_2170.class_5364.field_25421);
        return commandManager;
    }
}
