/*
 * A local-search model that keeps the listener it was created with.
 */
package com.calrovio.music.ui.music.search

class HotKeyModel( private val mListener: LocalSearchContract.LocalSearchModelContract.OnLocalSearchListener) : LocalSearchContract.LocalSearchModelContract {

}
