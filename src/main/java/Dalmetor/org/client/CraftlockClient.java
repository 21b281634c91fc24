/*
 * Wires the client side of lock syncing. A receiver for the server's lock-list payload replaces
 * the ClientLockedRecipes snapshot, and a tooltip callback reads that snapshot to mark locked
 * items. Until the first payload arrives the cache is empty, so no tooltip lines are added.
 */
package Dalmetor.org.client;

import Dalmetor.org.CraftlockNet;
import Dalmetor.org.LockMeta;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class CraftlockClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // The replace is queued through ctx.client().execute rather than run inline in the
        // receiver callback.
        ClientPlayNetworking.registerGlobalReceiver(
                CraftlockNet.LockListPayload.TYPE,
                (payload, ctx) -> ctx.client().execute(
                        () -> ClientLockedRecipes.replace(payload.locked(), payload.metadata())
                )
        );

        // Append Craftlock tooltip lines to any item whose id is locked.
        ItemTooltipCallback.EVENT.register((stack, tooltipCtx, tooltipType, lines) -> {
            if (stack.method_7960()) return;
            class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
            if (id == null) return;
            if (!ClientLockedRecipes.isLocked(id)) return;

            lines.add(class_2561.method_43471("craftlock.tooltip.locked")
                    .method_27695(class_124.field_1061, class_124.field_1056));

            // A locked id can still have no metadata entry (getMeta returns null), so the
            // crafter/day line is optional.
            LockMeta meta = ClientLockedRecipes.getMeta(id);
            if (meta != null) {
                lines.add(class_2561.method_43469("craftlock.tooltip.info", meta.crafter(), meta.worldDay())
                        .method_27695(class_124.field_1063, class_124.field_1056));
            }
        });
    }
}
