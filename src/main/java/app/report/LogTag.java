package app.report;

/** What a reported payment error happened during. */
public enum LogTag {
    ERROR, ENROLL_DEVICE, INITIATE_REPERSO, REPERSO_TOKEN, ODA
}
