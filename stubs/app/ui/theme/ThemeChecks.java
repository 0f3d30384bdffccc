// Part of the rating dialog stand-in (the dialog library is not served): the argument checks its
// builder makes.
package app.ui.theme;

public class ThemeChecks {
    public static void check(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    public static void checkNotNull(Object value, String message, Object... args) {
        if (value == null) {
            throw new NullPointerException(String.format(message, args));
        }
    }
}
