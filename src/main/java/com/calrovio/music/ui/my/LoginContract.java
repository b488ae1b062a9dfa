/*
 * Login screen contract: the view shows either a loaded user or an error message string.
 */
package com.calrovio.music.ui.my;

import com.calrovio.music.base.BaseContract;

public interface LoginContract {

    interface Presenter extends BaseContract.BasePresenterContract {

    }

    interface View2 extends BaseContract.BaseView {
        void showUser(UserModels.User item);

        void showError(String s);
    }
}
