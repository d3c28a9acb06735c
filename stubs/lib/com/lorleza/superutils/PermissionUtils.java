package com.lorleza.superutils;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.lorleza.superutils.manager.SuperUtilsManager;

/**
 * Stand-in for com.lorleza.superutils.PermissionUtils (the superutils library, served by no
 * registry). Asks Android whether the permissions are granted; if they all are, the callback runs
 * at once. Otherwise they are requested through utilcode's PermissionUtils (its transparent
 * UtilsTransActivity4MainProcess must be in the manifest); when Android says the user should be
 * told why, the reason is shown as a toast before asking again. A denial calls nothing.
 */
public class PermissionUtils {

    public static void request(final String reason, String[] permissions, final PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(SuperUtilsManager.getApplication(), permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        com.blankj.utilcode.util.PermissionUtils.permission(permissions)
                .rationale(new com.blankj.utilcode.util.PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        ToastUtil.toast(reason);
                        shouldRequest.again(true);
                    }
                })
                .callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                    }
                })
                .request();
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
