package app.translate.ui.response;

import com.google.gson.annotations.SerializedName;

/** The service's error body: {"error": {"code": 400, "message": "..."}}. */
public class ErrorResponse {
    @SerializedName("error")
    private ErrorDetail error;

    public ErrorDetail error() {
        return error;
    }
}
