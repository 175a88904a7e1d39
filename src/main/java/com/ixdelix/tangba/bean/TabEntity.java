/*
 * Tab model for the FlycoTabLayout library that supplies a title for each tab.
 */
package com.ixdelix.tangba.bean;

public class TabEntity implements com.flyco.tablayout.listener.CustomTabEntity {
    public String title;
    public TabEntity(String title){
        this.title=title;
    }
    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * 0 is not a valid Android resource id, so no icon resource is given for the selected or
     * unselected state.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
