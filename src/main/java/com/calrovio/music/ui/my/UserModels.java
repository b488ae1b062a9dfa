package com.calrovio.music.ui.my;

import com.blankj.utilcode.util.SPUtils;
import com.calrovio.music.util.UserManager;
import com.google.gson.Gson;

/**
 * The signed-in user's profile and the store that keeps it.
 */
public class UserModels {

    /** The user's profile. */
    public static class User {
        private String userid;
        private String nickname;
        private String avatar;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /** Keeps the profile, as JSON in the "user_profile" preferences. */
    public static class UserStore {
        private static SPUtils store() {
            return SPUtils.getInstance("user_profile");
        }

        public static void save(User user) {
            store().put("user", new Gson().toJson(user));
        }

        public static User get() {
            return new Gson().fromJson(store().getString("user", null), User.class);
        }

        /** Signed in: the app keeps a token. */
        public static boolean isLogin() {
            return !UserManager.getInstance().isNotLoggedIn();
        }

        /** A profile of the signed-in user is kept. */
        public static boolean hasUserInfo() {
            return get() != null;
        }

        public static User getUserInfo() {
            return get();
        }

        /** The signed-in user's id, or null when no profile is kept. */
        public static String getUserId() {
            User user = get();
            return user == null ? null : user.getUserid();
        }

        public static void clear() {
            store().clear();
        }
    }
}
