// Stand-in for Material's TextInputLayout: a vertical layout around its EditText, with the error text in a line under it.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private final TextView error;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        error = new TextView(context);
        error.setTextColor(Color.RED);
        error.setVisibility(GONE);
        addView(error);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != error && indexOfChild(error) != getChildCount() - 1) {
            removeView(error);
            addView(error);
        }
    }

    public EditText getEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }

    public void setError(CharSequence text) {
        error.setText(text);
        // An empty string leaves the error line shown but blank here, whereas the real layout
        // hides it as it does for null.
        error.setVisibility(text == null ? GONE : VISIBLE);
    }

}
