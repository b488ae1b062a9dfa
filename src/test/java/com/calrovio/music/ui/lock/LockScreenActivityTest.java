package com.calrovio.music.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calrovio.music.R;
import com.calrovio.music.player.BoundPlayer;
import com.calrovio.music.player.MusicPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {
    private final BoundPlayer player = new BoundPlayer("a", "b");

    @After
    public void release() {
        player.release();
    }

    @Test
    public void showsThePlayingSongAndControlsIt() {
        player.playFrom(0);
        LockScreenActivity lock = Robolectric.setupActivity(LockScreenActivity.class);
        assertEquals("Song a", ((TextView) lock.findViewById(R.id.tv_song_name)).getText().toString());
        assertEquals("Singer a", ((TextView) lock.findViewById(R.id.tv_singer_name)).getText().toString());

        lock.findViewById(R.id.iv_play).performClick();
        assertFalse(MusicPlayer.isPlaying());

        lock.findViewById(R.id.iv_next).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(MusicPlayer.isPlaying());
        assertEquals("Song b", ((TextView) lock.findViewById(R.id.tv_song_name)).getText().toString());
    }
}
