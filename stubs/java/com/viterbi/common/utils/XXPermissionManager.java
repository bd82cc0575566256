// Stand-in for the maker's base library (com.viterbi.common): confirm prompt, then the real runtime-permission check and request.
package com.viterbi.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XXPermissionManager {
    private static int requestCount;

    public interface PermissionListener {
        void requestResult(boolean granted);
    }

    /**
     * Shows title and message (plus the explanation of each permission when explain is set) and, on
     * confirm, reports at once if every permission is held, else requests the missing ones.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(ComponentActivity activity, boolean showPrompt,
            boolean explain, String title, String message, boolean cancelable, Map<String, String> explanations,
            PermissionListener listener, String... permissions) {
        if (!showPrompt) {
            request(activity, listener, permissions);
            return;
        }
        StringBuilder text = new StringBuilder(message);
        for (String permission : permissions) {
            String explanation = explain ? explanations.get(permission) : null;
            if (explanation != null && text.indexOf(explanation.trim()) < 0) {
                text.append("\n\n").append(explanation.trim());
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(cancelable)
                .setOnCancelListener(d -> listener.requestResult(false))
                .setNegativeButton("取消", (d, w) -> listener.requestResult(false))
                .setPositiveButton("确定", (d, w) -> request(activity, listener, permissions))
                .show();
    }

    private static void request(ComponentActivity activity, PermissionListener listener, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.requestResult(true);
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("vtb_permissions_" + (++requestCount),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    boolean all = true;
                    for (String permission : permissions) {
                        all &= granted(activity, permission);
                    }
                    listener.requestResult(all);
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
