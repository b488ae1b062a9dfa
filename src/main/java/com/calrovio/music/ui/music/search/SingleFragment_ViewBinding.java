/*
 * Binds the single-song fragment's result list and play-all button to views looked up by id in its
 * layout, and throws if either is missing or has another type.
 */
package com.calrovio.music.ui.music.search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseFragment_ViewBinding;

public class SingleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SingleFragment target;

  public SingleFragment_ViewBinding(SingleFragment target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131364500, "field 'recyclerView'", RecyclerView.class);
    target.ivPlayAll = Utils.findRequiredViewAsType(source, R.id.fs_single_iv_play_all, "field 'ivPlayAll'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingleFragment target = this.target;
    // unbind may run only once: the first call nulls the stored target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivPlayAll = null;

    super.unbind();
  }
}
