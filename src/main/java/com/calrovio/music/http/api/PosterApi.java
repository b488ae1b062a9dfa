package com.calrovio.music.http.api;

import com.calrovio.music.http.HttpResult;
import com.calrovio.music.http.bean.BannerBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 海报相关接口
 */
public interface PosterApi {
    /**
     * 获取banner数据
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<List<BannerBean>>> getBannerList(@Field("service") String service, @Field("token") String token);
}
