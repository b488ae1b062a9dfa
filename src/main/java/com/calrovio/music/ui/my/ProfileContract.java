/*
 * Profile screen contract: the view shows a coded result, shows a toast and dismisses a dialog.
 */
package com.calrovio.music.ui.my;

import com.calrovio.music.base.BaseContract;

public interface ProfileContract {

    interface Presenter extends BaseContract.BasePresenterContract {
    }

    interface View2 extends BaseContract.BaseView {
        void showResult(int code, String msg);

        void showToast(String msg);

        void dismissDialog();
    }
}
