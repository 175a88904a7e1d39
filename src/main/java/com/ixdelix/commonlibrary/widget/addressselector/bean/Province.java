/*
 * Holds a province's display name for address selection callbacks.
 */
package com.ixdelix.commonlibrary.widget.addressselector.bean;

public class Province {
    public String name;

    public Province(String name) {
        this.name = name;
    }
}
