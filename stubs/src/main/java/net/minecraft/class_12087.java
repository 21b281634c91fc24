// Stand-in for the game's Permission.
package net.minecraft;

public interface class_12087 {
    /** An operator level permission. */
    record class_12089(int level) implements class_12087 {
    }
}
