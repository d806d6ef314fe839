/*
 * Callbacks reporting a lesson download's start, byte progress, unzip progress, cancellation and
 * finish.
 */
package com.quatano.quatano.download;

public interface DownloadListener {
    void onUnzipStart();
    void onUnzipProgress(int progress);
    void onDownloadProgress(long loaded, int all);
    void onDownloadStart();
    void onCancel();
    void onFinish();
}
