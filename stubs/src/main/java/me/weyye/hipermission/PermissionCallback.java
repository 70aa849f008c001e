// Stands in for HiPermission's me.weyye.hipermission.PermissionCallback.
package me.weyye.hipermission;

public interface PermissionCallback {
    /** The request was closed before all permissions were granted. */
    void onClose();

    /** Every permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
