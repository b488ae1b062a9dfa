package com.calrovio.music.api

import com.calrovio.music.ui.my.UserModels
import com.calrovio.music.util.UserManager
import com.google.gson.JsonObject
import com.google.gson.Gson
import io.reactivex.Observable

/**
 * The signed-in user's data.
 */
object UserRepository {
    /** The signed-in user's profile (id, name, avatar) as the sign-in stored it. */
    fun getUserInfo(): Observable<UserModels.User?> = Observable.fromCallable {
        val user = UserManager.getInstance()
        val json = JsonObject()
        json.addProperty("userid", user.userId.toString())
        json.addProperty("nickname", user.nickname2)
        json.addProperty("avatar", user.avatar2)
        Gson().fromJson(json, UserModels.User::class.java)
    }
}
