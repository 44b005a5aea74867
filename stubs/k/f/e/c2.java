/*
 * Stand-in for k.f.e.c2, an interface of an obfuscated library that no registry serves under this name:
 * the app only extends it (app.cache.messages), so it holds no members.
 */
package k.f.e;

public interface c2 {
}
