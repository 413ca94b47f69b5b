/*
 * Finds which permissions are still missing and answers at once when none are. Otherwise it
 * registers a result callback with the activity and asks Android for the missing ones only.
 */
package com.example.muheda.functionkit.perssionkit;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PerssionUtil {
    /**
     * Asks Android for the permissions not yet granted; the listener hears onPremission when all
     * are granted and unPremission when any is refused.
     */
    public static void perssionRequest(Activity activity, String[] permissions, OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPremission();
            return;
        }
        // The activity must be a ComponentActivity, or this cast throws.
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("perssionRequest", new ActivityResultContracts.RequestMultiplePermissions(),
                        (Map<String, Boolean> result) -> {
                            // An empty result map counts as refused, so onPremission needs at
                            // least one answer and every answer true.
                            if (!result.isEmpty() && !result.containsValue(false)) {
                                listener.onPremission();
                            } else {
                                listener.unPremission();
                            }
                        });
        // Only the missing ones are asked for: with camera granted and storage missing, the result
        // map holds storage alone.
        launcher.launch(missing.toArray(new String[0]));
    }
}
