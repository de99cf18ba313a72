package com.EvveZa.common;

import com.EvveZa.model.DaynamicNewsModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The news API. The map's entries go out as the request's parameters.
 */
public interface ApiInterface {
    @GET("GetDynamicNews")
    Call<DaynamicNewsModel> GetDynamicNews(@QueryMap Map<String, String> params);
}
