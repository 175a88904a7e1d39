/*
 * Plain holder for two int counters, numOfLeftToday and numOfLeftAll, with no base class.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach;

public class CoachConsultCountBean {
    public int numOfLeftToday;
    public int numOfLeftAll;
}
