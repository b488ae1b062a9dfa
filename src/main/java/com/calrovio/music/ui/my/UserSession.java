package com.calrovio.music.ui.my;

public class UserSession {
    public UserSession() {
    }

    public void setUser(UserModels.MyPlaylistItem users) {
        UserModels.UserStore.save(users);
    }

    public UserModels.MyPlaylistItem getUser() {
        return UserModels.UserStore.get();
    }

    public void clearUser() {
        UserModels.UserStore.clear();
    }
}
