// Stand-in for the game's GameMessageS2CPacket.
package net.minecraft;

public record class_7439(class_2561 content, boolean overlay) implements class_2596<Object> {
}
