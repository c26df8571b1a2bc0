/*
 * A one-argument Kotlin function for a permission-denied event. It takes the list of denied
 * permission names, logs each one at debug level through Timber, runs the onDenied action, and
 * then shows a long toast with the permisson_denied string.
 */
package app.ads.ui;

import android.app.Activity;
import android.widget.Toast;

import com.obmetra.all.language.translator.easy.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class PermissionDeniedHandler extends Lambda implements Function1 {
    public final Activity activity;
    public final Function0 onDenied;

    public Object invoke(Object obj) {
        List<String> list = (List) obj;
        // A null list throws before any logging or callback runs.
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "permissions");
            throw null;
        }
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            Timber.d("onDenied  " + it.next(), new Object[0]);
        }
        // onDenied runs before the toast, so if it throws, no toast is shown.
        this.onDenied.invoke();
        Toast.makeText(activity.getApplicationContext(), this.activity.getString(R.string.permisson_denied), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }

    public PermissionDeniedHandler(Activity activity, Function0 onDenied) {
        super(1);
        this.activity = activity;
        this.onDenied = onDenied;
    }
}
