package com.calrovio.music.ui.my;

/**
 * The profile store under the name some screens use: hands on to UserModels.UserStore.
 */
public class UserStore {
    private static final UserStore INSTANCE = new UserStore();

    public static UserStore getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's id, or null when no profile is kept. */
    public String getUserId() {
        UserModels.MyPlaylistItem user = UserModels.UserStore.get();
        return user == null ? null : user.getUserid();
    }
}
