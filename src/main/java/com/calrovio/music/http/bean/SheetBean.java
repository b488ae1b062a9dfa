/*
 * A mutable holder for one sheet's data: sixteen private String fields, each with a getter that
 * returns it and a setter that stores the given value as is. Nothing checks, trims or converts the
 * values, and no field is derived from another, so any field left unset stays null.
 */
package com.calrovio.music.http.bean;

public class SheetBean {
    private String sheetid;
    private String dissid;
    private String sheetname;
    /**
     * Counts are kept as text like every other field here, so a caller that needs a number must
     * parse it and handle null or non-numeric text itself.
     */
    private String songcount;
    /**
     * Both times are plain strings as well; this class fixes no format and never compares or
     * orders them.
     */
    private String commit_time;
    private String create_time;
    private String desc;
    private String score;
    private String avatar;
    private String type;
    private String source;
    /**
     * listennum, showcount and hotrank are text too, so sorting them as strings puts "9" after
     * "10".
     */
    private String listennum;
    private String showcount;
    private String sheettype;
    /**
     * A flag held as a String rather than a boolean, so its value is whatever text was set; its
     * accessors keep the underscore, as in getIs_private.
     */
    private String is_private;
    private String hotrank;

    public String getSheetid() {
        return sheetid;
    }

    public void setSheetid(String sheetid) {
        this.sheetid = sheetid;
    }

    public String getDissid() {
        return dissid;
    }

    public void setDissid(String dissid) {
        this.dissid = dissid;
    }

    public String getSheetname() {
        return sheetname;
    }

    public void setSheetname(String sheetname) {
        this.sheetname = sheetname;
    }

    public String getSongcount() {
        return songcount;
    }

    public void setSongcount(String songcount) {
        this.songcount = songcount;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getListennum() {
        return listennum;
    }

    public void setListennum(String listennum) {
        this.listennum = listennum;
    }

    public String getShowcount() {
        return showcount;
    }

    public void setShowcount(String showcount) {
        this.showcount = showcount;
    }

    public String getSheettype() {
        return sheettype;
    }

    public void setSheettype(String sheettype) {
        this.sheettype = sheettype;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public String getHotrank() {
        return hotrank;
    }

    public void setHotrank(String hotrank) {
        this.hotrank = hotrank;
    }
}
