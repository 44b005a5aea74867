package app.log.session;

public class SessionNotice extends RuntimeException {

}
