/*
 * Holds a county's display name for address selection callbacks.
 */
package com.ixdelix.commonlibrary.widget.addressselector.bean;

public class County {
    public String name;

    public County(String name) {
        this.name = name;
    }
}
