/*
 * Bundles a log creation string, a nickname and an int sex code, all set by the constructor and
 * left as public fields.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

public class HealthLogDetailEventBean {

    public String logcreated;
    public String nick;
    public int sex;

    public HealthLogDetailEventBean(String logcreated, String nick, int sex) {
        this.logcreated = logcreated;
        this.nick = nick;
        this.sex = sex;
    }

}
