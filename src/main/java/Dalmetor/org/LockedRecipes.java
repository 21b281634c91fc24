/*
 * Per-world saved state for the lock system, fetched from the overworld's persistent storage
 * through get(). It holds the set of locked recipe ids, one LockMeta per id, and a started flag
 * that gates both lock and isLocked. Each successful change calls method_80, and changes to the
 * lock contents also push the full list to every online player. The static EXEMPT set, rebuilt
 * from config by refreshExempt, is consulted only by isLocked, so exempt ids can sit in the set
 * without taking effect.
 */
package Dalmetor.org;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import net.minecraft.class_10741;
import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

public class LockedRecipes extends class_18 {
    public static final String FILE_ID = "craftlock_locked_recipes";

    /**
     * Recipes that can never be locked.
     * Default to blaze powder & eye of ender (lowercase ids).
     */
    public static volatile Set<class_2960> EXEMPT = Set.of(
            class_2960.method_60655("minecraft", "blaze_powder"),
            class_2960.method_60655("minecraft", "ender_eye")
    );

    /**
     * Swaps EXEMPT for a new unmodifiable set in one assignment. Ids that fail to parse are
     * dropped, so an empty or all-invalid config list leaves nothing exempt and the defaults above
     * no longer apply.
     */
    public static void refreshExempt() {
        EXEMPT = CraftlockConfig.get().exemptRecipes.stream()
                .map(class_2960::method_12829)
                .filter(Objects::nonNull)
                .collect(Collectors.toUnmodifiableSet());
    }

    /**
     * Keys are held weakly, so an entry disappears once its key is no longer referenced elsewhere;
     * all access goes through the synchronized wrapper.
     */
    public static final Map<Object, Match> LAST_MATCHED =
            Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Each field has a fallback when it is missing: an absent "locked" or "metadata" gives an
     * empty list and an absent "started" gives false, so partial files still load.
     */
    public static final Codec<LockedRecipes> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_2960.field_25139.listOf().fieldOf("locked").orElse(List.of())
                            .forGetter(state -> List.copyOf(state.locked)),
                    LockMeta.CODEC.listOf().fieldOf("metadata").orElse(List.of())
                            .forGetter(state -> List.copyOf(state.metadata.values())),
                    Codec.BOOL.fieldOf("started").orElse(false)
                            .forGetter(state -> state.started)
            ).apply(instance, (lockedIds, metaList, isStarted) -> {
                LockedRecipes state = new LockedRecipes();
                state.locked.addAll(lockedIds);
                // Metadata is keyed by its own id. A later entry with the same id overwrites an
                // earlier one, and entries are not checked against the locked list.
                for (LockMeta meta : metaList) {
                    state.metadata.put(meta.id(), meta);
                }
                state.started = isStarted;
                return state;
            })
    );

    public static final class_10741<LockedRecipes> TYPE =
            new class_10741<>(FILE_ID, LockedRecipes::new, LockedRecipes.CODEC, null);

    /**
     * lock, unlock and clearAll keep locked and metadata in step; an id can lack metadata only
     * when the loaded data lacked it.
     */
    private final Set<class_2960> locked = new HashSet<>();
    private final Map<class_2960, LockMeta> metadata = new HashMap<>();

    /** Whether the lock system is running. Starts STOPPED by default. */
    private boolean started = false;

    public boolean isStarted() { return started; }

    /** Start the system (does not broadcast the lock list). */
    public boolean start(MinecraftServer server) {
        // Returns false without saving when the system is already running; the start command
        // relies on this to skip the title.
        if (started) return false;
        started = true;
        method_80();
        return true;
    }

    /** Stop the system (locks remain but are ignored until started). */
    public boolean stop(MinecraftServer server) {
        if (!started) return false;
        started = false;
        method_80();
        return true;
    }

    /**
     * The state is stored only on the overworld, so every dimension shares one lock list.
     */
    public static LockedRecipes get(MinecraftServer server) {
        class_3218 overworld = server.method_30002();
        return overworld.method_17983().method_17924(TYPE);
    }

    /** Central lock check that respects exempt set. Always false when stopped. */
    public boolean isLocked(class_2960 id) {
        // The stopped check comes first, so nothing is reported as locked during a pause; the
        // exempt check then overrides membership in the set.
        if (!started) return false;
        if (EXEMPT.contains(id)) return false; // exempt always allowed
        return locked.contains(id);
    }

    /**
     * Read-only but live: the view reflects later changes to locked.
     */
    public Set<class_2960> view() { return Collections.unmodifiableSet(locked); }

    public Collection<LockMeta> viewMetadata() {
        return Collections.unmodifiableCollection(metadata.values());
    }

    public LockMeta getMeta(class_2960 id) {
        return metadata.get(id);
    }

    public boolean lock(class_2960 id, MinecraftServer server) {
        return lock(id, server, "Server");
    }

    public boolean lock(class_2960 id, MinecraftServer server, String crafter) {
        // A stopped system rejects new locks, while unlock and clearAll still work.
        if (!started) return false; // ignore when stopped
        // add returns false for a duplicate, so locking an id again keeps its original metadata
        // and sends nothing.
        if (locked.add(id)) {
            // The method_8532 value is divided by 24000 with integer division; a value of 50000,
            // for example, gives day 2.
            long day = server.method_30002().method_8532() / 24000L;
            metadata.put(id, new LockMeta(id, crafter, day));
            method_80();
            broadcast(server);
            return true;
        }
        return false;
    }

    public boolean unlock(class_2960 id, MinecraftServer server) {
        if (locked.remove(id)) {
            metadata.remove(id);
            method_80();
            broadcast(server);
            return true;
        }
        return false;
    }

    public int clearAll(MinecraftServer server) {
        // The size is read before clearing so that it can be returned.
        int n = locked.size();
        if (n > 0) {
            locked.clear();
            metadata.clear();
            method_80();
            broadcast(server);
        }
        return n;
    }

    private void broadcast(MinecraftServer server) {
        // Every player is sent the full list and metadata, not only the change; sendLockListTo
        // copies both into lists, so later edits do not alter the packet.
        for (class_3222 p : server.method_3760().method_14571()) {
            CraftlockNet.sendLockListTo(p, locked, metadata.values());
        }
    }

    /** Matched recipe entry and its result stack. */
    public static final class Match {
        /**
         * Pairs a recipe entry with its result stack; LAST_MATCHED stores these as its values.
         */
        public final class_8786<?> recipe;
        public final class_1799 result;

        public Match(class_8786<?> recipe, class_1799 result) {
            this.recipe = recipe;
            this.result = result;
        }
    }
}
