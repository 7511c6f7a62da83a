// Stand-in for Minecraft's ClickableWidget (class_339): a labelled widget that can be hidden.
package net.minecraft;

public abstract class class_339 implements class_364 {
    private class_2561 message;
    private class_7919 tooltip;
    public boolean field_22764 = true;

    protected class_339(class_2561 message) { this.message = message; }

    public class_2561 getMessage() { return message; }

    public void method_25355(class_2561 message) { this.message = message; }

    public void setTooltip(class_7919 tooltip) { this.tooltip = tooltip; }

    public abstract void onClick();
}
