/*
 * Holds two timestamp strings, a version string, update text and an app URL, plus two ints and a
 * boolean, all set and read through accessors; nothing here parses or compares them.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class AppVersion implements Serializable{
    private String createdOn;
    /**
     * Kept as int rather than boolean, so any int can be stored; unset it reads 0.
     */
    private int forced;
    /**
     * The accessors are isGp and setGp, so under JavaBeans naming the property is gp while the
     * field itself is isGp; tools that read fields and tools that read properties see different
     * names.
     */
    private boolean isGp;
    private int type;
    private String updateInfo;
    private String updatedOn;
    private String versionNum;
    private String appUrl;

    public String getAppUrl() {
        return appUrl;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getForced() {
        return forced;
    }

    public int getType() {
        return type;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public boolean isGp() {
        return isGp;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setForced(int forced) {
        this.forced = forced;
    }

    public void setGp(boolean gp) {
        isGp = gp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
