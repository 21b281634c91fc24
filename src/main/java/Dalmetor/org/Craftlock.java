/*
 * Mod entry point that wires CraftLock into the server at startup. It loads the config first,
 * which also rebuilds the exempt set, and then registers the lock-list payload type so it exists
 * before any join sends one. Lifecycle hooks publish the running server through CraftlockServer
 * and clear it on stop. Each joining player receives the current locked ids and metadata, and the
 * /craftlock command tree is registered whenever commands are built.
 */
package Dalmetor.org;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Craftlock implements ModInitializer {
    public static final String MOD_ID = "craftlock";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Load config
        CraftlockConfig.load();

        // Register custom payload
        CraftlockNet.registerCommon();

        // Capture server + log state when ready
        ServerLifecycleEvents.SERVER_STARTED.register((MinecraftServer server) -> {
            CraftlockServer.set(server);
            LOGGER.info("CraftLock ready (started={}, locked={}, exempt={})",
                    LockedRecipes.get(server).isStarted(),
                    LockedRecipes.get(server).view().size(),
                    LockedRecipes.EXEMPT.size()
            );
        });
        ServerLifecycleEvents.SERVER_STOPPED.register((MinecraftServer server) -> CraftlockServer.set(null));

        // Send current set on join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, minecraftServer) -> {
            // Every join gets a full snapshot even while the system is stopped, because view()
            // does not check the started flag, so clients also see locks that are kept but
            // ignored.
            LockedRecipes lr = LockedRecipes.get(minecraftServer);
            CraftlockNet.sendLockListTo(handler.field_14140, lr.view(), lr.viewMetadata());
        });

        // Commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, env) -> CraftlockCommands.register(dispatcher));
    }
}
