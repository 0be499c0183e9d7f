/*
 * Adapts a platform android.app.Fragment to IntentStarter: null intents are ignored and others go
 * to the fragment, so a result arrives in that fragment's onActivityResult.
 */
package app.intent;

import android.app.Fragment;
import android.content.Intent;

import androidx.annotation.IntRange;

public final class AppFragmentStarter implements IntentStarter {
	
	public final Fragment fragment;
	
	public AppFragmentStarter(Fragment f) {
		this.fragment = f;
	}
	
	@Override
	public void startActivity(Intent intent) {
		if (intent == null) {
			return;
		}
		fragment.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int requestCode) {
		if (intent == null) {
			return;
		}
		fragment.startActivityForResult(intent, requestCode);
	}
}
