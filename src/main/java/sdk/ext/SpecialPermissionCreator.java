/*
 * Parcelable.Creator whose kind selects what to rebuild. Kinds 0, 1 and 2 give
 * SystemAlertWindowPermission, UseFullScreenIntentPermission and WriteSettingsPermission without
 * reading the parcel. Any other kind builds an hc from six parcel values. newArray follows the
 * same table, so arrays match the objects.
 */
package sdk.ext;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.special.SystemAlertWindowPermission;
import com.hjq.permissions.permission.special.UseFullScreenIntentPermission;
import com.hjq.permissions.permission.special.WriteSettingsPermission;
import com.ss.android.downloadlib.d.d.hc;

public final class SpecialPermissionCreator implements Parcelable.Creator {
    
    public final int kind;
    public SpecialPermissionCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(this.kind) {
            case 0:
                return new SystemAlertWindowPermission();
            case 1:
                return new UseFullScreenIntentPermission();
            case 2:
                return new WriteSettingsPermission();
            default:
				// Reads six values in a fixed order (int, int, string, string, string, int) into
				// the fields assigned below. This order must match how the parcel was written, or
				// later fields receive shifted values.
				hc info = new hc();
				info.O000oŠO000o͗Š = "";
		        info.O0O0oŦO0O0oࢼŦ = "";
		        info.O0OOoŨO0OOoચŨ = "";
				info.oOoOŞoOoO๓Ş = parcel.readInt();
		        info.oOOooşoOOooವş = parcel.readInt();
		        info.O000oŠO000o͗Š = parcel.readString();

		        info.O0O0oŦO0O0oࢼŦ = parcel.readString();
		        info.O0OOoŨO0OOoચŨ = parcel.readString();
		        info.O00ooťO00ooӂť = parcel.readInt();
				return info;
		}
    }

    @Override
    public final Object[] newArray(int size) {
        switch(this.kind) {
            case 0:
                return new SystemAlertWindowPermission[size];
            case 1:
                return new UseFullScreenIntentPermission[size];
            case 2:
                return new WriteSettingsPermission[size];
            // hc array for every kind other than 0 to 2, matching the default branch above.
            default:
                return new hc[size];    
        }
    }
}
