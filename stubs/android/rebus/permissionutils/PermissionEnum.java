package rebus.permissionutils;

import android.Manifest;

/**
 * Stand-in for the permission helper library's PermissionEnum: the runtime permissions the app asks
 * for, each with its manifest permission string.
 */
public enum PermissionEnum {
    READ_CALL_LOG(Manifest.permission.READ_CALL_LOG),
    READ_CONTACTS(Manifest.permission.READ_CONTACTS),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE);

    final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }
}
