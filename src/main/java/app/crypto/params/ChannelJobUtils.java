/*
 * Thin static wrappers, each forwarding its arguments to one Android or JDK call: building a
 * notification channel and setting its flags, creating and enqueuing job work items, reading a job
 * engine's binder, setting a configuration's color mode, and waiting on a process. The methods
 * share no state and can be called in any order. Only waitForProcess adds logic: any Throwable
 * from the wait is rethrown unchanged through sneakyThrow, so checked exceptions escape without a
 * throws clause.
 */
package app.crypto.params;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import androidx.core.app.JobIntentService;

import java.util.concurrent.TimeUnit;

public abstract class ChannelJobUtils {

    /** 构建渠道 Channel（高重要性） */
    public static NotificationChannel createNotificationChannel(String id) {
        // The id comes from the caller, but the user-visible name is fixed.
        return new NotificationChannel(id, "csj_install", NotificationManager.IMPORTANCE_HIGH);
    }

    /** 构造 JobWorkItem 对象 */
    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    /** 获取 Job 引擎绑定接口 */
    public static IBinder getJobBinder(JobIntentService.JobServiceEngineImpl engine) {
        return engine.getBinder();
    }

    /** 提交一个 JobWorkItem 给 JobScheduler */
    public static void enqueueJobWork(JobScheduler scheduler, JobInfo info, JobWorkItem item) {
        scheduler.enqueue(info, item);
    }

    /** 设置通知角标 */
    public static void enableBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    /** 绕过免打扰模式 */
    public static void allowBypassDnd(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    /** 设置配置的颜色模式 */
    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }

    /** 等待进程结束，最多 3000 个时间单位 */
    public static void waitForProcess(Process process, TimeUnit unit) {
        try {
            // The boolean that waitFor returns is discarded, so callers cannot tell a timeout from
            // an exit; with MILLISECONDS this waits at most three seconds.
            process.waitFor(3000, unit);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
            // flow check.
            throw sneakyThrow(thrown);
        }

    }

    /** 空方法 */
    public static void doNothing() {
    }

    /** 不经声明地重新抛出受检异常 */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown as is.
        throw (T) thrown;
    }
}
