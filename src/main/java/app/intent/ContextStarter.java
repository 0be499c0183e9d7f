/*
 * Starts activities from any Context. A plain start adds FLAG_ACTIVITY_NEW_TASK unless the context
 * is an Activity, since Android requires that flag outside an Activity. A start for result first
 * unwraps ContextWrapper layers to find an Activity, and otherwise falls back to a plain start.
 */
package app.intent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.annotation.IntRange;

public final class ContextStarter implements IntentStarter {
	
	public final Context context;
	
	public ContextStarter(Context contextV) {
		this.context = contextV;
	}

	@Override
	public void startActivity(Intent intent) {
		if (intent == null) {
			return;
		}
        if ((context instanceof Activity) == false) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        this.context.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int requestCode) {
		if (intent == null) {
			return;
		}
		
		Activity activity;
		
		Context contextObj;
		contextObj = this.context;
		// E.g. for a ContextThemeWrapper around an Activity, the first pass steps to its base
		// context and the second pass finds the Activity. A context that is neither an Activity
		// nor a wrapper, or a null base context, ends the search with null.
		while (true) {
			if (contextObj instanceof Activity) {
				activity = (Activity)contextObj;
				break;
			}
			if (contextObj instanceof ContextWrapper) {
				contextObj = ((ContextWrapper)contextObj).getBaseContext();
				if (contextObj != null) {
					continue;
				}
			}
			activity = null;
			break;
		}
		
		// 此处不能使用getContext.startActivityForResult调用
        // 因为这个传入的 context 对象不一定是 Activity 而必须是 Activity
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            if ((context instanceof Activity) == false) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Without an Activity, the requestCode is dropped and no result comes back.
            startActivity(intent);
        }
	}
}
