/*
 * Builds the header from UserManager in initViews and fills the sheet list when the presenter
 * answers loadPlaylists through showPlaylists. Deleting a sheet goes to the presenter, and
 * showPlaylistDeleted then reloads the whole list. The activity implements the listeners of
 * LogoutDialog and AvatarPickerDialog. onEditNick asks for a new nickname and gives the trimmed
 * text to presenter.updateUserInfo, which reports back through showInfoUpdated. onLogout clears
 * the user, announces it and closes the page.
 */
package com.calrovio.music.ui.my;

import android.content.Intent;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity;
import com.calrovio.music.base.BaseActivityBinder;
import com.calrovio.music.bean.Playlist;
import com.calrovio.music.event.LogoutEvent;
import com.calrovio.music.image.ImageLoader;
import com.calrovio.music.ui.music.playlist.PlaylistDetailActivity;
import com.calrovio.music.ui.user.AvatarPickerDialog;
import com.calrovio.music.ui.user.LogoutDialog;
import com.calrovio.music.ui.user.contract.UserContract;
import com.calrovio.music.ui.user.presenter.UserPresenterImpl;
import com.calrovio.music.util.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The signed-in user's page: avatar, nickname and phone, the user's sheets (a sheet can be deleted),
 * editing the nickname and signing out through LogoutDialog, choosing an avatar picture.
 */
public class UserCenterActivity extends BaseActivity<UserPresenterImpl> implements UserContract.UserView,
        LogoutDialog.IListener, AvatarPickerDialog.IListener {

    CircleImageView header_img;
    TextView nick;
    TextView user_name;
    TextView email;
    TextView phone;
    CardView logout;

    /**
     * This is only the adapter's starting data. After setNewData in showPlaylists, the adapter
     * holds the presenter's list instead, so rows must be read through sheetAdapter.getItem, as
     * the click handlers do.
     */
    private final List<Playlist> playlists = new ArrayList<>();
    private final BaseQuickAdapter<Playlist, BaseViewHolder> sheetAdapter =
            new BaseQuickAdapter<Playlist, BaseViewHolder>(R.layout.item_user_sheet, playlists) {
                @Override
                protected void convert(BaseViewHolder helper, Playlist item) {
                    helper.setText(R.id.tv_sheet_name, item.getName());
                    // The count is followed by "首", e.g. a total of 12 shows as "12首".
                    helper.setText(R.id.tv_sheet_count, item.getTotal() + "首");
                    // Routes taps on the delete icon to the item-child click listener set in
                    // initViews.
                    helper.addOnClickListener(R.id.iv_sheet_delete);
                }
            };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initInjector() {
        // initViews and loadData both use presenter, so it has to be bound here first.
        BaseActivityBinder.bindField(this, new UserPresenterImpl());
    }

    @Override
    protected String parseIntent() {
        return getString(R.string.user_center);
    }

    @Override
    protected void initViews() {
        UserManager user = UserManager.getInstance();
        nick.setText(user.getNickname2());
        // Converted to text because TextView.setText has an int overload that treats its argument
        // as a resource id.
        user_name.setText(String.valueOf(user.getUserId()));
        phone.setText(user.getPhone());
        ImageLoader.with(this).load(user.getAvatar2()).into(header_img);
        RecyclerView sheets = findViewById(R.id.rv_sheets);
        sheets.setLayoutManager(new LinearLayoutManager(this));
        sheets.setAdapter(sheetAdapter);
        // Only the request goes out here; the row stays until showPlaylistDeleted reloads the
        // list.
        sheetAdapter.setOnItemChildClickListener((adapter, view, position) ->
                presenter.deletePlaylist(sheetAdapter.getItem(position).getPid()));
        // A sheet opens its detail screen, where the user's own sheet ("0") is shared and edited.
        // The sheet list tells nothing of sharing, so the screen starts from unshared.
        sheetAdapter.setOnItemClickListener((adapter, view, position) -> {
            Playlist sheet = sheetAdapter.getItem(position);
            // The whole Playlist travels in the intent extra, so the detail screen gets the row's
            // own object, not a lookup key.
            startActivity(new Intent(this, PlaylistDetailActivity.class).putExtra("playlist", sheet)
                    .putExtra("playlist_type", 0).putExtra("sheet_type", sheet.getSheetType()).putExtra("is_share", "0"));
        });
    }

    @Override
    protected void loadData() {
        presenter.loadPlaylists();
    }

    void updateHeader(View view) {
        AvatarPickerDialog.Companion.getNewInstance().show(getSupportFragmentManager());
    }

    void logout() {
        LogoutDialog.Companion.newInstance().show(getSupportFragmentManager());
    }

    @Override
    public void onEditNick() {
        // The field is prefilled with the current nickname, and the result is trimmed before
        // sending, e.g. " Tom " becomes "Tom".
        new MaterialDialog.Builder(this)
                .title(R.string.edit_nickname)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(getString(R.string.edit_nickname), UserManager.getInstance().getNickname2(),
                        (dialog, input) -> presenter.updateUserInfo(input.toString().trim()))
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .show();
    }

    @Override
    public void onLogout() {
        // The user is cleared before the event is posted. Posting it sticky lets subscribers that
        // register later, such as screens resumed after this one closes, still receive it.
        UserManager.getInstance().logout();
        EventBus.getDefault().postSticky(new LogoutEvent());
        finish();
    }

    @Override
    public void onGallerySelected() {
        startActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Override
    public void onCameraSelected() {
        startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    @Override
    public void showInfoUpdated(String nickname) {
        // Only the label changes here; the header's other fields keep what initViews set.
        nick.setText(nickname);
    }

    @Override
    public void showPlaylists(List<Playlist> list) {
        sheetAdapter.setNewData(list);
    }

    @Override
    public void showPlaylistDeleted() {
        // Fetches the list again instead of removing the row locally, so the rows show the
        // backend's list after the delete.
        presenter.loadPlaylists();
    }
}
