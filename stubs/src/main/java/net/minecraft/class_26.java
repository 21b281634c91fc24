// Stand-in for the game's PersistentStateManager: each state is one JSON file under the world's data folder.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Path directory;
    private final Map<class_10741<?>, class_18> loaded = new HashMap<>();

    public class_26(Path directory) { this.directory = directory; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) loaded.computeIfAbsent(type, t -> {
            Path file = directory.resolve(type.comp_3641() + ".json");
            if (!Files.exists(file)) return type.comp_3642().get();
            try {
                // Plain JSON is decoded as is; the game reads a compressed NBT .dat file and
                // applies data fixes.
                return type.comp_3643().decode(JsonParser.parseString(Files.readString(file)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Writes every dirty state. */
    @SuppressWarnings("unchecked")
    public void method_125() throws IOException {
        for (Map.Entry<class_10741<?>, class_18> e : loaded.entrySet()) {
            if (!e.getValue().method_79()) continue;
            class_10741<class_18> type = (class_10741<class_18>) e.getKey();
            Files.createDirectories(directory);
            Files.writeString(directory.resolve(type.comp_3641() + ".json"), type.comp_3643().encode(e.getValue()).toString());
            e.getValue().method_78(false);
        }
    }
}
