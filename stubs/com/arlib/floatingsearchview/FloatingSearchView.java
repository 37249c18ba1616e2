// Stand-in for com.arlib.floatingsearchview.FloatingSearchView: an EditText that reports query changes to its listener, a progress bar, and suggestion rows (icon, text) that the bind callback fills in; m_2 is its search listener (not called).
package com.arlib.floatingsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

public class FloatingSearchView extends LinearLayout {
    private final ProgressBar progress;
    private final LinearLayout suggestions;
    private OnQueryChangeListener queryListener;
    private OnBindSuggestionCallback binder;
    private String query = "";

    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }

    public interface OnBindSuggestionCallback {
        void onBindSuggestion(View suggestionView, ImageView leftIcon, TextView textView, Object item, int itemPosition);
    }

    public interface m_2 {
    }

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        EditText input = new EditText(context);
        input.setSingleLine();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String old = query;
                query = s.toString();
                if (queryListener != null && !old.equals(query)) {
                    queryListener.onSearchTextChanged(old, query);
                }
            }
        });
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        suggestions = new LinearLayout(context);
        suggestions.setOrientation(VERTICAL);
        addView(input);
        addView(progress);
        addView(suggestions);
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        queryListener = listener;
    }

    public void setOnBindSuggestionCallback(OnBindSuggestionCallback callback) {
        binder = callback;
    }

    /**
     * Ignores the listener, whereas the library's view calls its search listener when a suggestion
     * is clicked or a search is submitted.
     */
    public void setOnSearchListener(m_2 listener) {
    }

    public void showProgress() {
        progress.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(GONE);
    }

    /**
     * Rebuilds every row at once and gives the rows no click handling, whereas the library shows
     * suggestions in a list whose clicked rows reach the search listener.
     */
    public void swapSuggestions(List<?> items) {
        suggestions.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            LinearLayout row = new LinearLayout(getContext());
            ImageView icon = new ImageView(getContext());
            TextView text = new TextView(getContext());
            row.addView(icon);
            row.addView(text);
            if (binder != null) {
                binder.onBindSuggestion(row, icon, text, items.get(i), i);
            }
            suggestions.addView(row);
        }
    }
}
