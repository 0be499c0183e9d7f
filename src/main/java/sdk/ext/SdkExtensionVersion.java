/*
 * Returns the device's SDK extension level for the API 30 (R) extension.
 */
package sdk.ext;

import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * @see SdkExtensions
 */
public abstract class SdkExtensionVersion {

    /**
     * 获取拓展版本
     */
    public static int getExtensionVersion() {
        // SdkExtensions exists only from API 30, so call this only on such devices.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
