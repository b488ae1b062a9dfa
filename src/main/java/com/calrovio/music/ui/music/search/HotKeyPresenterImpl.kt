/*
 * Hot-keyword presenter. loadHotKeys asks its own HotKeyModelImpl to fetch the keywords; the model
 * then calls onHotKeysLoaded on this presenter, which passes the list on to the attached view.
 */
package com.calrovio.music.ui.music.search

import com.calrovio.music.base.BasePresenter
import com.calrovio.music.http.bean.HotKeyBean

class HotKeyPresenterImpl:BasePresenter<HotKeyContract.HotKeyView>(), HotKeyContract.HotKeyModelContract.OnHotKeyListener,
    HotKeyContract.HotKeyPresenterContract {
    private val model = HotKeyModelImpl(this)
    override fun onHotKeysLoaded(list: List<HotKeyBean.ListBean>) {
        view.showHotKeys(list)
    }

    fun loadHotKeys(){
        model.requestHotKeys()
    }
}
