/*
 * Sets or clears an install-finished state on a DownloadItem and then reports it, in one of two
 * variants picked by the integer given at construction. Variant 0 works on the item's plain
 * installFinished flag and reports through InstallFinishReporter. Any other value works on the
 * atomic rebootInstallFinished flag and reports through RebootInstallReporter. checkMarketInstall
 * sets the chosen flag and resetMarketInstall clears it, and each path ends with exactly one
 * report call.
 */
package app.download.task;

import android.text.TextUtils;

import app.download.callback.InstallCheckCallback;
import app.download.data.DownloadItem;
import app.download.report.InstallFinishReporter;
import app.download.report.RebootInstallReporter;
import app.download.util.MarketInstallUtils;

public final class MarketInstallChecker implements InstallCheckCallback {

    // 0: market install finish event; any other value: the variant checked after a reboot
    public final int eventType;
    /**
     * This is the item whose flags both callbacks change before passing it to a reporter.
     */
    public final DownloadItem install;

    public MarketInstallChecker(DownloadItem item, int eventType) {
        this.eventType = eventType;
        install = item;
    }

    /**
     * Sets the variant's flag before reporting, so the reporter always receives the item already
     * marked finished.
     */
    @Override
    public final void checkMarketInstall() {
        final int type = eventType;
        final DownloadItem obj = install;
        switch (type) {
            case 0:
                System.currentTimeMillis();
                final long startTime = obj.startTimeMillis;
                if (!TextUtils.isEmpty("O0o00\u016cO0o00\u0339\u016c") && !TextUtils.isEmpty("checkMarketInstallFinishEvent")) {
                    String.format("sdk:%s.%s:", "O0o00\u016cO0o00\u0339\u016c", "checkMarketInstallFinishEvent");
                }
                obj.installFinished = true;
                InstallFinishReporter.instance.reportInstallState(obj);
                return;
            default:
                if (!TextUtils.isEmpty("O0o00\u016cO0o00\u0339\u016c") && !TextUtils.isEmpty("checkMarketInstallFinishEventForReboot")) {
                    String.format("sdk:%s.%s:", "O0o00\u016cO0o00\u0339\u016c", "checkMarketInstallFinishEventForReboot");
                }
                // Changes the flag only while it is false. If it is already true it stays true,
                // and the report below still runs.
                obj.rebootInstallFinished.compareAndSet(false, true);
                RebootInstallReporter.instance.reportRebootInstallState(obj);
                return;
        }
    }

    /**
     * Clears the variant's flag and then reports. In both variants installFinished ends up false
     * before the report call.
     */
    @Override
    public final void resetMarketInstall() {
        final int type = eventType;
        final DownloadItem obj = install;
        switch (type) {
            case 0:
                if (!TextUtils.isEmpty("O0o00\u016cO0o00\u0339\u016c") && !TextUtils.isEmpty("checkMarketInstallFinishEvent")) {
                    String.format("sdk:%s.%s:", "O0o00\u016cO0o00\u0339\u016c", "checkMarketInstallFinishEvent");
                }
                if (!MarketInstallUtils.isInstalled(obj) && !TextUtils.isEmpty("O0o00\u016cO0o00\u0339\u016c") && !TextUtils.isEmpty("checkMarketInstallFinishEvent")) {
                    String.format("sdk:%s.%s:", "O0o00\u016cO0o00\u0339\u016c", "checkMarketInstallFinishEvent");
                }
                obj.installFinished = false;
                InstallFinishReporter.instance.reportInstallState(obj);
                return;
            default:
                if (!TextUtils.isEmpty("O0o00\u016cO0o00\u0339\u016c") && !TextUtils.isEmpty("checkMarketInstallFinishEventForReboot")) {
                    String.format("sdk:%s.%s:", "O0o00\u016cO0o00\u0339\u016c", "checkMarketInstallFinishEventForReboot");
                }
                if (!MarketInstallUtils.isInstalled(obj) && !TextUtils.isEmpty("O0o00\u016cO0o00\u0339\u016c") && !TextUtils.isEmpty("checkMarketInstallFinishEventForReboot")) {
                    String.format("sdk:%s.%s:", "O0o00\u016cO0o00\u0339\u016c", "checkMarketInstallFinishEventForReboot");
                }
                // Clears the reboot flag only if it is true. Unlike the reboot path in
                // checkMarketInstall, this path also sets installFinished to false before
                // reporting.
                obj.rebootInstallFinished.compareAndSet(true, false);
                obj.installFinished = false;
                RebootInstallReporter.instance.reportRebootInstallState(obj);
                return;
        }
    }

}
