/*
 * Wires PlaylistDetailFragment's list, toolbar, album art and floating action button to views
 * found under the given root. It also routes button clicks to onPlayAll. unbind nulls every field
 * and removes the click listener.
 */
package com.calrovio.music.ui.music.playlist;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseFragment_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PlaylistDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PlaylistDetailFragment target;

  /**
   * Kept so unbind can detach the listener from the same button.
   */
  private View fabView;

  public PlaylistDetailFragment_ViewBinding(final PlaylistDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131364500, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131365101, "field 'mToolbar'", Toolbar.class);
    target.album_art = Utils.findRequiredViewAsType(source, 2131361937, "field 'album_art'", ImageView.class);
    // The button is looked up untyped first, so the same view can be cast into mFab and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onPlayAll'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener drops clicks that arrive too close together, so one tap triggers
    // onPlayAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAll();
      }
    });
  }

  @Override
  public void unbind() {
    PlaylistDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.album_art = null;
    target.mFab = null;

    // The listener is cleared first so the button no longer holds a callback that references the
    // cleared target.
    fabView.setOnClickListener(null);
    fabView = null;

    super.unbind();
  }
}
