/*
 * Result kinds an executor reports; TaskManager keeps only TEMPORARY_ERROR tasks queued.
 */
package com.lorrafen.whispar.android.service.tasks;

public enum CompletionType {
    SUCCESSFUL,
    TEMPORARY_ERROR,
    PERMANENT_ERROR
}
