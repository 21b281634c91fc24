package Dalmetor.org;

import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.Knot;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Starts the mod as the client host does, before any test class loads: a net.minecraft class
 * loaded earlier could not be woven. The client side applies both mixin configs.
 */
public class HostSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // The config file is written under this directory, so it must be set before boot.
            Knot.gameDir = Files.createTempDirectory("craftlock");
            Knot.boot(true);
            // Main initializers run before client ones, in the order the client host uses.
            for (ModInitializer mod : Knot.entrypoints("main", ModInitializer.class)) mod.onInitialize();
            for (ClientModInitializer mod : Knot.entrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        } catch (Exception e) {
            // A failed start aborts the whole session instead of running tests on a game that was
            // not woven.
            throw new IllegalStateException(e);
        }
    }

    static Path gameDir() { return Knot.gameDir; }
}
