/*
 * Connects CommentActivity's view fields to the views under a layout root and routes clicks on the
 * card, send button and love button to tonear, send and love. The constructor fills every field
 * and sets the listeners. unbind undoes both and then calls the base binding's unbind, so an
 * instance binds one activity once.
 */
package com.calrovio.music.ui.zone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity_ViewBinding;

public class CommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that has already been
   * cleared.
   */
  private CommentActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View cardviewView;
  private View sendCommentView;
  private View loveView;

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error message.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.id_cardview, "field 'id_cardview' and method 'tonear'");
    target.id_cardview = butterknife.internal.Utils.castView(view, R.id.id_cardview, "field 'id_cardview'", CardView.class);
    cardviewView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled on the main thread, so a quick double tap calls tonear once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tonear();
      }
    });
    target.user_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_logo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
    target.content_text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", TextView.class);
    // Field names differ from ids here: comment_num and love_num are bound to item_comment_num and
    // item_love_num.
    target.comment_num = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_comment_num, "field 'comment_num'", TextView.class);
    target.love_num = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_love_num, "field 'love_num'", TextView.class);
    target.item_comment_time = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_comment_time, "field 'item_comment_time'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.send_comment, "field 'send_comment' and method 'send'");
    target.send_comment = butterknife.internal.Utils.castView(view, R.id.send_comment, "field 'send_comment'", Button.class);
    sendCommentView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.item_love, "field 'item_love' and method 'love'");
    target.item_love = butterknife.internal.Utils.castView(view, R.id.item_love, "field 'item_love'", Button.class);
    loveView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.love();
      }
    });
    target.mEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEditText'", EditText.class);
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_cardview = null;
    target.user_name = null;
    target.user_logo = null;
    target.content_text = null;
    target.comment_num = null;
    target.love_num = null;
    target.item_comment_time = null;
    target.send_comment = null;
    target.item_love = null;
    target.mEditText = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners, which capture target.
    cardviewView.setOnClickListener(null);
    cardviewView = null;
    sendCommentView.setOnClickListener(null);
    sendCommentView = null;
    loveView.setOnClickListener(null);
    loveView = null;

    // The base binding is unbound last, after this class's own fields.
    super.unbind();
  }
}
