package com.calrovio.music.ui.main;

import static com.calrovio.music.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.calrovio.music.BackendRule;
import com.calrovio.music.R;
import com.calrovio.music.ui.music.discover.MusicHallFragment;
import com.calrovio.music.ui.music.local.fragment.MyFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        return null;
    }

    @Test
    public void theMainScreenShowsTheUsersPlaylistsAndStopsTheHallAtTheActivationPrompt() throws Exception {
        backend.signIn("13800000000");
        SPUtils.getInstance("settings").put("tokenEnable", true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        MyFragment my = page(main, MyFragment.class);
        RecyclerView playlists = my.getView().findViewById(R.id.playlistRcv);
        await(() -> playlists.getAdapter().getItemCount() == 1);
        assertEquals(1, playlists.getAdapter().getItemCount());

        MusicHallFragment hall = page(main, MusicHallFragment.class);
        await(() -> hall.getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.text_active), hall.getView().findViewById(R.id.ll_empty).getTag());
    }

    @Test
    public void aPlaylistCreatedWithThePlusAppearsInTheUsersPlaylists() throws Exception {
        backend.signIn("13800000000");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        MyFragment my = page(main, MyFragment.class);
        RecyclerView playlists = my.getView().findViewById(R.id.playlistRcv);
        await(() -> playlists.getAdapter().getItemCount() == 1);

        my.getView().findViewById(R.id.playlistAddIv).performClick();
        ShadowLooper.idleMainLooper();
        MaterialDialog create = (MaterialDialog) ShadowDialog.getLatestDialog();
        create.getInputEditText().setText("跑步");
        create.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> playlists.getAdapter().getItemCount() == 2);
        assertEquals(2, playlists.getAdapter().getItemCount());
    }

    @Test
    public void theDrawerSwitchesKeepTheirState() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        NavigationView drawer = controller.get().findViewById(R.id.nav_view);
        ((SwitchCompat) drawer.getMenu().findItem(R.id.nav_menu_dataman).getActionView()).setChecked(true);
        assertTrue(SPUtils.getInstance("settings").getBoolean("dataman", false));
        controller.pause().stop().destroy();

        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        NavigationView drawerAgain = again.findViewById(R.id.nav_view);
        assertTrue(((SwitchCompat) drawerAgain.getMenu().findItem(R.id.nav_menu_dataman).getActionView()).isChecked());
    }
}
