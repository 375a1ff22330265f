/*
 * Replacement of com.androidnetworking.common.Priority (library not served here): the one
 * priority that the app asks for.
 */
package com.androidnetworking.common;

public enum Priority {
    /**
     * Only HIGH is defined; the library also has LOW, MEDIUM and IMMEDIATE.
     */
    HIGH
}
