/*
 * Stores one task's settings and counters in mutable fields, keyed by package name, and derives a
 * delay and an estimated total from them.
 */
package com.bytedance.pangle.util.hc.transfer;

public class TaskInfo {

  private String packageName;
  private int baseDelay;
  /**
   * These start at zero, so until a setter runs, getEffectiveTotal falls back to elapsed, which is
   * itself zero.
   */
  private long bytesDone = 0;
  private long totalBytes = 0;
  private long elapsed = 0;
  private int priority;
  private int count;
  private int offset;
  private long startTime;
  private final long defaultDelay = 30;

  public void setBaseDelay(int baseDelay) {
    this.baseDelay = baseDelay;
  }

  /**
   * The sum is done in long arithmetic, so int inputs can't overflow; for example, baseDelay 100
   * and offset 5 give 100 + 30 + 5 = 135.
   */
  public long computeDelay() {
    return this.baseDelay + defaultDelay + offset;
  }

  public int getCount() {
    return count;
  }

  // Falls back to the elapsed value when no positive total has been set.
  public long getEffectiveTotal() {
    if (totalBytes <= 0) {
      return elapsed;
    } else {
      return totalBytes;
    }
  }

  public void setElapsed(long elapsed) {
    this.elapsed = elapsed;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }

  /**
   * With totalBytes 0, elapsed 200 and a delay of 135, this yields 200 + 135 = 335; a positive
   * totalBytes would take the place of elapsed.
   */
  public long estimateTotal() {
    return getEffectiveTotal() + computeDelay();
  }

  public void setStartTime(long time) {
    startTime = time;
  }

  public void setBytesDone(long bytes) {
    bytesDone = bytes;
  }

  public void setTotalBytes(long total) {
    totalBytes = total;
  }

  public void setPackageName(String info) {
    packageName = info;
  }

  public int getOffset() {
    return offset;
  }

  public long getTotalBytes() {
    return totalBytes;
  }

  public long getBytesDone() {
    return bytesDone;
  }

  public int getPriority() {
    return priority;
  }

  public String getPackageName() {
    return packageName;
  }

  public int getBaseDelay() {
    return baseDelay;
  }

  public long getElapsed() {
    return elapsed;
  }

  /**
   * Returns a fixed 28 whatever the fields hold.
   */
  public long getOverhead() {
    return 28L;
  }

  public long getStartTime() {
    return startTime;
  }
}
