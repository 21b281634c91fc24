// Stand-in for the game's Identifier: namespace:path, parsed by the game's rules.
package net.minecraft;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;

public final class class_2960 implements Comparable<class_2960> {
    /**
     * An invalid string decodes to null here; the game's codec gives an error result instead.
     */
    public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::method_12829, class_2960::toString);
    /**
     * Decoding an invalid id gives null here; the game's packet codec throws instead.
     */
    public static final class_9139<ByteBuf, class_2960> field_48267 =
            class_9139.of((buf, id) -> class_9135.field_48554.encode(buf, id.toString()), buf -> method_12829(class_9135.field_48554.decode(buf)));

    private final String namespace, path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        if (!valid(namespace, false)) throw new class_151("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        if (!valid(path, true)) throw new class_151("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        return new class_2960(namespace, path);
    }

    /** Null for input that is no valid id. */
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        String namespace = colon > 0 ? id.substring(0, colon) : "minecraft";
        String path = id.substring(colon + 1);
        return valid(namespace, false) && valid(path, true) ? new class_2960(namespace, path) : null;
    }

    private static boolean valid(String s, boolean path) {
        return s.chars().allMatch(c -> c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '.' || c == '-' || path && c == '/');
    }

    public String method_12832() { return path; }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public int compareTo(class_2960 o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
