package com.calrovio.music.ui.equalizer

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calrovio.music.R
import com.calrovio.music.player.MusicPlayer
import com.bullhead.equalizer.a_2

class EqualizerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equalizer)

        // Read once here; the fragment below receives this value and is not told if the player
        // later opens a new session.
        val audioSessionId = MusicPlayer.audioSessionId

        // Color.parseColor throws IllegalArgumentException if this string is not a valid colour.
        val equalizerFragment = a_2.b()
                .b(Color.parseColor("#4caf50"))
                .a(audioSessionId)
                .a()

        supportFragmentManager.a()
                .b(R.id.flEqualizer, equalizerFragment as Fragment)
                .c()

    }
}
