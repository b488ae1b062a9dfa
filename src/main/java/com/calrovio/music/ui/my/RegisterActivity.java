/*
 * Declares the views its binding fills and the two methods it calls; exit closes the screen with
 * finish.
 */
package com.calrovio.music.ui.my;

import android.widget.Button;
import android.widget.ProgressBar;

import com.calrovio.music.base.BaseActivity;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The e-mail registration screen: the members its binding fills and calls.
 */
public class RegisterActivity extends BaseActivity {
    /**
     * This is the getbase library's FloatingActionButton, not the Material one, so the bound view
     * must be of that class.
     */
    FloatingActionButton fab;
    TextInputLayout emailWrapper;
    TextInputLayout passWordWrapper;
    TextInputLayout userNameWrapper;
    ProgressBar progressBar;
    Button publish;

    void exit() {
        finish();
    }

    void publish() {
    }
}
