package com.calrovio.music.http.api;

import com.calrovio.music.bean.SongList;
import com.calrovio.music.db.table.SongBook;
import com.calrovio.music.http.HttpResult;
import com.calrovio.music.http.bean.OfficialSheetDetailBean;
import com.calrovio.music.http.bean.RecommendSonglistBean;
import com.calrovio.music.http.bean.SheetBean;
import com.calrovio.music.http.bean.SheetDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 歌单接口
 */
public interface SheetApi {
    /**
     * 创建歌单
     *
     * @param service   请求的服务
     * @param token     请求凭证
     * @param sheetname 歌单的名字
     * @return 请求结果
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<Object>> createSheet(@Field("service") String service, @Field("token") String token, @Field("sheetname") String sheetname);

    /**
     * 删除歌单
     *
     * @param service 请求的服务
     * @param token   请求凭证
     * @param sheetid 歌单ID
     * @return 删除结果
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<Object>> deletePlaylist(@Field("service") String service, @Field("token") String token, @Field("sheetid") int sheetid);

    /**
     * 添加歌曲到歌单
     *
     * @param service  请求的服务
     * @param token    请求凭证
     * @param sheetid  歌单ID
     * @param songmids 歌曲ID
     * @return 添加结果
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<Object>> addFav(@Field("service") String service, @Field("token") String token, @Field("sheetid") int sheetid, @Field("songmids") String songmids);

    /**
     * 根据分类获取歌单列表
     *
     * @param service 请求的服务
     * @param token   请求凭证
     * @param page    分页
     * @param cateId  分类ID
     * @param limit   每页的条数
     * @return 返回的歌单列表
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<List<SongList>>> getSheetListByCate(@Field("service") String service, @Field("token") String token, @Field("page") int page, @Field("cate_id") int cateId, @Field("limit") int limit);

    /**
     * 从歌单中删除歌曲
     *
     * @param service  请求的服务
     * @param token    请求凭证
     * @param sheetid  歌单ID
     * @param songMids 歌曲ID
     * @return 删除的结果
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<Object>> cancelFav(@Field("service") String service, @Field("token") String token, @Field("sheetid") int sheetid, @Field("song_mid") String songMids);

    /**
     * 获取歌单列表
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<List<SheetBean>>> getSheetList(@Field("service") String service, @Field("token") String token, @Field("page") int page, @Field("userid") int userid, @Field("type") int type, @Field("cateId") int cateId, @Field("sortId") int sortId, @Field("limit") int limit);

    /**
     * 获取歌单源列表
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<List<SongBook>>> getSourceList(@Field("service") String service, @Field("token") String token);

    /**
     * 获取歌单详情
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<SheetDetailBean>> getSheetDetail(@Field("service") String service, @Field("token") String token, @Field("sheetid") String sheetid);


    /**
     * 更新歌单的相关信息
     *
     * @param service    请求的服务
     * @param token      请求鉴权
     * @param sheetid    歌单ID
     * @param sheetDesc  歌单描述
     * @param isPrivate  是否私密
     * @param sheetCover 歌单封面
     * @param sheetname  歌单名
     * @param hotRank    是否设为热门歌单
     * @param songMids   歌曲ID
     * @return 更新结果
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<Object>> updateSheetInfo(@Field("service") String service, @Field("token") String token, @Field("sheetid") int sheetid, @Field("desc") String sheetDesc, @Field("is_private") int isPrivate, @Field("avatar") String sheetCover, @Field("sheetname") String sheetname, @Field("hotrank") int hotRank, @Field("songmids") String songMids);

    /**
     * 获取推荐歌单列表
     *
     * @param service 请求的服务
     * @param token   请求凭证
     * @param page    当前页数
     * @param limit   每页的条数
     * @param tid     类型
     * @return 返回的歌单列表
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<List<RecommendSonglistBean>>> getHostPageData(@Field("service") String service, @Field("token") String token, @Field("page") int page, @Field("limit") int limit, @Field("type") int tid);

    /**
     * 获取官方歌单详情
     *
     * @param service 请求的服务
     * @param token   请求鉴权
     * @param sheetid 歌单ID
     * @return 官方歌单详情
     */
    @POST(".")
    @FormUrlEncoded
    Observable<HttpResult<OfficialSheetDetailBean>> getOfficialDetail(@Field("service") String service, @Field("token") String token, @Field("sheetid") String sheetid);
}
