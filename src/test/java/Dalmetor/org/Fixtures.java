/*
 * Supplies the objects and packet views that the test classes share. item registers a fresh
 * class_1792 under the minecraft namespace. recipe wraps a recipe under a parsed id and adds it to
 * a running server's recipe collection, so it is called only after that server has started. sent
 * filters the packets recorded on a player's connection by type and keeps their list order, which
 * lets tests take the last element as the newest; messages builds on sent, keeping only class_7439
 * packets with the wanted overlay flag.
 */
package Dalmetor.org;

import java.util.List;
import net.minecraft.class_1792;
import net.minecraft.class_1860;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7439;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

/** Items, recipes and what a player was sent, as the tests need them. */
final class Fixtures {
    private Fixtures() {}

    static class_1792 item(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792());
    }

    static <T extends class_1860<?>> class_8786<T> recipe(MinecraftServer server, String id, T recipe) {
        class_8786<T> entry = new class_8786<>(new class_5321<>(class_2960.method_12829(id)), recipe);
        server.method_3772().add(entry);
        return entry;
    }

    static <T> List<T> sent(class_3222 player, Class<T> type) {
        return player.field_13987.sent.stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Chat (overlay false) or action-bar (overlay true) lines the player got. */
    static List<String> messages(class_3222 player, boolean overlay) {
        return sent(player, class_7439.class).stream().filter(m -> m.overlay() == overlay).map(m -> m.content().getString()).toList();
    }
}
