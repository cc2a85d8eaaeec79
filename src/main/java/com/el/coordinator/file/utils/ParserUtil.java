package com.el.coordinator.file.utils;

import java.util.regex.Matcher;

/**
 * The class Parser util.
 */
public class ParserUtil {

    private ParserUtil() {}

    /**
     * Fills the first {...} placeholder of an api path with the value.
     *
     * @param url   the url, such as /deleteFile/{fileCode}
     * @param value the value
     * @return the url with the value in place of the placeholder
     */
    public static String parse1(String url, String value) {
        // Only the first {...} is replaced. quoteReplacement keeps any $ or \ in the value
        // literal. The value is not URL-encoded, and a null value throws NullPointerException.
        return url.replaceFirst("\\{[^}]*}", Matcher.quoteReplacement(value));
    }
}
