// Stand-in for the game's InvalidIdentifierException.
package net.minecraft;

public class class_151 extends RuntimeException {
    public class_151(String message) { super(message); }
}
