// Stands in for HiPermission (me.weyye.hipermission.HiPermission): asks Android for a list of permissions
// (through the RxPermissions stand-in's headless fragment) and reports each answer, then onFinish when all are
// granted or onClose when any is denied. Android's own dialog names the permissions, so the title, colour and
// style of the library's dialog are not used.
package me.weyye.hipermission;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    /** The context must be a FragmentActivity. */
    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public HiPermission filterColor(int color) {
        return this;
    }

    public HiPermission style(int styleRes) {
        return this;
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).permission;
        }
        final boolean[] allGranted = {true};
        final int[] position = {0};
        new RxPermissions((FragmentActivity) context).requestEach(names).subscribe(p -> {
            int at = position[0]++;
            if (p.granted) {
                callback.onGuarantee(p.name, at);
            } else {
                allGranted[0] = false;
                callback.onDeny(p.name, at);
            }
        }, e -> callback.onClose(), () -> {
            if (allGranted[0]) {
                callback.onFinish();
            } else {
                callback.onClose();
            }
        });
    }
}
