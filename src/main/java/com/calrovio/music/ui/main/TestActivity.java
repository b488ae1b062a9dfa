package com.calrovio.music.ui.main;

import android.widget.TextView;

import com.calrovio.music.base.BaseActivity;

/**
 * Named by its binding only; nothing starts it, and the buttons it binds do nothing.
 */
public class TestActivity extends BaseActivity {
    TextView resultTv;
    TextView statusTv;

    void test() {
    }

    void test2() {
    }

    void test3() {
    }

    void test4() {
    }

    void test5() {
    }

    void test6() {
    }

    void get() {
    }

    void get1() {
    }
}
