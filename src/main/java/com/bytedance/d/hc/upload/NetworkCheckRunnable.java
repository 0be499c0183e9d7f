/*
 * Runs one of two jobs chosen by mode. Mode 0 checks whether an active network is available and
 * reports that flag through a NetworkStateReporter. It then flushes queued ad event tasks
 * afterwards. Any other mode installs a new AppContextHolder for the given context.
 */
package com.bytedance.d.hc.upload;

import threading.HandlerProvider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import appcontext.AppContextHolder;

import app.ads.download.AdEventHandler;

import app.popup.AppGlobals;

import network.NetworkStateReporter;

public final class NetworkCheckRunnable implements Runnable {

    public final int mode;

    public final Context context;

    /**
     * Mode selects the job in run; only 0 is special, and every other value takes the default
     * branch.
     */
    public NetworkCheckRunnable(final Context context, final int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                final Context context = this.context;
                try {
                    final NetworkStateReporter reporter;
                    reporter = new NetworkStateReporter(context, 7);
                    // Stays false when the connectivity service is missing, there is no available
                    // active network, or the query throws, so the report then says the network is
                    // inactive.
                    boolean isActive = false;
                    try {
                        final ConnectivityManager manager;
                        manager = (ConnectivityManager) context.getSystemService("connectivity");
                        if (manager != null) {
                            final NetworkInfo info;
                            info = manager.getActiveNetworkInfo();
                            if (info != null && info.isAvailable()) {
                                isActive = true;
                            }
                        }
                    } catch (final Exception e) {
                        // ignore
                    }
                    reporter.report(isActive);
                } catch (final Throwable t) {
                    final Context appContext = AppGlobals.context;
                } finally {
                    // Placed in finally so queued ad event tasks are flushed even if building the
                    // reporter or reporting throws.
                    new AdEventHandler(HandlerProvider.getHandler()).flushTasks();
                }
                break;
            default:
                AppContextHolder.instance = new AppContextHolder(this.context);
                break;
        }

    }

}
