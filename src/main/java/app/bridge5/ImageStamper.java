package app.bridge5;

/** The image-stamping service that the session registers at start (AppSession.initServices). */
public class ImageStamper {
}
