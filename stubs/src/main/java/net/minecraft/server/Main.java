// Stand-in for the game's dedicated server: the world is <game dir>/world, and each console line runs as
// a command from the console until the input or the process ends. Also the host's hooks for joining players and
// stopping, as the game and Fabric API fire them.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_12096;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class Main {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("fabric-api.datagen") != null) {
            System.out.println("Data generation done: " + runDatagen().packs.size() + " pack(s)");
            return;
        }
        for (ModInitializer mod : Knot.entrypoints("main", ModInitializer.class)) mod.onInitialize();
        MinecraftServer server = start(Knot.gameDir.resolve("world"));
        // As the game's shutdown thread: the server also stops and saves when the process is ended.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                stop(server);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }));
        class_2168 console = new class_2168(server, class_12096.field_63208, text -> System.out.println(text.getString()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The game's own stop command ends the console, as does the end of the input.
        for (String line; (line = in.readLine()) != null && !line.strip().matches("/?stop"); ) {
            if (!line.isBlank()) System.out.println("> " + line + "  [result " + server.method_3734().method_44252(console, line.strip()) + "]");
        }
    }

    public static MinecraftServer start(Path worldDirectory) {
        MinecraftServer server = new MinecraftServer(worldDirectory) {};
        server.method_3734();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        return server;
    }

    public static class_3222 join(MinecraftServer server, String name, int opLevel) {
        class_3222 player = new class_3222(server.method_30002(), name, opLevel);
        server.method_3760().method_14571().add(player);
        // Passes null as packet sender; Fabric API always supplies one.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, server);
        return player;
    }

    public static void stop(MinecraftServer server) throws IOException {
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
        server.method_30002().method_17983().method_125();
    }

    public static FabricDataGenerator runDatagen() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        for (DataGeneratorEntrypoint e : Knot.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) e.onInitializeDataGenerator(generator);
        return generator;
    }
}
