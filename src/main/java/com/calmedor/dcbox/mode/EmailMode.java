/*
 * Carries one public userEmail field, null until assigned, with no accessors.
 */
package com.calmedor.dcbox.mode;

public class EmailMode {
    public String userEmail;
}
