package app.client;

/** A remote API call failed. */
public class ApiException extends RuntimeException {}
