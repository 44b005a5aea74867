package app.log.session;

public class SessionWarning extends RuntimeException {

}
