/*
 * Serializable bean for one recommended entry: a name, a position, an id, an image string, and
 * link content with an int link type. It has only the implicit no-argument constructor, so
 * instances start empty and are filled through the setters; unset strings read back as null and
 * unset ints as 0.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class Recommend implements Serializable{
    private String advertisingName;
    private int advertisingPosition;
    private int id;
    private String image;
    private String linkContent;
    /**
     * This class neither checks nor interprets any value of linkType.
     */
    private int linkType;

    public String getAdvertisingName() {
        return advertisingName;
    }

    public int getAdvertisingPosition() {
        return advertisingPosition;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setAdvertisingName(String advertisingName) {
        this.advertisingName = advertisingName;
    }

    public void setAdvertisingPosition(int advertisingPosition) {
        this.advertisingPosition = advertisingPosition;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
}
