/*
 * Builds the /craftlock command tree: one root literal gated by a permission check, with the
 * subcommands stop, status, start, list, reset, lock and unlock. Each subcommand fetches the
 * per-server LockedRecipes state and hands the change to it, so the save call and the push of the
 * lock list to clients happen there, not here. Start, stop, lock and unlock return 1 or 0 for
 * success. Status, list and reset return a count. Lock and unlock take the rest of the input as
 * one greedy string, which parse turns into an id.
 */
package Dalmetor.org;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Set;

import net.minecraft.class_12099;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

public final class CraftlockCommands {
    private CraftlockCommands() {}

    /**
     * Shared exception for text that does not parse as an id; creating and throwing it inside a
     * command aborts that command with the message "Invalid recipe id".
     */
    private static final SimpleCommandExceptionType ERR_BAD_ID =
            new SimpleCommandExceptionType(class_2561.method_43470("Invalid recipe id"));

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The requires predicate sits on the root, so it applies to every subcommand and none of
        // them is reachable without the permission.
        dispatcher.register(
                class_2170.method_9247("craftlock")
                        .requires(src -> src.method_75037().hasPermission(class_12099.field_63210))

                        // Stop
                        .then(class_2170.method_9247("stop")
                                .executes(ctx -> {
                                    MinecraftServer server = ctx.getSource().method_9211();
                                    // stop returns false when the system is already stopped; locks
                                    // are kept in both cases and are only ignored while stopped.
                                    boolean stopped = LockedRecipes.get(server).stop(server);
                                    // State changes pass true here, while read-only output such as
                                    // status and list passes false.
                                    ctx.getSource().method_9226(
                                            () -> class_2561.method_43470(stopped ? "CraftLock paused." : "CraftLock is not running.")
                                                    .method_27692(stopped ? class_124.field_1054 : class_124.field_1080),
                                            true
                                    );
                                    return stopped ? 1 : 0;
                                })
                        )

                        // Status
                        .then(class_2170.method_9247("status")
                                .executes(ctx -> {
                                    MinecraftServer server = ctx.getSource().method_9211();
                                    LockedRecipes lr = LockedRecipes.get(server);
                                    class_2168 src = ctx.getSource();

                                    // Header
                                    src.method_9226(() -> class_2561.method_43470("CraftLock status:").method_27692(class_124.field_1075), false);

                                    // Running
                                    src.method_9226(() -> class_2561.method_43470("  Running: ")
                                            .method_10852(class_2561.method_43470(lr.isStarted() ? "yes" : "no")
                                                    .method_27692(lr.isStarted() ? class_124.field_1060 : class_124.field_1061)), false);

                                    // Locked count
                                    src.method_9226(() -> class_2561.method_43470("  Locked recipes: " + lr.view().size())
                                            .method_27692(class_124.field_1054), false);

                                    // Exempt count
                                    src.method_9226(() -> class_2561.method_43470("  Exempt recipes: " + LockedRecipes.EXEMPT.size())
                                            .method_27692(class_124.field_1080), false);

                                    // Returns the size of the whole locked set, which can include
                                    // exempt ids, even though isLocked never reports those as
                                    // locked.
                                    return lr.view().size();
                                })
                        )

                        // Start
                        .then(class_2170.method_9247("start")
                                .executes(ctx -> {
                                    MinecraftServer server = ctx.getSource().method_9211();
                                    // start returns false when the system is already running, so
                                    // the title and sound go out only on an actual transition from
                                    // stopped to running.
                                    boolean started = LockedRecipes.get(server).start(server);
                                    if (started) {
                                        // Show title only on explicit /craftlock start
                                        CraftlockFeedback.showStartTitle(server);
                                        ctx.getSource().method_9226(
                                                () -> class_2561.method_43470("Craftlock started.").method_27692(class_124.field_1060),
                                                true
                                        );
                                    } else {
                                        // The "already running" reply passes false, since nothing
                                        // changed.
                                        ctx.getSource().method_9226(
                                                () -> class_2561.method_43470("Craftlock is already running.").method_27692(class_124.field_1080),
                                                false
                                        );
                                    }
                                    return started ? 1 : 0;
                                })
                        )

                        // List
                        .then(class_2170.method_9247("list")
                                .executes(ctx -> {
                                    MinecraftServer server = ctx.getSource().method_9211();
                                    // The view is live and unmodifiable, and its order follows the
                                    // backing HashSet, so the ids below are not sorted.
                                    Set<class_2960> locked = LockedRecipes.get(server).view();
                                    if (locked.isEmpty()) {
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("No recipes locked.").method_27692(class_124.field_1080), false);
                                    } else {
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("Locked recipes (" + locked.size() + "):").method_27692(class_124.field_1054), false);
                                        for (class_2960 id : locked) {
                                            // One feedback line per id, after the header; with 3
                                            // locks, for example, the command sends 4 lines and
                                            // returns 3.
                                            ctx.getSource().method_9226(() -> class_2561.method_43470("  - " + id).method_27692(class_124.field_1080), false);
                                        }
                                    }
                                    return locked.size();
                                })
                        )

                        // Clear all locks
                        .then(class_2170.method_9247("reset")
                                .executes(ctx -> {
                                    MinecraftServer server = ctx.getSource().method_9211();
                                    // clearAll returns the size from before clearing and skips the
                                    // save and the broadcast when it is 0, so "Unlocked 0
                                    // recipes." can appear with nothing changed.
                                    int n = LockedRecipes.get(server).clearAll(server);
                                    ctx.getSource().method_9226(() -> class_2561.method_43470("Unlocked " + n + " recipes.").method_27692(class_124.field_1060), true);
                                    return n;
                                })
                        )

                        // Lock
                        .then(class_2170.method_9247("lock")
                                .then(class_2170.method_9244("recipe", StringArgumentType.greedyString())
                                        .executes(ctx -> {
                                            MinecraftServer server = ctx.getSource().method_9211();
                                            // parse throws before any state is touched when the
                                            // text is not a valid id.
                                            class_2960 id = parse(StringArgumentType.getString(ctx, "recipe"));
                                            // lock() returns false both for an id already locked
                                            // and while the system is stopped, so the running
                                            // state picks which of the two is reported.
                                            LockedRecipes lr = LockedRecipes.get(server);
                                            // This overload records "Server" as the crafter in the
                                            // lock metadata. An exempt id can still be added here:
                                            // it is counted and listed, but isLocked keeps
                                            // ignoring it.
                                            boolean added = lr.lock(id, server);
                                            ctx.getSource().method_9226(
                                                    () -> class_2561.method_43470(added ? ("Locked " + id)
                                                            : lr.isStarted() ? (id + " was already locked") : "CraftLock is not running."),
                                                    true
                                            );
                                            return added ? 1 : 0;
                                        })
                                )
                        )

                        // Unlock
                        .then(class_2170.method_9247("unlock")
                                .then(class_2170.method_9244("recipe", StringArgumentType.greedyString())
                                        .executes(ctx -> {
                                            MinecraftServer server = ctx.getSource().method_9211();
                                            class_2960 id = parse(StringArgumentType.getString(ctx, "recipe"));
                                            // Unlike lock, unlock works while the system is
                                            // stopped, so locks can be removed during a pause.
                                            boolean removed = LockedRecipes.get(server).unlock(id, server);
                                            ctx.getSource().method_9226(
                                                    () -> class_2561.method_43470(removed ? ("Unlocked " + id) : (id + " was not locked")),
                                                    true
                                            );
                                            return removed ? 1 : 0;
                                        })
                                )
                        )
        );
    }

    /**
     * Trims spaces around the greedy argument before parsing it. A null result from method_12829
     * becomes ERR_BAD_ID, so callers never receive null.
     */
    private static class_2960 parse(String raw) throws CommandSyntaxException {
        class_2960 id = class_2960.method_12829(raw.trim());
        if (id == null) throw ERR_BAD_ID.create();
        return id;
    }
}
