// Stand-in for the game's SoundEvents (the sounds the mod plays).
package net.minecraft;

import java.util.Optional;

public class class_3417 {
    public static final class_3414 field_26980 = register("block.amethyst_block.chime").comp_349();
    public static final class_6880.class_6883<class_3414> field_14793 = register("block.note_block.bell");
    public static final class_3414 field_15008 = register("entity.villager.no").comp_349();

    private static class_6880.class_6883<class_3414> register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        return ((class_2370<class_3414>) class_7923.field_41172).add(id, new class_3414(id, Optional.empty()));
    }
}
