/*
 * Rebuilds permission objects from a Parcel for Android's Parcelable machinery, with one creator
 * class covering 30 permission types. The kind given at construction picks the type. Values 0 to
 * 28 map to the listed cases, and every other value, negative ones included, falls to
 * ScheduleExactAlarmPermission. createFromParcel and newArray switch on the same kind with the
 * same table, so one instance builds objects and arrays of one type. Only kinds 0, 19, 20, 21 and
 * 24 read from the parcel; the rest return a fresh instance from a no-arg constructor.
 */
package permission.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.common.StandardDangerousPermission;
import com.hjq.permissions.permission.dangerous.AccessBackgroundLocationPermission;
import com.hjq.permissions.permission.dangerous.AccessMediaLocationPermission;
import com.hjq.permissions.permission.dangerous.BluetoothAdvertisePermission;
import com.hjq.permissions.permission.dangerous.BluetoothConnectPermission;
import com.hjq.permissions.permission.dangerous.BluetoothScanPermission;
import com.hjq.permissions.permission.dangerous.BodySensorsBackgroundPermission;
import com.hjq.permissions.permission.dangerous.BodySensorsPermission;
import com.hjq.permissions.permission.dangerous.GetInstalledAppsPermission;
import com.hjq.permissions.permission.dangerous.NearbyWifiDevicesPermission;
import com.hjq.permissions.permission.dangerous.PostNotificationsPermission;
import com.hjq.permissions.permission.dangerous.ReadExternalStoragePermission;
import com.hjq.permissions.permission.dangerous.ReadMediaAudioPermission;
import com.hjq.permissions.permission.dangerous.ReadMediaImagesPermission;
import com.hjq.permissions.permission.dangerous.ReadMediaVideoPermission;
import com.hjq.permissions.permission.dangerous.ReadMediaVisualUserSelectedPermission;
import com.hjq.permissions.permission.dangerous.ReadPhoneNumbersPermission;
import com.hjq.permissions.permission.dangerous.WriteExternalStoragePermission;
import com.hjq.permissions.permission.special.AccessNotificationPolicyPermission;
import com.hjq.permissions.permission.special.BindAccessibilityServicePermission;
import com.hjq.permissions.permission.special.BindDeviceAdminPermission;
import com.hjq.permissions.permission.special.BindNotificationListenerServicePermission;
import com.hjq.permissions.permission.special.BindVpnServicePermission;
import com.hjq.permissions.permission.special.ManageExternalStoragePermission;
import com.hjq.permissions.permission.special.NotificationServicePermission;
import com.hjq.permissions.permission.special.PackageUsageStatsPermission;
import com.hjq.permissions.permission.special.PictureInPicturePermission;
import com.hjq.permissions.permission.special.RequestIgnoreBatteryOptimizationsPermission;
import com.hjq.permissions.permission.special.RequestInstallPackagesPermission;
import com.hjq.permissions.permission.special.ScheduleExactAlarmPermission;

public final class PermissionCreator implements Parcelable.Creator {

