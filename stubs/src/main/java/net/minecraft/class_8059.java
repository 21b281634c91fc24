// Stand-in for the game's SmithingRecipe.
package net.minecraft;

public interface class_8059 extends class_1860<class_9697> {
    @Override default class_3956<class_8059> method_17716() { return class_3956.field_25388; }
}
