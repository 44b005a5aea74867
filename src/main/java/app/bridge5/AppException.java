/*
 * Unchecked and without a message; SyncTask catches it from a process refresh.
 */
package app.bridge5;

public class AppException extends RuntimeException {}
