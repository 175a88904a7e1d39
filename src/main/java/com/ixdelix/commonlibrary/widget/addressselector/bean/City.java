/*
 * Holds a city's display name for address selection callbacks.
 */
package com.ixdelix.commonlibrary.widget.addressselector.bean;

public class City {
    public String name;

    public City(String name) {
        this.name = name;
    }
}
