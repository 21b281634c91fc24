// Stand-in for the game's Entity.
package net.minecraft;

public abstract class class_1297 {
    private final class_5819 random = new java.util.Random()::nextLong;

    /**
     * Position is fixed at 0, 64, 0 here.
     */
    public double method_23317() { return 0; }
    public double method_23318() { return 64; }
    public double method_23321() { return 0; }
    public class_5819 method_59922() { return random; }
    public abstract class_2561 method_5477();
}
