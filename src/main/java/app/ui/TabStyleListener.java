/*
 * Tab listener that makes the selected tab's title bold and sets a deselected tab's title back to
 * normal weight; reselecting a tab changes nothing. The activity passed to the constructor is not
 * kept.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.google.android.material.tabs.TabLayout;

public class TabStyleListener implements TabLayout.OnTabSelectedListener {

    public TabStyleListener(MainActivity activity) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null && tab.getText() != null) {
            // The text is trimmed and rebuilt as a new SpannableString, so any earlier style span
            // is dropped and one span covers the whole trimmed title.
            String s2 = tab.getText().toString().trim();
            SpannableString s = new SpannableString(s2);
            // SPAN_INCLUSIVE_EXCLUSIVE gives the style to text inserted at the start but not to
            // text appended at the end.
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, s2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(s);
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null && tab.getText() != null) {
            String s2 = tab.getText().toString().trim();
            SpannableString s = new SpannableString(s2);
            s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(s);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
