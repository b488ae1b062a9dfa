package com.calrovio.music.util;

/**
 * The signed-in account under the name some screens use: the same as UserManager.
 */
public class UserUtils {
    public static UserManager getInstance() {
        return UserManager.getInstance();
    }
}
