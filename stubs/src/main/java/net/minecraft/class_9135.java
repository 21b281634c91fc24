// Stand-in for the game's PacketCodecs: var-longs, UTF-8 strings and lists.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public interface class_9135 {
    class_9139<ByteBuf, Long> field_48551 = class_9139.of(class_9135::writeVar, class_9135::readVar);
    /**
     * No length limit is checked here, unlike the game's string codec, which rejects overlong
     * strings.
     */
    class_9139<ByteBuf, String> field_48554 = class_9139.of((buf, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVar(buf, (long) bytes.length);
        buf.writeBytes(bytes);
    }, buf -> buf.readCharSequence((int) readVar(buf), StandardCharsets.UTF_8).toString());

    static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.of((buf, list) -> {
            writeVar(buf, (long) list.size());
            list.forEach(v -> codec.encode(buf, v));
        }, buf -> {
            List<V> list = new ArrayList<>();
            for (long n = readVar(buf); n > 0; n--) list.add(codec.decode(buf));
            return list;
        });
    }

    private static void writeVar(ByteBuf buf, Long value) {
        long v = value;
        for (; (v & ~0x7FL) != 0; v >>>= 7) buf.writeByte((int) (v & 0x7F) | 0x80);
        buf.writeByte((int) v);
    }

    /**
     * Reads bytes without a count limit, unlike the game, which throws after ten.
     */
    private static long readVar(ByteBuf buf) {
        long v = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            v |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
    }
}
