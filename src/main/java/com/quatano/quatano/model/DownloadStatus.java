package com.quatano.quatano.model;

/**
 * States returned by Lesson.getStatus, where PROCESSING covers the time the lesson is being
 * unzipped.
 */
public enum DownloadStatus {
    NOT_DOWNLOADED,
    DOWNLOADING,
    PROCESSING,
    DOWNLOADED
}
