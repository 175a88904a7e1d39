package com.ixdelix.tangba.bean;

public class TabEntity implements com.flyco.tablayout.a.a {
    public String title;
    public TabEntity(String title){
        this.title=title;
    }
    @Override
    public String b() {
        return title;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public int c() {
        return 0;
    }
}
