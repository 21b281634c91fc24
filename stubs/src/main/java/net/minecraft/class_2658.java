// Stand-in for the game's CustomPayloadS2CPacket; it carries the payload as the bytes its codec wrote.
package net.minecraft;

public record class_2658(class_8710.class_9154<?> id, byte[] data) implements class_2596<Object> {
}
