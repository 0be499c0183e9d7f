/*
 * Adapts an Activity to IntentStarter: both methods silently ignore a null intent and otherwise
 * pass it unchanged to the Activity's own start method.
 */
package app.intent;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;

public final class ActivityStarter implements IntentStarter {
	
	public final Activity activity;
	
	public ActivityStarter(Activity a) {
		this.activity = a;
	}
	
	@Override
	public void startActivity(Intent intent) {
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int requestCode) {
		if (intent == null) {
			return;
		}
		activity.startActivityForResult(intent, requestCode);
	}
}
