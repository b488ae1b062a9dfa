package com.calrovio.music.http.bean;

import java.util.List;

/**
 * An MV's addresses, in the same items as MVSourceBean's.
 */
public class MVInfoBean {
    private List<MVSourceBean.DataBean.MvlistBean> mvlist;

    public List<MVSourceBean.DataBean.MvlistBean> getMvlist() {
        return mvlist;
    }
}
