/*
 * Screen with one text box for writing content, prefilled from the "content" intent extra. Its
 * options menu closes the screen through the home item. The send item checks the trimmed text and
 * the stored user id and then passes both to sendComment.
 */
package com.calrovio.music.ui.zone;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity;
import com.calrovio.music.ui.my.UserModels.UserStore;
import com.calrovio.music.util.ToastUtils;

public class EditActivity extends BaseActivity {

  String userId;
  String content;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_edit;
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void initData() {
    content = getIntent().getStringExtra("content");
    // An absent or empty extra leaves the box as it is.
    if(!TextUtils.isEmpty(content)){
      mEditText.setText("" + content);
    }
  }
  @BindView(R.id.edit_content)
  EditText mEditText;

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_edit, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      case R.id.menu_send:
        // Trimming first means text made only of spaces counts as empty and shows a toast instead
        // of sending.
        content = mEditText.getText().toString().trim();
        if(content.length()==0||content==null){
          ToastUtils.showToast(this,"不能发送空");
         return true;
        }
        // The user id is read from UserStore at send time, so a login made while this screen is
        // open is seen here.
        userId = UserStore.getUserId();
        if(userId==null||userId.length()== 0){
          ToastUtils.showToast(this,"请登录");
          return true;
        }

        sendComment(userId,content);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  private void sendComment(String loginId,String content) {
  }
}
