// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, library
// com.github.getActivity:XXPermissions, not served by the Maven registry): the result of a
// permission request made with XXPermissions.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that were granted; all is true when every asked one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the permissions that were refused; never is true when the user chose
     *  "don't ask again" for at least one of them (so only the settings screen can grant it). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
