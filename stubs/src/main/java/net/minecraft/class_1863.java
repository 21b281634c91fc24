// Stand-in for the game's ServerRecipeManager: finds registered recipes by type and input.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_1863 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    /** Host helper: adds a recipe, as a data pack would. */
    public void add(class_8786<?> recipe) { recipes.add(recipe); }

    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> List<class_8786<T>> matches(class_3956<T> type, I input, class_1937 world) {
        return recipes.stream()
                .filter(r -> r.comp_1933().method_17716() == type && ((T) r.comp_1933()).method_8115(input, world))
                .map(r -> (class_8786<T>) r).toList();
    }

    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        return matches(type, input, world).stream().findFirst();
    }
}
