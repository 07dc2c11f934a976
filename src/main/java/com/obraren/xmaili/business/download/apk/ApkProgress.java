/*
 * Holds a download's progress as a percentage plus total and finished byte counts; the receiver
 * reuses one instance and overwrites it on every update broadcast.
 */
package com.obraren.xmaili.business.download.apk;

public class ApkProgress {
    private int progress;
    private int totalLength;
    private int finishedLength;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }

    public int getFinishedLength() {
        return finishedLength;
    }

    public void setFinishedLength(int finishedLength) {
        this.finishedLength = finishedLength;
    }
}
