// Stand-in for the game's PlaySoundS2CPacket.
package net.minecraft;

public class class_2767 implements class_2596<Object> {
    public final class_6880<class_3414> sound;
    public final class_3419 category;
    public final float volume, pitch;

    /**
     * Position and seed are dropped; the game's packet keeps them.
     */
    public class_2767(class_6880<class_3414> sound, class_3419 category, double x, double y, double z, float volume, float pitch, long seed) {
        this.sound = sound;
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
    }
}
