/*
 * Turns each status callback from the downloader into one message for target. Each callback maps
 * to its own status code, and the message carries that code and the download info object. target
 * must be set before the first callback arrives, because postStatus sends to it with no check.
 */
package app.ads.download;

import android.os.Message;

import app.monitor.StatusHandler;

import com.ss.android.socialbase.downloader.c.d;
import com.ss.android.socialbase.downloader.h.b;

public final class DownloadStatusListener extends d {
    public StatusHandler target;

    @Override
    public final void an(b bVar) {
        postStatus(-4, bVar);
    }

    @Override
    public final void b(b bVar) {
        postStatus(4, bVar);
    }

    @Override
    public final void c(b bVar) {
        postStatus(-2, bVar);
    }

    @Override
    public final void d(b bVar) {
        postStatus(1, bVar);
    }

    @Override
    public final void hc(b bVar) {
        postStatus(2, bVar);
    }

    @Override
    public final void h(b bVar) {
        postStatus(11, bVar);
    }

    @Override
    public final void u(b bVar) {
        postStatus(-3, bVar);
    }

    @Override
    public final void d(b bVar, com.ss.android.socialbase.downloader.u.d dVar) {
        postStatus(-1, bVar);
    }

    // Sends the status code in arg1 of a message with what = 3
    public final void postStatus(int i, b bVar) {
        // Message.obtain takes a message from Android's shared pool instead of allocating a new
        // one for each status.
        Message obtain = Message.obtain();
        obtain.what = 3;
        obtain.obj = bVar;
        obtain.arg1 = i;
        this.target.sendMessage(obtain);
    }
}
