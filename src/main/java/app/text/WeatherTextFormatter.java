package app.text;

import java.util.Locale;

/**
 * Formats the weather API's description texts for display.
 */
public final class WeatherTextFormatter {

    private WeatherTextFormatter() {
    }

    /** The description with its first letter in upper case, e.g. "light rain" → "Light rain". */
    public static String format(String description) {
        if (description == null || description.isEmpty()) {
            return description;
        }
        int first = description.codePointAt(0);
        int length = Character.charCount(first);
        return description.substring(0, length).toUpperCase(Locale.getDefault()) + description.substring(length);
    }
}
