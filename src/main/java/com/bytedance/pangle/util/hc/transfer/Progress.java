/*
 * Holds a mutable count and byte total for a transfer, with no checks on either value.
 */
package com.bytedance.pangle.util.hc.transfer;

public class Progress {

  private int count;
  private long bytes;

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setBytes(long bytes) {
    this.bytes = bytes;
  }

  public long getBytes() {
    return this.bytes;
  }
}
