/*
 * Describes one banner: the image to show, a type string, two ids (posterid and sheetid) and a
 * display name; all five are strings and stay null when their key is absent.
 */
package com.calrovio.music.http.bean;

public class BannerBean {
    private String image_url;
    /**
     * Compared as text; nothing here restricts its values.
     */
    private String type;
    private String posterid;
    private String sheetid;
    private String name;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPosterid() {
        return posterid;
    }

    public void setPosterid(String posterid) {
        this.posterid = posterid;
    }

    public String getSheetid() {
        return sheetid;
    }

    public void setSheetid(String sheetid) {
        this.sheetid = sheetid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
