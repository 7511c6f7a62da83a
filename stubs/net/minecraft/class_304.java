// Stand-in for Minecraft's KeyBinding (class_304): counts the presses of its key.
package net.minecraft;

public class class_304 {
    private final int code;
    private int timesPressed;

    /**
     * The translation key, type and category are ignored here.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) { this.code = code; }

    public int getCode() { return code; }

    public void press() { timesPressed++; }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
