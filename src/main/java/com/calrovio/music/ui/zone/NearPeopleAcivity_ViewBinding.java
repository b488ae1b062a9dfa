/*
 * Fills the eight view fields of NearPeopleAcivity from the given root by id and type on
 * construction. On unbind it nulls them and then unbinds the base binding. It sets no listeners,
 * so nothing else needs undoing.
 */
package com.calrovio.music.ui.zone;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class NearPeopleAcivity_ViewBinding extends BaseActivity_ViewBinding {
  private NearPeopleAcivity target;

  /**
   * Each lookup throws if its id is missing or the view is not of the stated type, so the layout
   * must contain all eight.
   */
  public NearPeopleAcivity_ViewBinding(NearPeopleAcivity target, View source) {
    super(target, source);

    this.target = target;

    target.user_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    // user_logo must be a CircleImageView here, unlike the ImageView bound to the same id in
    // CommentActivity.
    target.user_logo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", CircleImageView.class);
    target.user_email = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", TextView.class);
    target.user_phone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.user_nick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'user_nick'", TextView.class);
    target.user_secret_num = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_secret_num, "field 'user_secret_num'", TextView.class);
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.info_card = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.info_card, "field 'info_card'", CardView.class);
  }

  @Override
  public void unbind() {
    NearPeopleAcivity target = this.target;
    // A null target means unbind has already run, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name = null;
    target.user_logo = null;
    target.user_email = null;
    target.user_phone = null;
    target.user_nick = null;
    target.user_secret_num = null;
    target.mRecyclerView = null;
    target.info_card = null;

    super.unbind();
  }
}
