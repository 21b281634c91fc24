package Dalmetor.org.client;

import Dalmetor.org.LockMeta;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;

/**
 * Client-side cache populated by {@code CraftlockNet.LockListPayload}.
 *
 * Each field is replaced by an immutable snapshot, so readers never see a
 * half-updated collection.
 */
public final class ClientLockedRecipes {

    /**
     * Static holder only; never instantiated.
     */
    private ClientLockedRecipes() {}

    // volatile reference swap = visibility without locks
    private static volatile Set<class_2960> locked = Collections.emptySet();
    private static volatile Map<class_2960, LockMeta> metadata = Collections.emptyMap();

    /**
     * Both snapshots are swapped separately, so a reader between the two writes can see the new
     * locked set with the old metadata. Duplicate ids in incomingMeta keep the last one.
     */
    public static void replace(Collection<class_2960> incoming, Collection<LockMeta> incomingMeta) {
        // Build new snapshots and swap them in.
        locked = Set.copyOf(incoming);
        Map<class_2960, LockMeta> m = new HashMap<>();
        for (LockMeta lm : incomingMeta) m.put(lm.id(), lm);
        // Map.copyOf rejects null keys or values; a LockMeta with a null id throws after locked
        // was already replaced.
        metadata = Map.copyOf(m);
    }

    /** True if this id is locked on the connected server. */
    public static boolean isLocked(class_2960 id) {
        return locked.contains(id);
    }

    /** Metadata for the locked id, or null if there is none. */
    public static LockMeta getMeta(class_2960 id) {
        return metadata.get(id);
    }

    /** Snapshot of the current locked set. Unmodifiable. */
    public static Set<class_2960> view() {
        return locked;
    }
}
