package com.bririrex.app.sdk.utils;

public class HtmlUtils {

    private HtmlUtils() {
    }

    /**
     * The text for display: the HTML entities &amp;amp;, &amp;lt;, &amp;gt;, &amp;quot; and
     * &amp;#39; become their characters, so a name shows as typed. Null gives "".
     */
    public static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&amp;", "&");
    }
}
