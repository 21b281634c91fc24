// Stand-in for the game's PermissionPredicate.
package net.minecraft;

public interface class_12096 {
    class_12096 field_63207 = permission -> false;
    class_12096 field_63208 = permission -> true;

    boolean hasPermission(class_12087 permission);
}
