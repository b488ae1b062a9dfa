/*
 * Shows an equalizer screen by hosting a library equalizer fragment that is bound to the music
 * player's audio session and uses a fixed accent colour.
 */
package com.calrovio.music.ui.equalizer

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calrovio.music.R
import com.calrovio.music.player.MusicPlayer
import com.bullhead.equalizer.EqualizerFragment

class EqualizerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equalizer)

        // The fragment's effects act on this session, so it has to be the player's current session
        // for the sliders to change what is heard.
        val audioSessionId = MusicPlayer.getAudioSessionId()

        val equalizerFragment = EqualizerFragment.newBuilder()
                .setAccentColor(Color.parseColor("#4caf50"))
                .setAudioSessionId(audioSessionId)
                .build()

        supportFragmentManager.beginTransaction()
                .replace(R.id.flEqualizer, equalizerFragment as Fragment)
                .commit()

    }
}
