/*
 * Mutable style holder for a size, a nullable colour, a progress value and an enabled flag;
 * progress starts at 0 and enabled starts false.
 */
package com.ixdelix.peripheral.wristbandmodule.baseview;

public class ColorStyle {
    private float size;
    /**
     * A boxed Integer, so it stays null when the no-argument constructor is used.
     */
    private Integer color;
    private float progress;
    private boolean enabled;

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public ColorStyle(float size, Integer color) {
        this.size = size;
        this.color = color;
        this.progress = 0;
    }

    public float getSize() {
        return size;
    }

    public Integer getColor() {
        return color;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Leaves size 0, color null, progress 0 and enabled false until the setters are called.
     */
    public ColorStyle() {
    }
}
