/*
 * Shared helpers: an amount in KB is scaled to a short number and unit, the current day is
 * formatted as a key, and a type reference is unwrapped to its Java class. The three functions
 * share no state, so they can be called in any order from any thread.
 */
package app.common;

import android.util.Pair;

import app.meta.TypeProvider;
import app.reflect.ClassReference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: short amounts for the speed icon and the notifications, today's day key, and the
 * class behind a type reference.
 */
public final class Helpers {
    /**
     * The array's order sets the scale: each index is 1000 times the one before, and TB is the
     * cap.
     */
    public static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    /**
     * An amount in KB as a short number and its unit, stepping by 1000: 250 gives ("250", "KB"),
     * 2500 gives ("2.5", "MB") and 25000 gives ("25", "MB").
     */
    public static Pair<String, String> shortAmount(long kb) {
        double value = kb;
        int unit = 0;
        // The loop stops at the last unit, so very large amounts stay in TB. For example,
        // 5,000,000,000,000 KB gives "5000" TB.
        while (value >= 1000 && unit < UNITS.length - 1) {
            value /= 1000;
            unit++;
        }
        // KB is always shown whole, and so is any value of 10 or more. The long cast truncates
        // rather than rounds, so 25,999 KB gives "25" MB. Locale.US keeps the decimal point a dot:
        // 1,200,000 KB gives 1200 and then 1.2, shown as "1.2" GB.
        String number = unit == 0 || value >= 10
                ? String.valueOf((long) value)
                : String.format(Locale.US, "%.1f", value);
        return new Pair<>(number, UNITS[unit]);
    }

    /**
     * Today's day key, for example "2026-12-15": the id of the day's Consumption row and the
     * marker of the day an alert was posted for.
     */
    public static String todayKey() {
        // A new formatter is built on each call, so no SimpleDateFormat is shared between threads.
        // The day follows the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The Java class that a ClassReference wraps.
     */
    public static <T> Class<T> javaClass(TypeProvider<T> provider) {
        // This is an unchecked cast. A TypeProvider that is not a ClassReference fails here with
        // ClassCastException.
        return (Class<T>) ((ClassReference) provider).type;
    }
}
