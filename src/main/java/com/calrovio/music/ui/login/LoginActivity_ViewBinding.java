/*
 * Finds LoginActivity's five views by id in the given root view, puts them into its fields, and
 * clears those fields on unbind. The base binding is set up first and torn down last.
 */
package com.calrovio.music.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout that lacks
    // one of these views fails at bind time.
    target.etPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    target.tvGetVerCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_get_active_code, "field 'tvGetVerCode'", Button.class);
    target.btnLogin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.ivBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind works only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before super.unbind() so the activity keeps no view references afterwards.
    target.etPhone = null;
    target.etVerCode = null;
    target.tvGetVerCode = null;
    target.btnLogin = null;
    target.ivBack = null;

    super.unbind();
  }
}
