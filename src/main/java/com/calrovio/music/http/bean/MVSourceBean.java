/*
 * Wraps an MV answer as code plus data, where data holds a list of entries that each carry one
 * url. MVInfoBean reuses the inner entry class, so changing MvlistBean changes what both responses
 * can read.
 */
package com.calrovio.music.http.bean;

import java.util.List;

public class MVSourceBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MvlistBean> mvlist;

        public List<MvlistBean> getMvlist() {
            return mvlist;
        }

        public void setMvlist(List<MvlistBean> mvlist) {
            this.mvlist = mvlist;
        }

        public static class MvlistBean {
            /**
             * Null when the entry has no url key.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
