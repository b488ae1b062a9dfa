/*
 * Binds the activity's RecyclerView and side bar by id, on top of the base activity's bindings,
 * and clears them on unbind.
 */
package com.calrovio.music.ui.artist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.solart.wave.WaveSideBarView;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity_ViewBinding;

public class ArtistListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArtistListActivity target;

  public ArtistListActivity_ViewBinding(ArtistListActivity target, View source) {
    // The base bindings are set first here, and unbind below releases them last, after this
    // class's own fields.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.wsbv, "field 'mSideBar'", WaveSideBarView.class);
  }

  @Override
  public void unbind() {
    ArtistListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSideBar = null;

    super.unbind();
  }
}
