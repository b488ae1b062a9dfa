/*
 * Wraps static UserModels.UserStore calls to save, read and clear the user; instances hold no
 * state.
 */
package com.calrovio.music.ui.my;

public class UserSession {
    public UserSession() {
    }

    public void setUser(UserModels.User users) {
        UserModels.UserStore.save(users);
    }

    public UserModels.User getUser() {
        return UserModels.UserStore.get();
    }

    public void clearUser() {
        UserModels.UserStore.clear();
    }
}
