package app.bitmap.cache;

public class ViewTagException  extends RuntimeException{
    // Caught by the methods of ComponentViewTags.
}
