// Stand-in for the game's PermissionSource.
package net.minecraft;

public interface class_12097 {
    class_12096 method_75037();
}
