package app.translate.sync;

import com.google.gson.Gson;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one OkHttp client and a Retrofit builder, both built once when the class loads. Callers
 * finish and build from the shared builder.
 */
public class TranslateApi {
  public static Retrofit.Builder retrofit;
  public static OkHttpClient client;

  static {
    OkHttpClient.Builder builder = new OkHttpClient.Builder(new OkHttpClient());
    TimeUnit timeUnit = TimeUnit.SECONDS;
    // Three durations are each set to 60 seconds. checkDuration throws on an invalid value, which
    // would make class loading fail.
    builder.y = Util.checkDuration("timeout", 60L, timeUnit);
    builder.z = Util.checkDuration("timeout", 60L, timeUnit);
    builder.A = Util.checkDuration("timeout", 60L, timeUnit);
    client = new OkHttpClient(builder);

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
    retrofitBuilder.baseUrl = baseUrl;
    retrofitBuilder.callFactory = Objects.requireNonNull(Objects.requireNonNull(client, "client == null"), "factory == null");
    Gson gson = new Gson();
    GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
    retrofitBuilder.converterFactories.add(Objects.requireNonNull(converterFactory, "factory == null"));
    retrofit = retrofitBuilder;
  }

}
