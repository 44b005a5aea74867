/*
 * Produces an int on each generate call; ActivityChromeClient passes it to PermissionChromeClient.
 */
package app.web.chrome;

public interface IdGenerator {
    int generate();
}
