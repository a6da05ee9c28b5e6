// Part of the stand-in for XXPermissions (com.hjq.permissions, not served by the Maven
// registry): the invisible framework Fragment that makes the runtime permission request and
// hands the user's answer back to the OnPermissionCallback.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests permissions: launch adds it with request codes cycling 1 to 255, onCreate asks for
 * those still denied, and the matching result removes it and reports once: onGranted(all) if none
 * is denied, else onDenied, never set when one lacks a rationale, then onGranted for partial
 * grants.
 */
public final class PermissionFragment extends Fragment {

    private static final String KEY_PERMISSIONS = "permissions";
    private static int nextRequestCode = 1;

    private OnPermissionCallback callback;
    private int requestCode;

    static void launch(Activity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList(KEY_PERMISSIONS, permissions);
        fragment.setArguments(arguments);
        fragment.callback = callback;
        fragment.requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode % 255 + 1;
        activity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions" + fragment.requestCode).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // recreated by the system without its caller: nothing to report to
            remove();
            return;
        }
        List<String> permissions = getArguments().getStringArrayList(KEY_PERMISSIONS);
        List<String> denied = XXPermissions.getDenied(getActivity(), permissions);
        requestPermissions(denied.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] asked, int[] results) {
        if (code != requestCode || callback == null) {
            return;
        }
        Activity activity = getActivity();
        List<String> permissions = getArguments().getStringArrayList(KEY_PERMISSIONS);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (XXPermissions.isGranted(activity, permission) ? granted : denied).add(permission);
        }
        OnPermissionCallback result = callback;
        callback = null;
        remove();
        if (denied.isEmpty()) {
            result.onGranted(granted, true);
            return;
        }
        boolean never = false;
        for (String permission : denied) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                never = true;
            }
        }
        result.onDenied(denied, never);
        if (!granted.isEmpty()) {
            result.onGranted(granted, false);
        }
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
