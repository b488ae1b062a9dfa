package com.calrovio.music.http.api;

import com.calrovio.music.http.bean.QiniuResult;
import com.calrovio.music.http.bean.QiniuToken;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 七牛接口
 */
public interface QiniuApi {
    /**
     * 获取token
     */
    @POST(".")
    @FormUrlEncoded
    Observable<QiniuToken> getToken(@Field("service") String service, @Field("token") String token);

    /**
     * 获取上传的token
     */
    @GET("upload_key")
    Call<QiniuResult> getTokenSync(@Query("bucket") String bucket, @Query("type") String type, @Query("ext") String ext);
}
