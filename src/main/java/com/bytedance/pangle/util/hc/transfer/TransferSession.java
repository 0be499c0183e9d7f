/*
 * Bundles a task list, a progress record, a configuration and a file for one session; the
 * constructor creates fresh instances, and only the task list and progress can be replaced later.
 */
package com.bytedance.pangle.util.hc.transfer;

import com.bytedance.pangle.util.archive.config.SessionConfig;
import java.io.File;

public class TransferSession {

  private TaskList taskList;
  private Progress progress;

  private final File file;
  private final SessionConfig config;

  public TransferSession(String path) {
    taskList = new TaskList();
    progress = new Progress();
    config = new SessionConfig();
    // Only a path object is built here; no file is read or created on disk.
    file = new File(path);
  }

  public TaskList getTaskList() {
    return taskList;
  }

  public void setTaskList(TaskList list) {
    this.taskList = list;
  }

  public void setProgress(Progress progress) {
    this.progress = progress;
  }

  public File getFile() {
    return file;
  }

  public SessionConfig getConfig() {
    return config;
  }

  public Progress getProgress() {
    return progress;
  }
}
