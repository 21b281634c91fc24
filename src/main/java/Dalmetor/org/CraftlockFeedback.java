/*
 * Sends feedback to players: a start title with sound to everyone online, chat broadcasts with a
 * ping for allowed crafts by players or by automation, and a blocked notice with sound to a single
 * player. The title text, volumes and pitches are read from CraftlockConfig each time a method
 * runs. Each sound goes out as a separate packet to each recipient, placed at that recipient's own
 * coordinates rather than where the craft happened.
 */
package Dalmetor.org;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2767;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class CraftlockFeedback {
    private CraftlockFeedback() {}

    /** Full-screen title on start + sound. */
    public static void showStartTitle(MinecraftServer server) {
        CraftlockConfig cfg = CraftlockConfig.get();

        class_2561 title = class_2561.method_43470(cfg.titleText).method_27695(class_124.field_1075, class_124.field_1056);
        class_2561 subtitle = class_2561.method_43470(cfg.subtitleText).method_27692(class_124.field_1068);

        // The timing packet is sent before the subtitle and title; 10 + 70 + 20 ticks keeps the
        // title on screen for 100 ticks, which is 5 seconds at 20 ticks per second.
        for (class_3222 p : server.method_3760().method_14571()) {
            // fade-in, stay and fade-out in ticks
            int fadeIn = 10, stay = 70, fadeOut = 20;

            p.field_13987.method_14364(new class_5905(fadeIn, stay, fadeOut));
            p.field_13987.method_14364(new class_5903(subtitle));
            p.field_13987.method_14364(new class_5904(title));

            playSoundTo(p,
                    class_3417.field_26980,
                    cfg.startSoundVolume,
                    cfg.startSoundPitch
            );
        }
    }

    /** Player crafted an allowed recipe (non-empty result). */
    public static void broadcastCraft(class_3222 player, class_1799 result) {
        MinecraftServer server = player.method_51469().method_8503();
        // Returns early when the player's world has no server. An empty result stack also produces
        // no broadcast and no ping.
        if (server == null) return;
        if (result.method_7960()) return;

        class_5250 msg = class_2561.method_43470(player.method_5477().getString())
                .method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(" has crafted: ").method_27692(class_124.field_1054))
                .method_10852(result.method_7964().method_27661().method_27692(class_124.field_1068));

        server.method_3760().method_43514(msg, false);
        playPingToAll(server);
    }

    /** Automation produced an allowed result. */
    public static void broadcastAutoCraft(MinecraftServer server, class_1799 result, String sourceName) {
        if (server == null) return;
        if (result.method_7960()) return;

        // sourceName is used as literal text, with no translation.
        class_5250 msg = class_2561.method_43470(sourceName)
                .method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(" produced: ").method_27692(class_124.field_1054))
                .method_10852(result.method_7964().method_27661().method_27692(class_124.field_1068));

        server.method_3760().method_43514(msg, false);
        playPingToAll(server);
    }

    private static void playPingToAll(MinecraftServer server) {
        CraftlockConfig cfg = CraftlockConfig.get();
        for (class_3222 p : server.method_3760().method_14571()) {
            // The ping event is taken through comp_349, while the start sound is passed as is;
            // playSoundTo needs a class_3414 in both cases.
            playSoundTo(p, class_3417.field_14793.comp_349(), cfg.craftPingVolume, cfg.craftPingPitch);
        }
    }

    private static void playSoundTo(class_3222 p, class_3414 event, float volume, float pitch) {
        // Each packet carries the recipient's coordinates and a seed drawn from the recipient's
        // own random source.
        p.field_13987.method_14364(new class_2767(
                class_7923.field_41172.method_47983(event),
                class_3419.field_15250,
                p.method_23317(), p.method_23318(), p.method_23321(),
                volume, pitch,
                p.method_59922().method_43055()
        ));
    }

    /** Blocked-craft notice with sound. */
    public static void blocked(class_3222 player, class_1799 result) {
        // An empty result falls back to the literal "that recipe"; the prefix and suffix around
        // the name are translation keys, not fixed text.
        class_2561 name = result.method_7960() ? class_2561.method_43470("that recipe") : result.method_7964();

        player.method_7353(
                class_2561.method_43471("craftlock.feedback.blocked.prefix")
                        .method_27692(class_124.field_1061)
                        .method_10852(name.method_27661().method_27692(class_124.field_1054))
                        .method_10852(class_2561.method_43471("craftlock.feedback.blocked.suffix").method_27692(class_124.field_1061)),
                true
        );

        CraftlockConfig cfg = CraftlockConfig.get();
        // Unlike the ping, this sound uses a different category (class_3419.field_15248) and
        // reaches only the player who was blocked.
        player.field_13987.method_14364(new class_2767(
                class_7923.field_41172.method_47983(class_3417.field_15008),
                class_3419.field_15248,
                player.method_23317(), player.method_23318(), player.method_23321(),
                cfg.blockedSoundVolume, cfg.blockedSoundPitch,
                player.method_59922().method_43055()
        ));
    }
}
