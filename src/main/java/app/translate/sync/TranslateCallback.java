package app.translate.sync;

import callbacks.SearchCallback;
import app.translate.ui.response.ErrorDetail;
import app.translate.ui.response.ErrorResponse;
import app.translate.ui.response.TranslationData;
import app.translate.ui.response.TranslationResponse;
import app.translate.ui.response.TranslationResult;
import com.google.gson.Gson;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Retrofit callback that forwards either the translations or the server's error message to the
 * listener.
 */
public final class TranslateCallback implements Callback<TranslationResponse> {
  public final SearchCallback listener;

  public TranslateCallback(SearchCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<TranslationResponse> call, Response<TranslationResponse> response) {
    List<TranslationResult> data;
    TranslationData responseData;

    if (call == null) {
      Intrinsics.checkNotNullParameter(call, "call");
      throw null;
    }
    if (response == null) {
      Intrinsics.checkNotNullParameter(response, "response");
      throw null;
    }

    try {

      if (response.isSuccessful()) {
        TranslationResponse res = response.body();
        // A successful response with no body reaches throwNpe. The catch below prints it and
        // reports it to the listener as an error.
        if (res != null) {
          responseData = res.getData();
          // A null responseData throws here and is also caught and printed.
          Intrinsics.checkExpressionValueIsNotNull(responseData, "responseData");
          data = responseData.getTranslations();
          listener.onResultsLoaded(data);
          return;
        }
        Intrinsics.throwNpe();
        throw null;
      } else {
        // On an error status, the error body is parsed as ErrorResponse JSON and only its message
        // text is passed to onError.
        ResponseBody err = response.errorBody();
        if (err != null) {
          Gson gson = new Gson();
          ErrorResponse error_ = gson.fromJson(err.string(), ErrorResponse.class);
          // A null parse result or null error field throws here and ends in the catch block.
          Intrinsics.checkExpressionValueIsNotNull(error_, "error_");
          ErrorDetail errorDet = error_.error();
          Intrinsics.checkExpressionValueIsNotNull(errorDet, "error_.error");
          String message = errorDet.getMessage();
          listener.onError(message);
          return;
        }
        Intrinsics.throwNpe();
        throw null;
      }
    } catch (Exception e) {
      e.printStackTrace();
      listener.onError(e.toString());
      return;
    }
  }

  @Override
  public void onFailure(Call<TranslationResponse> call, Throwable t) {
    if (call == null) {
      Intrinsics.checkNotNullParameter(call, "call");
      throw null;
    }
    if (t == null) {
      Intrinsics.checkNotNullParameter(t, "t");
      throw null;
    }
    // Network failures never reach the listener.
    Timber.e(t);
  }

}
