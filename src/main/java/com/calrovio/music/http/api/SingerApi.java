package com.calrovio.music.http.api;

import com.calrovio.music.db.table.Singer;
import com.calrovio.music.http.HttpResult;
import com.calrovio.music.http.bean.SingerCategory;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 歌手接口
 */
public interface SingerApi {
    /**
     * 获取歌手列表
     *
     * @param service 请求的服务
     * @param token   请求凭证
     * @param index   字母索引
     * @param sex     性别
     * @param genre   流派
     * @param area    歌手的地区
     * @param page    页数
     * @param limit   每页数量
     * @return 歌手列表
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<List<Singer>>> getSingerList(@Field("service") String service, @Field("token") String token, @Field("index") int index, @Field("sex") int sex, @Field("genre") int genre, @Field("area") int area, @Field("page") int page, @Field("limit") int limit);

    /**
     * 获取歌手列表分类信息
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<SingerCategory>> getSingerCategory(@Field("service") String service, @Field("token") String token);
}
