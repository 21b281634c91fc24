package Dalmetor.org;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server-to-client networking for the lock list.
 */
public final class CraftlockNet {
    private CraftlockNet() {}

    /** S2C payload carrying the currently locked recipe IDs and metadata */
    public record LockListPayload(List<class_2960> locked, List<LockMeta> metadata) implements class_8710 {
        public static final class_8710.class_9154<LockListPayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("craftlock", "lock_list"));

        // Codec: list of locked ids followed by list of metadata entries
        public static final class_9139<class_9129, LockListPayload> CODEC =
                class_9139.method_56435(
                        class_2960.field_48267.method_56433(class_9135.method_56363()),
                        LockListPayload::locked,
                        LockMeta.STREAM_CODEC.method_56433(class_9135.method_56363()),
                        LockListPayload::metadata,
                        LockListPayload::new
                );

        /**
         * Returns the one TYPE that registerCommon() registers with its codec.
         */
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }

    /** Register the S2C type (call once on common/mod side) */
    public static void registerCommon() {
        // Must run before any send; sending an unregistered payload type fails.
        PayloadTypeRegistry.playS2C().register(LockListPayload.TYPE, LockListPayload.CODEC);
    }

    /** Send the current locked list + metadata */
    public static void sendLockListTo(class_3222 player, java.util.Set<class_2960> locked, java.util.Collection<LockMeta> metadata) {
        // Copies into immutable lists so the packet does not change if the live set is edited
        // after sending.
        ServerPlayNetworking.send(player, new LockListPayload(List.copyOf(locked), List.copyOf(metadata)));
    }

    /** Send the locked list without metadata */
    public static void sendLockListTo(class_3222 player, java.util.Set<class_2960> locked) {
        // The metadata list is empty rather than null, which the list codec requires.
        ServerPlayNetworking.send(player, new LockListPayload(List.copyOf(locked), List.of()));
    }
}
