/*
 * Same forwarding as AppFragmentStarter, for an AndroidX Fragment: null intents are ignored, and
 * results return to this fragment's onActivityResult.
 */
package app.intent;

import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

public final class SupportFragmentStarter implements IntentStarter {
	
	public final Fragment fragment;
	
	public SupportFragmentStarter(Fragment f) {
		this.fragment = f;
	}
	
	@Override
	public void startActivity(Intent intent) {
		if (intent == null) {
			return;
		}
		// A fragment not attached to a host throws IllegalStateException here.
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
