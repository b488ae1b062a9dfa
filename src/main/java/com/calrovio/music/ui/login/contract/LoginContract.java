/*
 * Declares the login screen's roles. The view is driven by the presenter with messages, a
 * countdown and the two outcomes. The presenter contract is empty. The model sends code and login
 * requests and reports back through its nested callback.
 */
package com.calrovio.music.ui.login.contract;

import com.calrovio.music.base.BaseContract;

public interface LoginContract {

    interface LoginView extends BaseContract.BaseView {

        void showToast(String msg);

        void showWarningToast(String msg);

        void showCountDown(String msg);

        void onTokenExpired();

        void onLoginSuccess();
    }

    interface LoginPresenterContract extends BaseContract.BasePresenterContract {


    }

    interface LoginModel {

        void requestVerCode(String phoneNumber);

        void login(String phone, String verCode, String verSeq, String referencedId);

        interface LoginModelCallback {

            void onMessage(String msg);

            void onError(String msg);

            void onVerSeqReceived(String verSeq);

            void onActivationRequired();

            void onLoginSucceeded();
        }

    }

}
