// Stand-in for the game's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final String name;

    protected class_1657(String name) { this.name = name; }

    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }

    /** overlay true shows the message on the action bar instead of chat. */
    public abstract void method_7353(class_2561 message, boolean overlay);
}
