package app.bridge.hex;

/** Tells an empty value from a given one (AnimateLauncher skips the colours and texts that a script leaves blank). */
public final class HexChecker {

    private HexChecker() {
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
