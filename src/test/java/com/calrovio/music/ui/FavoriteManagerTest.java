package com.calrovio.music.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.calrovio.backend.Backend;
import com.calrovio.music.R;
import com.calrovio.music.bean.Music;
import com.calrovio.music.event.FavoriteChangedEvent;
import com.calrovio.music.http.HttpResultFunc;
import com.calrovio.music.http.HttpUtils;
import com.calrovio.music.http.api.LoginApi;
import com.calrovio.music.http.api.SheetApi;
import com.calrovio.music.http.bean.LoginBean;
import com.calrovio.music.http.bean.SheetBean;
import com.calrovio.music.util.UserManager;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class FavoriteManagerTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(0);
        System.setProperty("calrovio.api", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("calrovio.api");
    }

    private static Music song() {
        Music music = new Music();
        music.setMid("m4");
        music.setTitle("Morning Light");
        music.setType("tencent");
        return music;
    }

    @Test
    public void favouriteGoesToTheFavouritesSheetAndBack() throws Exception {
        LoginApi login = HttpUtils.getInstance().getRetrofit().create(LoginApi.class);
        String seq = login.getVerCode("VerifyCode.SendVcode", "YOUR_APP_KEY", "13800000000", 1)
                .map(new HttpResultFunc<>()).blockingFirst().getVer_seq();
        LoginBean account = login.login("User.LoginCode", "YOUR_APP_KEY", "13800000000", seq,
                backend.sentCode("13800000000"), "", "android").map(new HttpResultFunc<>()).blockingFirst();
        UserManager.getInstance().saveUserInfo(new Gson().toJson(account));
        SheetApi sheets = HttpUtils.getInstance().getRetrofit().create(SheetApi.class);
        SheetBean favourites = sheets.getSheetList("Sheet.Sheetlist", account.getToken(), 1, UserManager.getInstance().getUserId(), 0, 0, 0, 20)
                .map(new HttpResultFunc<>()).blockingFirst().get(0);
        assertEquals("默认收藏", favourites.getSheetname());
        SPUtils.getInstance("settings").put("sheetId", favourites.getSheetid());
        IntSupplier songsInSheet = () -> sheets.getOfficialDetail("Sheet.Detail", account.getToken(), favourites.getSheetid())
                .map(new HttpResultFunc<>()).blockingFirst().getSonglist().size();

        FavoriteManager.addFavorite(song());
        await(() -> songsInSheet.getAsInt() == 1);
        assertEquals("m4", sheets.getOfficialDetail("Sheet.Detail", account.getToken(), favourites.getSheetid())
                .map(new HttpResultFunc<>()).blockingFirst().getSonglist().get(0).getSongmid());
        assertNotNull(EventBus.getDefault().removeStickyEvent(FavoriteChangedEvent.class));

        FavoriteManager.removeFavorite(song());
        await(() -> songsInSheet.getAsInt() == 0);
        assertEquals(0, songsInSheet.getAsInt());
    }

    @Test
    public void heartLooksUpTheSongItIsGivenNotThePlayingOne() {
        ImageView heart = new ImageView(RuntimeEnvironment.getApplication());
        FavoriteManager.INSTANCE.collectMusic(heart, song());
        assertEquals(R.drawable.item_favorite_love, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }
}
