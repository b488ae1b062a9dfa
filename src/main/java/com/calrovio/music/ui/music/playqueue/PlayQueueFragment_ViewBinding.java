/*
 * Binds the play-queue fragment's list and toolbar fields to views looked up by id in the inflated
 * layout, and releases them on unbind. Each lookup throws if the view is missing or has another
 * type, so the layout must contain both views before this constructor runs.
 */
package com.calrovio.music.ui.music.playqueue;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseFragment_ViewBinding;

public class PlayQueueFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PlayQueueFragment target;

  public PlayQueueFragment_ViewBinding(PlayQueueFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131364500, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PlayQueueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;

    super.unbind();
  }
}
