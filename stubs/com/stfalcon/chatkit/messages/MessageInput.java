// Stand-in for ChatKit's MessageInput: a text field and a send button that hands the text to the listener, clearing the field when it is taken.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {
    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    private final EditText input;
    private InputListener listener;

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("Send");
        // The button is always enabled, so empty text is submitted too, whereas the real input
        // keeps send disabled while the field is empty.
        send.setOnClickListener(v -> {
            if (listener != null && listener.onSubmit(input.getText())) {
                input.setText("");
            }
        });
        addView(send);
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    public EditText getInputEditText() {
        return input;
    }
}
