/*
 * Holds the details of an app update: version name and numeric code, date, description, an MD5
 * string, a download address and a force flag. Each field is read and written through a plain
 * getter and setter, with no checking.
 */
package com.calrovio.music.http.bean;

public class UpdateInfoBean {
    private String versionName;
    private String date;
    private String description;
    /**
     * The accessors keep the all-capital name, as getMD5 and setMD5.
     */
    private String MD5;
    private String downLoadURL;
    /**
     * Unset, versionCode reads 0 and force reads false, while the String fields read null.
     */
    private int versionCode;
    private boolean force;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public String getDownLoadURL() {
        return downLoadURL;
    }

    public void setDownLoadURL(String downLoadURL) {
        this.downLoadURL = downLoadURL;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
