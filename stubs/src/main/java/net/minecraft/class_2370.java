// Stand-in for the game's SimpleRegistry: ids and entries of registered values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
    private final Map<T, class_2960> ids = new HashMap<>();
    private final Map<T, class_6880.class_6883<T>> entries = new HashMap<>();

    class_6880.class_6883<T> add(class_2960 id, T value) {
        // A value registered twice just gets its id replaced here; the game's registry rejects
        // duplicates.
        ids.put(value, id);
        return entries.computeIfAbsent(value, class_6880.class_6883::new);
    }

    @Override public class_2960 method_10221(T value) { return ids.get(value); }
    @Override public class_6880<T> method_47983(T value) { return entries.get(value); }
}
