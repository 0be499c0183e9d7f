/*
 * Runnable that does one of two jobs picked by mode. Mode 0 calls onInstalled on each listener in
 * the target handler's statusListeners with the handler's install info; any other mode shows a
 * resumed-download message for the handler's download model through the shared install prompter.
 */
package app.ads.download;

import java.util.ArrayList;

import core.InstallListener;

/**
 * 安装完成回调与恢复下载提示
 */
public final class InstalledNotifier implements Runnable {
    public final int mode;
    public final DownloadHandler target;

    public InstalledNotifier(DownloadHandler handler, int mode) {
        this.mode = mode;
        target = handler;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DownloadHandler handler = target;
                for (InstallListener listener :
                        (ArrayList<InstallListener>) ListUtils.toArrayList(handler.statusListeners)) {
                    // getInstallInfo is called again for each listener rather than once before the
                    // loop.
                    listener.onInstalled(target.getInstallInfo());
                }
                break;
            default:
                // Needs AppHolder's context to be set, or getContext throws inside run.
                AppHolder.getInstallListeners().showMessage(
                        13,
                        AppHolder.getContext(),
                        target.downloadModel,
                        "已恢复下载",
                        null,
                        0
                );
                break;
        }
    }
}
