// Stand-in for DataFixerUpper's MapCodec: one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;
import java.util.function.Supplier;

public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;
    private final Supplier<A> fallback;

    MapCodec(String name, Codec<A> codec, Supplier<A> fallback) {
        this.name = name;
        this.codec = codec;
        this.fallback = fallback;
    }

    public MapCodec<A> orElse(A value) { return new MapCodec<>(name, codec, () -> value); }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public void encode(JsonObject object, A value) { object.add(name, codec.encode(value)); }

    public A decode(JsonObject object) {
        JsonElement e = object.get(name);
        if (e != null) return codec.decode(e);
        // Throws here; DataFixerUpper returns an error result instead, and its orElse also
        // replaces values that fail to decode.
        if (fallback == null) throw new IllegalArgumentException("No key " + name + " in " + object);
        return fallback.get();
    }
}
