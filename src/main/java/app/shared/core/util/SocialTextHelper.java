/*
 * Turns hashtags, mentions and web links inside a text into clickable spans on a TextView. It
 * scans with one pattern, adds a span for each match, and each span routes taps to the Listener by
 * the token's first character.
 */
package app.shared.core.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SocialTextHelper {
    private static final Pattern TOKENS = Pattern.compile("[#@]\\w+|https?://\\S+");

    public interface Listener {
        void onHashtagClick(String hashtag);

        void onLinkClick(String url);

        void onMentionClick(String mention);
    }

    public static void linkify(TextView view, String text, Listener listener) {
        // Null text is shown as empty, so no spans are made.
        SpannableString spans = new SpannableString(text == null ? "" : text);
        Matcher m = TOKENS.matcher(spans);
        while (m.find()) {
            String token = m.group();
            spans.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (token.startsWith("#")) {
                        listener.onHashtagClick(token);
                    } else if (token.startsWith("@")) {
                        listener.onMentionClick(token);
                    } else {
                        listener.onLinkClick(token);
                    }
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spans);
        // Without a link movement method, taps on the ClickableSpans are not delivered.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
