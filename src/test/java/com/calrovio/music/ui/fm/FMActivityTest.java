package com.calrovio.music.ui.fm;

import static com.calrovio.music.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovio.music.BackendRule;
import com.calrovio.music.R;
import com.calrovio.music.player.BoundPlayer;
import com.calrovio.music.player.MusicPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FMActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private BoundPlayer player;

    @Before
    public void start() {
        player = new BoundPlayer();
    }

    @After
    public void stop() {
        player.release();
    }

    @Test
    public void fmStationPlaysTheStreamTheBackendReturns() throws Exception {
        String stream = backend.backend.baseUrl().replace("/public/v1/", "/media/fm/3.wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(1000, 0));
        FMActivity fm = Robolectric.buildActivity(FMActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FMActivity.class).putExtra("mType", 1)).setup().get();
        RecyclerView stations = fm.findViewById(R.id.recyclerView);
        await(() -> stations.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();

        stations.getChildAt(0).performClick();
        await(() -> MusicPlayer.getCurrentMusic() != null);
        ShadowLooper.idleMainLooper();
        assertEquals(stream, MusicPlayer.getCurrentMusic().getUri());
        assertEquals("城市之声", MusicPlayer.getSongName());
        assertTrue(MusicPlayer.isPlaying());
    }
}
