/*
 * Binds the album fragment's list field to a RecyclerView looked up by id in the given layout, and
 * throws if that view is missing or has another type. unbind clears the field, and a second call
 * throws because the first one nulls the stored target.
 */
package com.calrovio.music.ui.music.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calrovio.music.base.BaseFragment_ViewBinding;

public class AlbumFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AlbumFragment target;

  public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131364500, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
