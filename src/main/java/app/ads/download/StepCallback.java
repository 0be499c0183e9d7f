/*
 * Has two roles set by the constructor. With a handler (stepKind 0), onFinished calls
 * performAction(index, count) unless the handler's stateMonitor reports busy. With no arguments
 * (stepKind 1), data is an int buffer in which index is the next free slot and count the number of
 * zero pairs added, and onFinished resets both to zero.
 */
package app.ads.download;

public final class StepCallback implements CompletionCallback {
    public final int stepKind;
    public int index;
    public int count;

    public Object data;

    public StepCallback() {
        stepKind = 1;
        data = new int[32];
    }

    public StepCallback(DownloadHandler handler, int index, int count) {
        stepKind = 0;
        data = handler;
        this.index = index;
        this.count = count;
    }

    @Override
    public final void onFinished() {
        switch (stepKind) {
            case 0:
                DownloadHandler handler = (DownloadHandler) data;
                if (!handler.stateMonitor.isBusy()) {
                    handler.performAction(index, count);
                }
                break;
            default:
                index =0;
                count = 0;
                break;
        }
    }


    /**
     * 扩充内存
     */
    public final void growBuffer() {
        // Valid only for the no-argument form; a handler in data would make this cast throw.
        int[] buffer = (int[]) this.data;
        int length = buffer.length;
        int used = index;
        if (length - used <= 2) {
            // Example: length 32 and index 30 leave 2 free, so the new length is (32 + 2) * 2 = 68
            // and the first 30 ints are copied.
            int[] grown = new int[(buffer.length + (length - used)) * 2];
            System.arraycopy(buffer, 0, grown, 0, used);
            this.data = grown;
        }
    }

    /**
     * 追加一对零值
     */
    public final void appendPair() {
        // Growing first keeps at least three free slots, so both writes below stay in bounds.
        growBuffer();
        int position = index;
        int[] buffer = (int[]) this.data;
        buffer[position] = 0;
        buffer[position + 1] = 0;
        index = position + 2;
        count++;
    }

}
