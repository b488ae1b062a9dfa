/*
 * Binds EditActivity's mEditText to the edit_content view on construction and clears it on unbind,
 * which throws if called a second time.
 */
package com.calrovio.music.ui.zone;

import android.view.View;
import android.widget.EditText;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity_ViewBinding;

public class EditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditActivity target;

  public EditActivity_ViewBinding(EditActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    // The base binding is cleared after this class's own field.
    super.unbind();
  }
}
