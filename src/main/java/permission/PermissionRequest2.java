/*
 * request returns a cold Observable: on subscribe it checks every permission and emits true at
 * once if all are held. Otherwise it adds a headless RequestFragment with commitNow; the fragment
 * asks the system, emits the combined answer, completes and removes itself. Each subscription runs
 * its own check and may add its own fragment. The permissions and the emitter reach the fragment
 * through plain fields, not arguments.
 */
package permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Asks the user for runtime permissions and reports, once, whether all of them are granted.
 * Permissions already held are not asked for again. Subscribe on the main thread.
 */
public final class PermissionRequest2 {

    private static final String TAG = "PermissionRequest2";

    private final FragmentActivity activity;

    public PermissionRequest2(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        // Nothing happens until subscription, and each subscriber repeats the check.
        return Observable.create(emitter -> {
            if (isGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.emitter = emitter;
            // commitNow runs the transaction at once, so the fragment is created and asks before
            // this returns.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        });
    }

    private boolean isGranted(String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not held; an empty list counts as all granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Holds one request and removes itself once the answer came.
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 4201;

        String[] permissions;
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system after its activity was rebuilt has these fields
            // unset, so it has nobody to answer and only removes itself.
            if (permissions == null || emitter == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, names, grantResults);
            // Results with another request code belong to other requests and are ignored.
            if (requestCode != REQUEST_CODE || emitter == null) {
                return;
            }
            // An empty result, as when the request is interrupted, counts as denied; e.g. results
            // GRANTED and DENIED also give false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            emitter.onNext(granted);
            emitter.onComplete();
            // Cleared so a second result cannot emit after completion.
            emitter = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
