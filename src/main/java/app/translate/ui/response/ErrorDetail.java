package app.translate.ui.response;

import com.google.gson.annotations.SerializedName;

/** The "error" object of the service's error body. */
public class ErrorDetail {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
