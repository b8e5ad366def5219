/*
 * Turns the web addresses in a text into link spans.
 */
package common.util.app.tools;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;

public class LinkTextUtil {

    /**
     * text with its web addresses made into links.
     */
    public static SpannableString toClickableText(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        // Only web URLs become links; email addresses and phone numbers stay plain text.
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        return spannable;
    }
}
