/*
 * Shared listener for the lock screen's favorite button: checking adds the playing track through
 * FavoriteManager, unchecking removes it, and either way a sticky FavoriteChangeEvent with the new
 * state is posted.
 */
package com.calrovio.music.ui.lock

import android.view.View
import com.calrovio.music.player.MusicPlayerService
import com.calrovio.music.event.FavoriteChangeEvent
import com.calrovio.music.ui.FavoriteManager
import com.sackcentury.shinebuttonlib.ShineButton
import org.greenrobot.eventbus.EventBus

object FavoriteToggleListener : ShineButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: View, checked: Boolean) {
        if (checked) {
            val music = MusicPlayerService.getInstance().mPlayingMusic
            FavoriteManager.addFavorite(music)
            // Sticky, so subscribers that register later still get the latest state.
            EventBus.getDefault().postSticky(FavoriteChangeEvent(true))
        } else {
            val music = MusicPlayerService.getInstance().mPlayingMusic
            FavoriteManager.removeFavorite(music)
            EventBus.getDefault().postSticky(FavoriteChangeEvent(false))
        }
    }
}
