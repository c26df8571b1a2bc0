/*
 * Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base): tells
 * whether Google Play services can serve the app. What the app needs of them here is text
 * recognition, which the stand-in TextRecognizer hands to the tesseract command with its English
 * data, so "available" means that command runs and has that data. Only the members the app calls
 * are here.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class GoogleApiAvailability {
    /** ConnectionResult.SUCCESS and ConnectionResult.SERVICE_MISSING. */
    private static final int SUCCESS = 0;
    private static final int SERVICE_MISSING = 1;

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();
    private volatile Integer status;

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        Integer result = status;
        if (result == null) {
            result = SERVICE_MISSING;
            try {
                Process process = new ProcessBuilder("tesseract", "--list-langs").redirectErrorStream(true).start();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = process.getInputStream()) {
                    in.transferTo(out);
                }
                if (process.waitFor() == 0 && out.toString(StandardCharsets.UTF_8.name()).matches("(?s).*\\beng\\b.*")) {
                    result = SUCCESS;
                }
            } catch (IOException e) {
                // no engine on this machine
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            status = result;
        }
        return result;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage(errorCode == SERVICE_MISSING
                        ? "Text recognition is not available: the OCR engine (tesseract with English data) is missing."
                        : "Google Play services error " + errorCode + ".")
                .setPositiveButton(android.R.string.ok, null)
                .setOnCancelListener(cancelListener)
                .create();
    }
}
