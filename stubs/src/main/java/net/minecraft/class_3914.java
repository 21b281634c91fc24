// Stand-in for the game's ScreenHandlerContext.
package net.minecraft;

public interface class_3914 {
}
