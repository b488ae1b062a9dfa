package com.calrovio.music.ui.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.audiofx.Equalizer;

import com.bullhead.equalizer.EqualizerFragment;
import com.calrovio.music.R;
import com.calrovio.music.player.BoundPlayer;
import com.calrovio.music.player.MusicPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class EqualizerActivityTest {
    private final BoundPlayer player = new BoundPlayer("a");

    @After
    public void release() {
        player.release();
    }

    @Test
    public void equalizerWorksOnThePlayersAudioSession() throws Exception {
        player.playFrom(0);
        EqualizerActivity activity = Robolectric.setupActivity(EqualizerActivity.class);

        EqualizerFragment fragment = (EqualizerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flEqualizer);
        Field session = EqualizerFragment.class.getDeclaredField("audioSessionId");
        session.setAccessible(true);
        assertEquals(MusicPlayer.getAudioSessionId(), session.getInt(fragment));
        Field equalizer = EqualizerFragment.class.getDeclaredField("equalizer");
        equalizer.setAccessible(true);
        assertTrue(((Equalizer) equalizer.get(fragment)).getEnabled());
    }
}
