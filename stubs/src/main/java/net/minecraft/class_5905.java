// Stand-in for the game's TitleFadeS2CPacket.
package net.minecraft;

public class class_5905 implements class_2596<Object> {
    public final int fadeIn, stay, fadeOut;

    public class_5905(int fadeIn, int stay, int fadeOut) {
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }
}
