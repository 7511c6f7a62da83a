// Stand-in for Minecraft's DoorBlock (class_2323): facing, half, hinge and open.
package net.minecraft;

public class class_2323 extends class_2248 {
    public static final class_2753 field_10938 = new class_2753("facing");
    public static final class_2754<class_2756> field_10946 = new class_2754<>("half");
    public static final class_2754<class_2750> field_10941 = new class_2754<>("hinge");
    public static final class_2746 field_10945 = new class_2746("open");

    public class_2323(String id) {
        super(id);
        // The door state has no powered property here, unlike the game's door.
        defaultState = defaultState.method_11657(field_10938, class_2350.field_11043).method_11657(field_10946, class_2756.field_12607)
                .method_11657(field_10941, class_2750.field_12588).method_11657(field_10945, false);
    }
}
