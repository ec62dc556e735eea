/*
 * Has getters but no setters, so outside code cannot assign code or msg directly.
 */
package com.melretia.artsigntk.entry;

/**
 * The answer of appuser/saveEmergentPerson.
 */
public class SosPhoneEntry {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
