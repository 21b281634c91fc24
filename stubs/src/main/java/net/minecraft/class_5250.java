// Stand-in for the game's MutableText: a literal or translated part, its formatting and the parts after it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.impl.Knot;

public final class class_5250 implements class_2561 {
    private final String literal, key;
    private final Object[] args;
    public final List<class_124> formatting = new ArrayList<>();
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        formatting.addAll(List.of(formattings));
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.formatting.addAll(formatting);
        copy.siblings.addAll(siblings);
        return copy;
    }

    /** Translated keys render from the loaded language files, falling back to the key. */
    @Override public String getString() {
        // String.format throws on a malformed pattern; the game's translatable text shows the raw
        // translation instead.
        StringBuilder s = new StringBuilder(key == null ? literal : String.format(Knot.LANGUAGE.getOrDefault(key, key), args));
        siblings.forEach(t -> s.append(t.getString()));
        return s.toString();
    }

    @Override public String toString() { return getString(); }
}
