/*
 * Tests PermissionHolder on a Robolectric FragmentActivity. A request adds a fragment tagged
 * "KotlinPermission" from a helper thread, that fragment asks the activity for the permissions,
 * and answer feeds results back through the activity. The first test checks that each answered
 * permission reaches the callback its result and rationale state call for. The second checks
 * askPermissions' two callbacks and its toast when every permission is denied.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PermissionHolderTest {
    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
    }

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    /** Waits for the helper thread's fragment, then answers its request through the activity. */
    private static void answer(FragmentActivity activity, int... results) throws InterruptedException {
        // Polls at most 200 times, 10 ms apart (about two seconds), and idles the main looper each
        // round so the fragment's transaction can run.
        for (int i = 0; i < 200 && activity.getSupportFragmentManager().findFragmentByTag("KotlinPermission") == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The results array must follow requestedPermissions in order, because the activity pairs
        // them by index.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Idling lets any callback posted to the main thread run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultsReachGrantedForeverDeniedAndDeniedCallbacks() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only STORAGE reports that a rationale should be shown, which is what separates its
        // denial from AUDIO's.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        Map<String, List<String>> seen = new HashMap<>();
        PermissionHolder.Request request = PermissionHolder.create(activity);
        request.pendingPermissions = Arrays.asList(CAMERA, AUDIO, STORAGE);
        request.grantedCallback = new PermissionCallbackAdapter(list -> seen.put("granted", (List<String>) list));
        // The map keys name the outcome each callback stands for: deniedCallback gets permissions
        // denied without a rationale, and rationaleCallback gets those denied with one.
        request.deniedCallback = new PermissionCallbackAdapter(list -> seen.put("foreverDenied", (List<String>) list));
        request.rationaleCallback = new PermissionCallbackAdapter(list -> seen.put("denied", (List<String>) list));
        request.ask();
        // The results line up with CAMERA, AUDIO and STORAGE: CAMERA is granted, AUDIO is denied
        // without a rationale and so counts as forever denied, and STORAGE is denied with a
        // rationale and so counts as plainly denied.
        answer(activity, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);

        assertEquals(Collections.singletonList(CAMERA), seen.get("granted"));
        assertEquals(Collections.singletonList(AUDIO), seen.get("foreverDenied"));
        assertEquals(Collections.singletonList(STORAGE), seen.get("denied"));
    }

    @Test
    public void askPermissionsRunsOnDeniedOnceAndShowsTheToast() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // calls[0] counts runs of the first callback and calls[1] runs of the second; an array is
        // used because Java lambdas cannot assign to captured locals.
        int[] calls = new int[2];
        PermissionHolder.askPermissions(activity, activity,
                () -> { calls[0]++; return Unit.INSTANCE; }, () -> { calls[1]++; return Unit.INSTANCE; }, CAMERA, AUDIO);
        answer(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);

        // With both permissions denied, only the second callback runs, and it runs exactly once.
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }
}
