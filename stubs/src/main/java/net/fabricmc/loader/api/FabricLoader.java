// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import net.fabricmc.loader.impl.Knot;

public interface FabricLoader {
    static FabricLoader getInstance() { return () -> Knot.gameDir; }

    Path getGameDir();

    default Path getConfigDir() { return getGameDir().resolve("config"); }
}
