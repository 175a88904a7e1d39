/*
 * One day's step record, a date code and a step count, both strings; equals and hashCode identify
 * it by the date code alone.
 */
package com.ixdelix.remmberstepmodule.bean;

public class LogsBean {
    private String dateCode;
    private String stepNumber;

    @Override
    public boolean equals(Object o) {
        if (this==o){
            return true;
        }
        if (o==null||LogsBean.class!=o.getClass()){
            return false;
        }
        LogsBean otherLogsBean= (LogsBean) o;
        // stepNumber is ignored, so two logs for the same dateCode with different counts are equal
        // and a HashSet keeps just one; two null dateCodes are also equal.
        return dateCode!=null ?dateCode.equals(otherLogsBean.dateCode):otherLogsBean.dateCode==null;
    }


    @Override
    public int hashCode() {
        return dateCode!=null?dateCode.hashCode():0;
    }

    public String getDateCode() {
        return dateCode;
    }

    public String getStepNumber() {
        return stepNumber;
    }

    public void setDateCode(String dateCode) {
        this.dateCode = dateCode;
    }

    public void setStepNumber(String stepNumber) {
        this.stepNumber = stepNumber;
    }

    @Override
    public String toString() {
        return "LogsBean:{" +
                "stepNumber='" + stepNumber + '\'' +
                ", dateCode='" + dateCode + '\'' +
                '}';
    }
}
