package com.calrovio.music.ui.zone;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovio.music.base.BaseActivity;

/**
 * A post of the zone with its comments: the members its binding fills and calls.
 */
public class CommentActivity extends BaseActivity {
    CardView id_cardview;
    TextView user_name;
    ImageView user_logo;
    TextView content_text;
    TextView comment_num;
    TextView love_num;
    TextView item_comment_time;
    Button send_comment;
    Button item_love;
    EditText mEditText;
    RecyclerView mRecyclerView;

    void tonear() {
    }

    void send() {
    }

    void love() {
    }
}
