// Stand-in for the game's DefaultPermissions.
package net.minecraft;

public class class_12099 {
    public static final class_12087 field_63210 = new class_12087.class_12089(2);
}
