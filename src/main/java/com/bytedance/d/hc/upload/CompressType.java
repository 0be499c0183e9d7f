/*
 * Compression kinds, each tagged with an integer code from 0 to 2.
 */
package com.bytedance.d.hc.upload;

/**
 * 压缩类型
 */
public enum CompressType {
    NONE(0),
    GZIP(1),
    DEFLATER(2);

    final int value;

    CompressType(final int value) {
        this.value = value;
    }
}
