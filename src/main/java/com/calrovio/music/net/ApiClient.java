/*
 * Keeps one ApiClient, created eagerly, whose apiService is built by Retrofit from HttpUtils'
 * getRetrofit4NoFilter. login posts the given field map, form-encoded, to the URL passed in, and
 * emits a BaseResponse that wraps a UserModels.User.
 */
package com.calrovio.music.net;

import com.calrovio.music.bean.BaseResponse;
import com.calrovio.music.http.HttpUtils;
import com.calrovio.music.ui.my.UserModels;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The client of the e-mail account server, which its calls address by full URL.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public final ApiService apiService = HttpUtils.getInstance().getRetrofit4NoFilter().create(ApiService.class);

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public interface ApiService {
        @POST
        @FormUrlEncoded
        Observable<BaseResponse<UserModels.User>> login(@Url String url, @FieldMap Map<String, String> fields);
    }
}
