/*
 * Fills the image and name views of a SourceListAdapter row holder from the row view, and clears
 * them on unbind.
 */
package com.calrovio.music.ui.music.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovio.music.R;

public class SourceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SourceListAdapter.ViewHolder target;

  public SourceListAdapter$ViewHolder_ViewBinding(SourceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or of another type, so a row layout
    // lacking either view fails here rather than later.
    target.ivSource = Utils.findRequiredViewAsType(source, 2131363659, "field 'ivSource'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SourceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSource = null;
    target.tvName = null;
  }
}
