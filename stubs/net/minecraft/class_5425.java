// Stand-in for Minecraft's ServerWorldAccess (class_5425).
package net.minecraft;

public interface class_5425 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
}
