/*
 * Shared Handler on the main Looper; work posted to it runs on the UI thread.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandlerHolder {
	
	public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
}
