/*
 * Resolves a content Uri to the value of its "_data" column through the ContentResolver. It
 * returns the first matching row's value, or null when the query gives no cursor or no rows, and
 * it closes any cursor it opened on each of those paths.
 */
package app.ads.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    public static final String getRealPathFromUri(Context context,Uri contentUri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] proj = new String[]{"_data"};
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // A null Uri throws inside the try, so the caller gets it wrapped in a
            // RuntimeException, like any other query failure.
            if (contentUri == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            cursor = contentResolver.query(contentUri, proj, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return null;
            }
            // getColumnIndexOrThrow fails if the provider has no "_data" column, and the catch
            // below wraps that failure as well.
            String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            cursor.close();
            return string;
        } catch (Exception e) {
            e.printStackTrace();
            // release the cursor before propagating the failure
            if (cursor != null) {
                cursor.close();
            }
            throw new RuntimeException(e);
        }
    }
}