    /**
     * Final, so a creator's kind, and thus its type, cannot change after construction. No range
     * check is made; out-of-range values are resolved only by the default branches.
     */
    public final int kind;
    public PermissionCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Must read values in exactly the order and types they were written, because a Parcel keeps no
     * field names. Reading too few or too many shifts every later value for whoever reads the
     * parcel next.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(this.kind) {
            // Java evaluates arguments left to right, so this reads a string, then a second
            // string, then an int, in that order. E.g. a parcel holding "a", "b", 3 yields
            // StandardDangerousPermission("a", "b", 3).
            case 0:
                return new StandardDangerousPermission(parcel.readString(), parcel.readString(), parcel.readInt());
            // Cases 1 to 18 read nothing, so the parcel position is unchanged.
            case 1:
                return new AccessBackgroundLocationPermission();
            case 2:
                return new AccessMediaLocationPermission();
            case 3:
                return new BluetoothAdvertisePermission();
            case 4:
                return new BluetoothConnectPermission();
            case 5:
                return new BluetoothScanPermission();
            case 6:
                return new BodySensorsBackgroundPermission();
            case 7:
                return new BodySensorsPermission();
            case 8:
                return new GetInstalledAppsPermission();
            case 9:
                return new NearbyWifiDevicesPermission();
            case 10:
                return new PostNotificationsPermission();
            case 11:
                return new ReadExternalStoragePermission();
            case 12:
                return new ReadMediaAudioPermission();
            case 13:
                return new ReadMediaImagesPermission();
            case 14:
                return new ReadMediaVideoPermission();
            case 15:
                return new ReadMediaVisualUserSelectedPermission();
            case 16:
                return new ReadPhoneNumbersPermission();
            case 17:
                return new WriteExternalStoragePermission();
            case 18:
                return new AccessNotificationPolicyPermission();
            // Reads a single string and hands it to the constructor.
            case 19:
                return new BindAccessibilityServicePermission(parcel.readString());
            // Two reads, left to right: the first string becomes the first argument and the second
            // string the second.
            case 20:
                return new BindDeviceAdminPermission(parcel.readString(), parcel.readString());
            // Passes the parcel itself, so this type's own constructor decides how much it
            // consumes.
            case 21:
                return new BindNotificationListenerServicePermission(parcel);
            // From here, only case 24 reads (one string); the others use no-arg constructors.
            case 22:
                return new BindVpnServicePermission();
            case 23:
                return new ManageExternalStoragePermission();
            case 24:
                return new NotificationServicePermission(parcel.readString());
            case 25:
                return new PackageUsageStatsPermission();
            case 26:
                return new PictureInPicturePermission();
            case 27:
                return new RequestIgnoreBatteryOptimizationsPermission();
            case 28:
                return new RequestInstallPackagesPermission();
            // Catches kind 29 and any value outside 0 to 28. E.g. kind 42 or -1 also yields a
            // ScheduleExactAlarmPermission with no reads.
            default:
                return new ScheduleExactAlarmPermission();
        }
    }

    /**
     * Returns an array of size null elements, of the same type createFromParcel yields for this
     * kind, so one instance's objects fit its arrays. A mismatched type would throw
     * ArrayStoreException on store, and a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch(this.kind) {
            case 0:
                return new StandardDangerousPermission[size];
            case 1:
                return new AccessBackgroundLocationPermission[size];
            case 2:
                return new AccessMediaLocationPermission[size];
            case 3:
                return new BluetoothAdvertisePermission[size];
            case 4:
                return new BluetoothConnectPermission[size];
            case 5:
                return new BluetoothScanPermission[size];
            case 6:
                return new BodySensorsBackgroundPermission[size];
            case 7:
                return new BodySensorsPermission[size];
            case 8:
                return new GetInstalledAppsPermission[size];
            case 9:
                return new NearbyWifiDevicesPermission[size];
            case 10:
                return new PostNotificationsPermission[size];
            case 11:
                return new ReadExternalStoragePermission[size];
            case 12:
                return new ReadMediaAudioPermission[size];
            case 13:
                return new ReadMediaImagesPermission[size];
            case 14:
                return new ReadMediaVideoPermission[size];
            case 15:
                return new ReadMediaVisualUserSelectedPermission[size];
            case 16:
                return new ReadPhoneNumbersPermission[size];
            case 17:
                return new WriteExternalStoragePermission[size];
            case 18:
                return new AccessNotificationPolicyPermission[size];
            case 19:
                return new BindAccessibilityServicePermission[size];
            case 20:
                return new BindDeviceAdminPermission[size];
            case 21:
                return new BindNotificationListenerServicePermission[size];
            case 22:
                return new BindVpnServicePermission[size];
            case 23:
                return new ManageExternalStoragePermission[size];
            case 24:
                return new NotificationServicePermission[size];
            case 25:
                return new PackageUsageStatsPermission[size];
            case 26:
                return new PictureInPicturePermission[size];
            case 27:
                return new RequestIgnoreBatteryOptimizationsPermission[size];
            case 28:
                return new RequestInstallPackagesPermission[size];
            // Mirrors the default in createFromParcel, so kind 42 gives
            // ScheduleExactAlarmPermission[size].
            default:
                return new ScheduleExactAlarmPermission[size];
        }
    }
}
