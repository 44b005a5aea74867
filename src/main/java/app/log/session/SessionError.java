package app.log.session;

public class SessionError extends RuntimeException {
  
}
