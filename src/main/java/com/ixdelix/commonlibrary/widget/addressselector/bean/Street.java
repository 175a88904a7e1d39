/*
 * Holds a street name; AddressSelector always passes null for this level.
 */
package com.ixdelix.commonlibrary.widget.addressselector.bean;

public class Street {
    public String name;

    public Street(String name) {
        this.name = name;
    }
}
