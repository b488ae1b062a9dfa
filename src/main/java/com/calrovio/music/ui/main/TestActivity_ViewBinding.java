/*
 * Binds a TestActivity to its layout. Two text views become activity fields, and eight buttons get
 * click listeners that each call one activity method (test through test6, get, get1). The button
 * views are kept in fields so unbind can detach their listeners. unbind then nulls the text fields
 * and buttons and finally releases the base binding. The constructor must run before unbind, and
 * unbind can run only once.
 */
package com.calrovio.music.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovio.music.R;
import com.calrovio.music.base.BaseActivity_ViewBinding;

public class TestActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TestActivity target;

    /**
     * Held so unbind can remove the listener; each button field below follows the same pattern.
     */
    private View test1Button;

    private View test2Button;

    private View test3Button;

    private View test4Button;

    private View test5Button;

    private View test6Button;

    private View playlist2Button;

    private View playlist3Button;

    /**
     * target is final because the anonymous listeners below capture it to call its methods.
     */
    public TestActivity_ViewBinding(final TestActivity target, View source) {
        super(target, source);
        this.target = target;
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'resultTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
        // A missing id throws from findRequiredView, and the quoted text names the method in that
        // error. The local view is reused for each button in turn.
        View view = Utils.findRequiredView(source, R.id.btn_test1, "method 'test'");
        test1Button = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.test();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_test2, "method 'test2'");
        test2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.test2();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_test3, "method 'test3'");
        test3Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.test3();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_test4, "method 'test4'");
        test4Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.test4();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_test5, "method 'test5'");
        test5Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.test5();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_test6, "method 'test6'");
        test6Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.test6();
            }
        });
        // The btn_playlist2 button calls get, and the next button, btn_playlist3, calls get1.
        view = Utils.findRequiredView(source, R.id.btn_playlist2, "method 'get'");
        playlist2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.get();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_playlist3, "method 'get1'");
        playlist3Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.get1();
            }
        });
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        // Calling unbind twice throws here, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resultTv = null;
        target.statusTv = null;

        // Detaching each listener means later clicks no longer reach the activity.
        test1Button.setOnClickListener(null);
        test1Button = null;
        test2Button.setOnClickListener(null);
        test2Button = null;
        test3Button.setOnClickListener(null);
        test3Button = null;
        test4Button.setOnClickListener(null);
        test4Button = null;
        test5Button.setOnClickListener(null);
        test5Button = null;
        test6Button.setOnClickListener(null);
        test6Button = null;
        playlist2Button.setOnClickListener(null);
        playlist2Button = null;
        playlist3Button.setOnClickListener(null);
        playlist3Button = null;

        // The base binding is released last, after this class has cleared everything it set.
        super.unbind();
    }
}
