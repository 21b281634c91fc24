/*
 * Holds the user settings for the start title, the exempt recipe ids and the sound volumes and
 * pitches, read from craftlock.json in the loader's config directory. load either replaces the
 * shared instance with the parsed file or, when no file exists, writes the defaults out. In every
 * case it then rebuilds LockedRecipes.EXEMPT from exemptRecipes. Callers read the settings through
 * get(), which returns whatever instance load last installed.
 */
package Dalmetor.org;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public final class CraftlockConfig {
    private CraftlockConfig() {}

    // Title
    public String titleText = "CraftLock";
    public String subtitleText = "Created by Alex Example";

    // Exempt Recipes
    public List<String> exemptRecipes = List.of(
            "minecraft:blaze_powder",
            "minecraft:ender_eye"
    );

    // Ping
    public float craftPingVolume = 0.6f;
    public float craftPingPitch  = 1.5f;

    // Sound
    public float startSoundVolume = 1.0f;
    public float startSoundPitch  = 1.0f;
    public float blockedSoundVolume = 1.0f;
    public float blockedSoundPitch  = 1.0f;

    private static CraftlockConfig INSTANCE = new CraftlockConfig();
    public static CraftlockConfig get() { return INSTANCE; }

    public static void load() {
        Path dir = FabricLoader.getInstance().getConfigDir();
        Path file = dir.resolve("craftlock.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        try {
            if (Files.exists(file)) {
                CraftlockConfig loaded = gson.fromJson(Files.readString(file), CraftlockConfig.class);
                // Gson returns null for an empty file, and in that case the current defaults stay
                // in use.
                if (loaded != null) INSTANCE = loaded;
                Craftlock.LOGGER.info("Loaded config from {}", file);
            } else {
                Files.createDirectories(dir);
                Files.writeString(file, gson.toJson(INSTANCE));
                Craftlock.LOGGER.info("Wrote default config to {}", file);
            }
        } catch (IOException | JsonParseException e) {
            // On I/O failure or malformed JSON the current instance stays in use, and the exempt
            // set is still rebuilt below.
            Craftlock.LOGGER.warn("Could not read or write config; using defaults", e);
        }
        // always rebuild runtime exempt set
        LockedRecipes.refreshExempt();
    }
}
