/*
 * Assigns LoveFragment's RecyclerView and Toolbar fields from views found by id under the given
 * root, and nulls them again in unbind.
 */
package com.calrovio.music.ui.music.playlist;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calrovio.music.base.BaseFragment_ViewBinding;

public class LoveFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoveFragment target;

  public LoveFragment_ViewBinding(LoveFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is absent or has a different type, so a layout
    // missing either view fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131364500, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131365101, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LoveFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;

    super.unbind();
  }
}
