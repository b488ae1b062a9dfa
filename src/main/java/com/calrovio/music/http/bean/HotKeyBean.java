/*
 * A bean holding a list of ListBean entries, each carrying a single string k; plain getters and
 * setters read and replace both.
 */
package com.calrovio.music.http.bean;

import java.util.List;

public class HotKeyBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String k;

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }
    }
}
