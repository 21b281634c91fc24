// Stand-in for Fabric API's ClientPlayNetworking: decodes a received payload and calls its handler.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2658;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> HANDLERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return HANDLERS.putIfAbsent(type, handler) == null;
    }

    /** Host side: the client connection received this packet. */
    @SuppressWarnings("unchecked")
    public static void receive(class_2658 packet) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) HANDLERS.get(packet.id());
        if (handler == null) return;
        class_9129 buf = new class_9129();
        buf.writeBytes(packet.data());
        handler.receive(((class_9139<? super class_9129, class_8710>) PayloadTypeRegistry.S2C.get(packet.id())).decode(buf), class_310::method_1551);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * This Context offers only client(); Fabric API's also gives the player and a response sender.
     */
    public interface Context {
        class_310 client();
    }
}
