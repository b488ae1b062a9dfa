package com.calrovio.music.http.api;

import com.calrovio.music.http.HttpResult;
import com.calrovio.music.http.bean.AlbumBean;
import com.calrovio.music.http.bean.AlbumSongBean;
import com.calrovio.music.http.bean.FMInfoBean;
import com.calrovio.music.http.bean.HotKeyBean;
import com.calrovio.music.http.bean.LyricBean;
import com.calrovio.music.http.bean.MVInfoBean;
import com.calrovio.music.http.bean.MVSourceBean;
import com.calrovio.music.http.bean.MusicBSBean;
import com.calrovio.music.http.bean.MusicImgBean;
import com.calrovio.music.http.bean.PlaylistInfoBean;
import com.calrovio.music.http.bean.SearchBean;
import com.calrovio.music.http.bean.SearchSyncBean;
import com.calrovio.music.http.bean.SongDetailBean;
import com.calrovio.music.http.bean.SongListBean;
import com.calrovio.music.http.bean.SongUrlBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 歌曲接口
 */
public interface SongApi {

    /**
     * 搜索接口
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param words   关键词
     * @param page    分页第几页
     * @param source  音源平台
     * @param limit   每页返回的条数歌曲
     * @return 搜索列表
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<SearchBean>> searchSongs(@Field("service") String service, @Field("token") String token, @Field("words") String words, @Field("page") int page, @Field("source") String source, @Field("limit") int limit);

    /**
     * 搜索接口
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param words   关键词
     * @param page    分页第几页
     * @param source  音源平台
     * @return 搜索列表
     */
    @POST(".")
    @FormUrlEncoded
    Call<SearchSyncBean> searchSongsSync(@Field("service") String service, @Field("token") String token, @Field("words") String words, @Field("page") int page, @Field("source") String source);

    /**
     * 获取歌曲的详细信息
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param id      歌曲的平台ID
     * @param source  音源平台
     * @return 歌曲的详细信息
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<SongDetailBean>> getSongDetail(@Field("service") String service, @Field("token") String token, @Field("id") String id, @Field("source") String source);

    /**
     * 获取真实的播放URL
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param id      歌曲的平台ID
     * @param br      音质
     * @param source  音源平台
     * @return 播放地址信息
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<SongUrlBean>> getRealUrl(@Field("service") String service, @Field("token") String token, @Field("id") String id, @Field("br") String br, @Field("source") String source);

    /**
     * 获取歌词
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param id      歌曲的平台ID
     * @param source  音源平台
     * @return 歌词
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<LyricBean>> searchLyric(@Field("service") String service, @Field("token") String token, @Field("id") String id, @Field("source") String source);

    /**
     * 获取歌单歌曲
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param id      歌单的平台ID
     * @param source  音源平台
     * @return 歌单详情
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<PlaylistInfoBean>> getPlaylistSongs(@Field("service") String service, @Field("token") String token, @Field("id") String id, @Field("source") String source);

    /**
     * 获取专辑列表
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param words   关键词
     * @param page    分页第几页
     * @param limit   一页的专辑个数
     * @param source  音源平台
     * @return 搜索专辑列表
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<AlbumBean>> searchAlbum(@Field("service") String service, @Field("token") String token, @Field("words") String words, @Field("page") int page, @Field("limit") int limit, @Field("source") String source);

    /**
     * 获取专辑歌曲
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param id      专辑的平台ID
     * @param source  音源平台
     * @return 专辑歌曲
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<AlbumSongBean>> getAlbumSongs(@Field("service") String service, @Field("token") String token, @Field("id") String id, @Field("source") String source);

    /**
     * 获取歌单列表
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param words   关键词
     * @param page    分页第几页
     * @param limit   一页的歌单个数
     * @param source  音源平台
     * @return 搜索歌单列表
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<SongListBean>> searchPlayList(@Field("service") String service, @Field("token") String token, @Field("words") String words, @Field("page") int page, @Field("limit") int limit, @Field("source") String source);

    /**
     * 获取音乐图片
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param id      平台ID
     * @param source  音源平台
     * @return 图片信息
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<MusicImgBean>> getMusicImg(@Field("service") String service, @Field("token") String token, @Field("id") String id, @Field("source") String source);


    /**
     * 获取热词
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param source  音源平台
     * @return 热词
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<HotKeyBean>> getHotWords(@Field("service") String service, @Field("token") String token, @Field("source") String source);

    /**
     * 电台获取下首歌的链接
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param id      歌曲的平台ID
     * @param source  音源平台
     * @param fmtype  电台类型
     * @return 音乐信息
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<FMInfoBean>> getFMUrl(@Field("service") String service, @Field("token") String token, @Field("id") String id, @Field("source") String source, @Field("fmtype") int fmtype);

    /**
     * 获取MV的真实URL
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param id      歌曲的平台ID
     * @param source  音源平台
     * @return MV信息
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<MVInfoBean>> getMVUrl(@Field("service") String service, @Field("token") String token, @Field("id") String id, @Field("source") String source);

    /**
     * 获取MV的真实URL
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param id      歌曲的平台ID
     * @param source  音源平台
     * @return MV信息
     */
    @POST(".")
    @FormUrlEncoded
    Call<MVSourceBean> getMVUrlSync(@Field("service") String service, @Field("token") String token, @Field("id") String id, @Field("source") String source);

    /**
     * 获取电台列表（连续听）
     *
     * @param service 请求的服务名
     * @param token   请求的token
     * @param id      歌曲的平台ID
     * @param source  音源平台
     * @param fmtype  电台类型
     * @param limit   返回歌曲的首数
     * @return 电台详情
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<MusicBSBean>> getMusicBSInfo(@Field("service") String service, @Field("token") String token, @Field("id") String id, @Field("source") String source, @Field("fmtype") int fmtype, @Field("limit") int limit);
}
