/*
 * Holds one workout history row as four strings with setters, used as a plain carrier between the
 * database reader and list display.
 */
package com.pellerel.pushupsworkout;

/**
 * One workout history row as DBHelper reads it: id, total, date-time and duration, all text.
 */
public class SurveyBean {
    /**
     * Values stay exactly as stored text; nothing here parses or checks the total, date-time or
     * duration.
     */
    private String id, total, dttime, duration;

    public void setId(String id) {
        this.id = id;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDttime() {
        return dttime;
    }

    public void setDttime(String dttime) {
        this.dttime = dttime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
