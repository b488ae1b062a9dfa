/*
 * Binds the row's video player and three text views by resource id when a RecyclerItemNormalHolder
 * is created, and clears all four on unbind.
 */
package com.calrovio.music.ui.mv;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovio.music.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class RecyclerItemNormalHolder_ViewBinding implements Unbinder {
  private RecyclerItemNormalHolder target;

  public RecyclerItemNormalHolder_ViewBinding(RecyclerItemNormalHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the view or the view has another type.
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", StandardGSYVideoPlayer.class);
    target.tvSheetName = Utils.findRequiredViewAsType(source, R.id.tv_sheet_name, "field 'tvSheetName'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerItemNormalHolder target = this.target;
    // Unbind may run only once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsyVideoPlayer = null;
    target.tvSheetName = null;
    target.tvOwnerName = null;
    target.tvPlayCount = null;
  }
}
