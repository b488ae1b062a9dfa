package com.calrovio.music.http.bean;

import java.util.List;

public class MVInfoBean {
    private List<MvlistBean> mvlist;

    public List<MvlistBean> getMvlist() {
        return mvlist;
    }

    public void setMvlist(List<MvlistBean> mvlist) {
        this.mvlist = mvlist;
    }

    public static class MvlistBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
