/*
 * Groups song lists under one category, given by catename, id and type, with the lists themselves
 * in list. Each entry subclasses SongList and adds nothing, so it reads the same fields that
 * SongList declares and can be passed anywhere a SongList is accepted.
 */
package com.calrovio.music.http.bean;

import com.calrovio.music.bean.SongList;

import java.util.List;

public class RecommendSonglistBean {
    private String catename;
    private String id;
    private String type;
    private List<ListBean> list;

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** A song list of the category, with SongList's fields. */
    public static class ListBean extends SongList {
    }
}
