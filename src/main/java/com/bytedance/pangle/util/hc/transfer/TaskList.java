/*
 * Holds a replaceable list of task records and can filter it by package name.
 */
package com.bytedance.pangle.util.hc.transfer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TaskList {

  private List<TaskInfo> items;

  public TaskList() {
    items = new ArrayList<>();
  }

  public List<TaskInfo> getItems() {
    return this.items;
  }

  public void setItems(List<TaskInfo> items) {
    this.items = items;
  }

  public void removeByPackageName(Set<String> packageNames) {
    // Kept items are copied into a new list, so a list obtained earlier from getItems or passed to
    // setItems is not modified.
    List<TaskInfo> items1 = new ArrayList<>();
    for (TaskInfo info : items) {
      if (!packageNames.contains(info.getPackageName())) {
        items1.add(info);
      }
    }
    this.items = items1;
  }
}
