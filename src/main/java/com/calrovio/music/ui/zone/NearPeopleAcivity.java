/*
 * Holds only view fields, a text for each user detail, a CircleImageView avatar, a RecyclerView
 * and a CardView; the class assigns none of them and adds no behaviour to BaseActivity.
 */
package com.calrovio.music.ui.zone;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovio.music.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A nearby user's page: the members its binding fills.
 */
public class NearPeopleAcivity extends BaseActivity {
    TextView user_name;
    CircleImageView user_logo;
    TextView user_email;
    TextView user_phone;
    TextView user_nick;
    TextView user_secret_num;
    RecyclerView mRecyclerView;
    CardView info_card;
}
