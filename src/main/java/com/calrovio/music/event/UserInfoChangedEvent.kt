package com.calrovio.music.event

import com.calrovio.music.ui.my.UserModels

/**
 * The signed-in state and the user's profile; user is null when none was loaded.
 */
class UserInfoChangedEvent(val isLoggedIn: Boolean, val user: UserModels.User?)
