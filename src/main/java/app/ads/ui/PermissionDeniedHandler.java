package app.ads.ui;

import android.app.Activity;
import android.widget.Toast;

import com.obmetra.all.language.translator.easy.R;

import java.util.Iterator;
import java.util.List;

import p.m_2;
import p.r.b.l_2;
import p.r.c.h_2;

/**
 * Callback that receives the list of denied permissions, logs each one and then shows a single
 * toast.
 */
public final class PermissionDeniedHandler extends p.r.c.i implements l_2 {
    public final Activity activity;
    public final p.r.b.a onDenied;

    public Object n(Object obj) {
        List<String> list = (List) obj;
        if (list == null) {
            h_2.f("permissions");
            throw null;
        }
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            u.a.a.d.h("onDenied  " + it.next(), new Object[0]);
            // onDenied runs once per denied permission. An empty list never runs it, but the toast
            // is still shown.
            this.onDenied.invoke();
        }
        Toast.makeText(activity.getApplicationContext(), this.activity.getString(R.string.permisson_denied), Toast.LENGTH_LONG).show();
        return m_2.a;
    }

    public PermissionDeniedHandler(Activity activity, p.r.b.a onDenied) {
        super(1);
        this.activity = activity;
        this.onDenied = onDenied;
    }
}
