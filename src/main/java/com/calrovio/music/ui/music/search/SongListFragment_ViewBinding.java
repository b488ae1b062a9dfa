/*
 * Looks up the fragment's RecyclerView in the inflated view after the base binding runs, and
 * clears it on unbind.
 */
package com.calrovio.music.ui.music.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calrovio.music.base.BaseFragment_ViewBinding;

public class SongListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SongListFragment target;

  public SongListFragment_ViewBinding(SongListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131364500, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SongListFragment target = this.target;
    // A second unbind throws. The fragment's field is nulled before the base class clears its own
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
