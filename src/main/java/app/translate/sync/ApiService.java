package app.translate.sync;

import app.translate.ui.response.TranslationResponse;
import java.util.Map;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The v2 translate call: GET on the base URL with q, source, target, format (and key) as query parameters. */
public interface ApiService {
    @GET(".")
    Call<TranslationResponse> translate(@QueryMap Map<String, String> query);
}
