package app.api;

import app.pipeline.TokenProvider;

/** Where the token provider of a server is registered; the client API (ClientApi) is one. */
public interface ServiceRegistry {
    void setTokenProvider(String serverUrl, TokenProvider tokenProvider);
}
