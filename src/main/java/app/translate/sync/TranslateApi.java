package app.translate.sync;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one OkHttp client and a Retrofit builder, both built once when the class loads. Callers
 * finish and build from the shared builder.
 * getService() builds the ApiService once, on the base URL that the system property
 * "translate.base.url" names (default: the service's own URL).
 */
public class TranslateApi {
  public static Retrofit.Builder retrofit;
  public static OkHttpClient client;
  public static ApiService service;
  static String serviceUrl;

  static {
    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
    TimeUnit timeUnit = TimeUnit.SECONDS;
    // Three durations are each set to 60 seconds. checkDuration throws on an invalid value, which
    // would make class loading fail.
    builder.connectTimeout(60L, timeUnit);
    builder.readTimeout(60L, timeUnit);
    builder.writeTimeout(60L, timeUnit);
    client = builder.build();

    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    Objects.requireNonNull("https://www.googleapis.com/language/translate/v2/", "baseUrl == null");
    HttpUrl baseUrl = HttpUrl.get("https://www.googleapis.com/language/translate/v2/");
    Objects.requireNonNull(baseUrl, "baseUrl == null");
    List<String> pathSegments = baseUrl.pathSegments();
    // Retrofit resolves endpoint paths relative to the base URL, so it must end in "/". Only then
    // is the last path segment empty.
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
    retrofitBuilder.baseUrl(baseUrl);
    retrofitBuilder.client(Objects.requireNonNull(client, "client == null"));
    Gson gson = new Gson();
    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
    retrofitBuilder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
    // Callbacks of enqueued calls run on the main thread (Retrofit does so itself only when it finds Dalvik).
    retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
    retrofit = retrofitBuilder;
  }

  /** The service on the configured base URL, built on first use (and again only when the setting changes). */
  public static synchronized ApiService getService() {
    String url = System.getProperty("translate.base.url", "https://www.googleapis.com/language/translate/v2/");
    if (service == null || !url.equals(serviceUrl)) {
      service = retrofit.baseUrl(url).build().create(ApiService.class);
      serviceUrl = url;
    }
    return service;
  }

}
