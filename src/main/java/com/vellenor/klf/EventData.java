/*
 * Holds one row as three mutable strings with no constructor arguments, so each field stays null
 * until its setter runs.
 */
package com.vellenor.klf;

/**
 * One CSV row of a schedule or of the speaker list: time (column 0), special guest (column 1)
 * and guest (column 2).
 */
public class EventData {
    /**
     * Stored as the raw column text; nothing here parses, trims or validates it.
     */
    private String time;
    private String specialGuest;
    private String guest;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSpecialGuest() {
        return specialGuest;
    }

    public void setSpecialGuest(String specialGuest) {
        this.specialGuest = specialGuest;
    }

    public String getGuest() {
        return guest;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }
}
