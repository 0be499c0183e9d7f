/*
 * Adapts a DownloadHandler to TaskDeleter, so delete cancels that handler's download with the flag
 * true.
 */
package app.ads.download;

import task.TaskDeleter;

/**
 * 删除任务回调
 */

public final class TaskDelegate implements TaskDeleter {
    public final DownloadHandler task;

    public TaskDelegate(DownloadHandler handler) {
        task = handler;
    }

    /**
     * 取消并删除下载任务
     */
    @Override
    public void delete() {
        this.task.cancelDownload(true);
    }

}
