/*
 * Holds a song list's fields as plain strings, with one getter and one setter per field and no
 * other logic. No constructor is declared, so a new SongList has every field null until something
 * sets it.
 */
package com.calrovio.music.bean;

public class SongList {
    private String sheetid;
    private String sheetname;
    private String ownerid;
    private String avatar;
    private String type;
    /**
     * A string, not a boolean; callers compare its text themselves.
     */
    private String is_private;
    private String ownername;
    private String desc;
    private String dissid;
    /**
     * Kept as text although it reads like a count, so any arithmetic or sorting needs a parse and
     * a null check first.
     */
    private String listennum;
    /**
     * Stored as text too; nothing in this class checks that it holds a number.
     */
    private String score;
    private String version;
    private String source;
    private String hotrank;
    /**
     * Times here are strings in whatever form the setter was given; this class neither parses nor
     * validates them.
     */
    private String commit_time;
    /**
     * A count kept as a string, possibly null; parse it before comparing song counts, since text
     * order puts "10" before "9".
     */
    private String songcount;
    private String create_time;
    /**
     * Named with an underscore and held as text, unlike Playlist's updateDate, which is a long, so
     * moving a value between the two needs a conversion.
     */
    private String update_date;
    private String sheettype;
    /**
     * Category id as text; SongList itself does nothing with it beyond storing it.
     */
    private String cate_id;
    private String fmid;
    private String fmtype;
    /**
     * Same text-as-number rule as listennum and songcount.
     */
    private String showcount;
    private String mv_url;

    public String getSheetid() {
        return sheetid;
    }

    public void setSheetid(String sheetid) {
        this.sheetid = sheetid;
    }

    public String getSheetname() {
        return sheetname;
    }

    public void setSheetname(String sheetname) {
        this.sheetname = sheetname;
    }

    public String getOwnerid() {
        return ownerid;
    }

    public void setOwnerid(String ownerid) {
        this.ownerid = ownerid;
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

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public String getOwnername() {
        return ownername;
    }

    public void setOwnername(String ownername) {
        this.ownername = ownername;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDissid() {
        return dissid;
    }

    public void setDissid(String dissid) {
        this.dissid = dissid;
    }

    public String getListennum() {
        return listennum;
    }

    public void setListennum(String listennum) {
        this.listennum = listennum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getHotrank() {
        return hotrank;
    }

    public void setHotrank(String hotrank) {
        this.hotrank = hotrank;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public String getSongcount() {
        return songcount;
    }

    public void setSongcount(String songcount) {
        this.songcount = songcount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getSheettype() {
        return sheettype;
    }

    public void setSheettype(String sheettype) {
        this.sheettype = sheettype;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getFmid() {
        return fmid;
    }

    public void setFmid(String fmid) {
        this.fmid = fmid;
    }

    public String getFmtype() {
        return fmtype;
    }

    public void setFmtype(String fmtype) {
        this.fmtype = fmtype;
    }

    public String getShowcount() {
        return showcount;
    }

    public void setShowcount(String showcount) {
        this.showcount = showcount;
    }

    /** The address of the song list's MV, as the MV list resolves it. */
    public String getMv_url() {
        return mv_url;
    }

    /**
     * Plain setter; null is accepted and handed back unchanged by getMv_url.
     */
    public void setMv_url(String mv_url) {
        this.mv_url = mv_url;
    }
}
