package app.core;

/**
 * A request for an image that RemoteClient.fetchBitmap takes; nothing reads any member of it.
 */
public class ImageRequest {
}
