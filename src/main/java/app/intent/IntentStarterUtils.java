/*
 * Starts the first workable Intent from a list of candidates through an IntentStarter built from
 * an Activity, a Context, or a platform or AndroidX Fragment. Each host overload wraps its host in
 * the matching starter and hands off to one of the two general methods. Those make two passes over
 * the caller's list. The first drops each intent DeviceUtils.canResolveIntent rejects and adds a
 * fallback if none remain. The second tries the survivors in order until one starts without
 * throwing.
 */
package app.intent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.main.DeviceUtils;

import com.google.crypto.tink.internal.Oo0Oou183Oo0Ooude6u183_2;

import java.util.Iterator;
import java.util.List;

public abstract class IntentStarterUtils {
	
	/**
     * 通过 Intent 启动页面
     */
    public static void startActivity(@NonNull Context context, @NonNull List<Intent> intentsList) {
        // ContextStarter is used here so that a non-Activity context gets the new-task flag it
        // needs.
        startActivity(context, new ContextStarter(context), intentsList);
    }

    /**
     * 通过 Intent 启动页面并监听其结果
     */
    public static void startActivityForResult(@NonNull Activity activity, @NonNull List<Intent> intentsList, @IntRange(from = 1, to = 65535) int requestCode) {
        startActivityForResult(activity, new ActivityStarter(activity), intentsList, requestCode);
    }

    /**
     * 通过 Intent 启动页面
     */
    public static void startActivity(@NonNull Activity activity, @NonNull List<Intent> intentsList) {
        startActivity(activity, new ActivityStarter(activity), intentsList);
    }

    /**
     * 通过 Intent 启动页面并监听其结果
     */
    public static void startActivityForResult(@NonNull Fragment fragment, @NonNull List<Intent> intentsList, @IntRange(from = 1, to = 65535) int requestCode) {
        // The host activity only serves as the context for resolving intents. The start call goes
        // through the fragment, so the result is delivered to the fragment.
        startActivityForResult(fragment.getActivity(), new AppFragmentStarter(fragment), intentsList, requestCode);
    }

    /**
     * 通过 Intent 启动页面
     */
    public static void startActivity(@NonNull Fragment fragment, @NonNull List<Intent> intentsList) {
        startActivity(fragment.getActivity(), new AppFragmentStarter(fragment), intentsList);
    }

    /**
     * 通过 Intent 启动页面并监听其结果
     */
    public static void startActivityForResult(@NonNull androidx.fragment.app.Fragment fragment, @NonNull List<Intent> intentsList, @IntRange(from = 1, to = 65535) int requestCode) {
        startActivityForResult(fragment.getActivity(), new SupportFragmentStarter(fragment), intentsList, requestCode);
    }

    /**
     * 通过 Intent 启动页面
     */
    public static void startActivity(@NonNull androidx.fragment.app.Fragment fragment, @NonNull List<Intent> intentsList) {
        startActivity(fragment.getActivity(), new SupportFragmentStarter(fragment), intentsList);
    }

    /**
     * 通过 Intent 启动页面并监听其结果
     */
    public static void startActivityForResult(@NonNull Context context, @NonNull IntentStarter starter, @NonNull List<Intent> intentsList, @IntRange(from = 1, to = 65535) int requestCode) {
        // With no failure callback, a failure of every intent is only printed.
        startActivityForResult(context, starter, intentsList, requestCode, null);
    }

    /**
     * 通过 Intent 启动页面
     */
    public static void startActivity(@NonNull Context context, @NonNull IntentStarter starter, @NonNull List<Intent> intentsList) {
        // Removes entries from the caller's list itself, so the list must be mutable. An immutable
        // list throws UnsupportedOperationException at the first unresolvable intent.
        Iterator<Intent> intentIter = intentsList.iterator();
        do {
            if (intentIter.hasNext() == false) {
            	break;
            }
            Intent intent = intentIter.next();
            if (DeviceUtils.canResolveIntent(context, intent) == false) {
                intentIter.remove();
            }
        } while (true);

        if (intentsList.isEmpty()) {
            // Oo0Oou183Oo0Ooude6u183_2.Oo0oOƆOo0oOࡂƆ() supplies the single fallback, which is
            // added without going through canResolveIntent.
            intentsList.add(Oo0Oou183Oo0Ooude6u183_2.Oo0oOƆOo0oOࡂƆ());
        }

        Iterator<Intent> intentIter2 = intentsList.iterator();
        do {
            if (intentIter2.hasNext() == false) {
            	break;
            }

            Intent intent = intentIter2.next();
            try {
                // A throw moves on to the next intent, and a normal return ends the loop. E.g.
                // with [A, B, C], where A was removed and B throws, C is started. If C also
                // throws, nothing is started and both errors are only printed.
                starter.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            break;
        } while (true);
    }

    /**
     * 通过 Intent 启动页面并监听其结果
     */
    public static void startActivityForResult(@NonNull Context context, @NonNull IntentStarter starter, @NonNull List<Intent> intentsList, @IntRange(from = 1, to = 65535) int requestCode, @Nullable Runnable whenFail) {
        Iterator<Intent> intentIter = intentsList.iterator();
        do {
            if (!intentIter.hasNext()) {
            	break;
            }
            Intent intent = intentIter.next();
            if (DeviceUtils.canResolveIntent(context, intent) == false) {
                intentIter.remove();
            }
        } while (true);

        if (intentsList.isEmpty()) {
            intentsList.add(Oo0Oou183Oo0Ooude6u183_2.Oo0oOƆOo0oOࡂƆ());
        }

        Iterator<Intent> intentIter2 = intentsList.iterator();

        do {
            if (intentIter2.hasNext() == false) {
            	break;
            }

            Intent intent = intentIter2.next();
            try {
                // A starter that returns without throwing counts as success, so whenFail does not
                // run then, even if it ignored the intent.
                starter.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                // whenFail runs once, after the last intent has failed too.
                if (!intentIter2.hasNext() && whenFail != null) {
                    whenFail.run();
                }
                continue;
            }
            break;
        } while (true);
    }
}
