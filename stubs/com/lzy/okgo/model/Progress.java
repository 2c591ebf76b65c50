/*
 * Stand-in for the OkGo library (com.lzy.okgo.model.Progress): upload progress handed to
 * AbsCallback.uploadProgress. Written from the app's calls (it is only logged through toString()).
 */
package com.lzy.okgo.model;

public class Progress {

    /** Bytes of the request body written so far. */
    public final long currentSize;
    /** Length of the request body, or -1 when unknown. */
    public final long totalSize;
    /** currentSize / totalSize, 0 when the length is unknown. */
    public final float fraction;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }

    @Override
    public String toString() {
        return "Progress{currentSize=" + currentSize + ", totalSize=" + totalSize
                + ", fraction=" + fraction + "}";
    }
}
