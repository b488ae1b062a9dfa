package com.calrovio.music.ui.my;

import com.calrovio.music.util.UserManager;

/**
 * The profile store under the name some screens use: hands on to UserModels.UserStore.
 */
public class UserStore {
    private static final UserStore INSTANCE = new UserStore();

    public static UserStore getInstance() {
        return INSTANCE;
    }

    /** Signed in: the app keeps a token. */
    public static boolean isLoggedIn() {
        return !UserManager.getInstance().isNotLoggedIn();
    }

    /** A profile of the signed-in user is kept. */
    public static boolean hasUserData() {
        return UserModels.UserStore.get() != null;
    }

    /** The signed-in user's id, or null when no profile is kept. */
    public String getUserId() {
        UserModels.User user = UserModels.UserStore.get();
        return user == null ? null : user.getUserid();
    }
}
