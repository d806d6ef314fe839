package com.quatano.quatano.model;

/**
 * Media kinds that Lesson.getType picks by exact name, with UNKNOWN covering any other type
 * string.
 */
public enum MediaType {
    UNKNOWN,
    AUDIO,
    VIDEO;
}
