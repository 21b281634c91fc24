// Stand-in for Fabric Loader's launcher: reads each fabric.mod.json, boots the real Mixin with the
// configs they name, weaves net.minecraft classes as they load, and creates entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.bytebuddy.agent.ByteBuddyAgent;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;

/**
 * Unlike Fabric Loader, which weaves classes inside its own class loader, this launcher transforms
 * through a Java agent, and only classes under net/minecraft are woven.
 */
public final class Knot {
    public static Path gameDir = Path.of("").toAbsolutePath();
    /** The client's en_us translations from every mod's assets. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    static IMixinTransformerFactory transformerFactory;
    private static final List<JsonObject> MODS = new ArrayList<>();

    private Knot() {}

    /** The dedicated server's start: boots Mixin first, so the game's main class loads woven. */
    public static void main(String[] args) throws Exception {
        boot(false);
        Class.forName("net.minecraft.server.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private static JsonObject read(InputStream in) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Must run before any net.minecraft class loads: a class loaded earlier is never woven. */
    public static void boot(boolean client) throws Exception {
        for (URL url : Collections.list(Knot.class.getClassLoader().getResources("fabric.mod.json"))) MODS.add(read(url.openStream()));
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(client ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        for (JsonObject mod : MODS) {
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                if (config.isJsonPrimitive()) Mixins.addConfiguration(config.getAsString());
                else if (client || !config.getAsJsonObject().get("environment").getAsString().equals("client")) {
                    Mixins.addConfiguration(config.getAsJsonObject().get("config").getAsString());
                }
            }
            InputStream lang = Knot.class.getClassLoader().getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (client && lang != null) read(lang).entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = transformerFactory.createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class unwoven.
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    /** Creates the entrypoints every mod names under key. */
    public static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
        List<T> list = new ArrayList<>();
        for (JsonObject mod : MODS) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                // Each entry must be a plain class name here; Fabric Loader also accepts objects
                // with an adapter, and method or field references.
                list.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return list;
    }
}
