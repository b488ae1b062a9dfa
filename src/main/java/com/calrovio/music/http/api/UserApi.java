package com.calrovio.music.http.api;

import com.calrovio.music.http.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * 用户更新接口
     *
     * @param service  请求的服务
     * @param token    用户token
     * @param avatar   用户头像
     * @param nickname 用户昵称
     * @return 更新的结果
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<Object>> updateUserInfo(@Field("service") String service, @Field("token") String token, @Field("avatar") String avatar, @Field("nickname") String nickname);
}
