// Stand-in for the game's ServerPlayerEntity: a player on the server, with its connection and operator level.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    private final class_3218 world;
    private final int opLevel;

    public class_3222(class_3218 world, String name, int opLevel) {
        super(name);
        this.world = world;
        this.opLevel = opLevel;
    }

    public class_3218 method_51469() { return world; }

    @Override public void method_7353(class_2561 message, boolean overlay) { field_13987.method_14364(new class_7439(message, overlay)); }

    /** Commands this player types run with its operator level. */
    public class_2168 method_64396() {
        return new class_2168(world.method_8503(), p -> p instanceof class_12087.class_12089 level && level.level() <= opLevel,
                t -> method_7353(t, false));
    }
}
