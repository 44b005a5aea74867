package app.remote2;

// The client that reports to the remote end, as the service registry holds it.
public interface ApiClient {
}
