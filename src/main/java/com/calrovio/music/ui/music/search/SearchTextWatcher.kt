/*
 * TextWatcher attached to the search field in SearchNewActivity.bindListeners; its three callbacks
 * have empty bodies, so edits trigger nothing here.
 */
package com.calrovio.music.ui.music.search

import android.text.Editable

class SearchTextWatcher : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
