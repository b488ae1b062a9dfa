/*
 * Contracts for the hot-keyword screen: the view receives a list of keywords to show, and the
 * model's listener is called back with the keywords it has loaded.
 */
package com.calrovio.music.ui.music.search

import com.calrovio.music.base.BaseContract
import com.calrovio.music.http.bean.HotKeyBean

interface HotKeyContract{
    interface HotKeyView: BaseContract.BaseView{
        fun showHotKeys(list:List<HotKeyBean.ListBean>)

    }
    interface HotKeyPresenterContract:BaseContract.BasePresenterContract{

    }
    interface HotKeyModelContract {
        interface OnHotKeyListener {
            fun onHotKeysLoaded(list:List<HotKeyBean.ListBean>)
        }
    }
}
