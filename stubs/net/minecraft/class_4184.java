// Stand-in for Minecraft's Camera (class_4184): the entity it follows.
package net.minecraft;

public class class_4184 {
    private class_1297 focusedEntity;

    public class_1297 method_19331() { return focusedEntity; }
}
