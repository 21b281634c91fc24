/*
 * Records who locked a recipe id and on which world day, with two encodings. CODEC is used for the
 * saved state and stores worldDay under the key "day". STREAM_CODEC is used for the lock-list
 * payload and writes the id, the crafter and worldDay in that order.
 */
package Dalmetor.org;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record LockMeta(class_2960 id, String crafter, long worldDay) {
    public static final Codec<LockMeta> CODEC = RecordCodecBuilder.create(inst ->
            inst.group(
                    class_2960.field_25139.fieldOf("id").forGetter(LockMeta::id),
                    Codec.STRING.fieldOf("crafter").forGetter(LockMeta::crafter),
                    Codec.LONG.fieldOf("day").forGetter(LockMeta::worldDay)
            ).apply(inst, LockMeta::new)
    );

    public static final class_9139<class_9129, LockMeta> STREAM_CODEC = class_9139.method_56436(
            class_2960.field_48267,
            LockMeta::id,
            class_9135.field_48554,
            LockMeta::crafter,
            class_9135.field_48551,
            LockMeta::worldDay,
            LockMeta::new
    );
}
