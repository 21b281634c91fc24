// Stand-in for the game's Registry.
package net.minecraft;

public interface class_2378<T> {
    class_2960 method_10221(T value);
    class_6880<T> method_47983(T value);

    @SuppressWarnings("unchecked")
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        ((class_2370<V>) registry).add(id, value);
        return value;
    }
}
