package app.ui.xml;

/**
 * A tag of a widget's page (what m0.b.xml.PageStore finds by name): the text that the web
 * widget hands to its script.
 */
public class Tag {

    public String text;
}
