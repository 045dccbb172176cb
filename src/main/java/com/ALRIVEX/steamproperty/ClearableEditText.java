package com.ALRIVEX.steamproperty;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input field of the property screen: a signed decimal-number EditText followed by a small
 * button that empties it. The button shows only while the field holds text.
 */
public class ClearableEditText extends LinearLayout {

    EditText edit_text;
    private Button button_clear;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        edit_text = new EditText(context);
        edit_text.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        addView(edit_text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        button_clear = new Button(context);
        button_clear.setText(R.string.clear);
        button_clear.setTextSize(12);
        button_clear.setMinWidth(0);
        button_clear.setMinimumWidth(0);
        button_clear.setVisibility(View.GONE);
        addView(button_clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        button_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_text.setText("");
                edit_text.requestFocus();
            }
        });

        // Typing shows the button again; an empty field hides it.
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                button_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Sets the text; the clear button shows only if showClear is true and the text is not empty.
     * The visibility is set after the text, so it overrides what the watcher just did.
     */
    public void setText(String text, boolean showClear) {
        edit_text.setText(text);
        boolean show = showClear && text != null && text.length() > 0;
        button_clear.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the text and leaves the clear button as it was.
     */
    public void setValue(String text) {
        int visibility = button_clear.getVisibility();
        edit_text.setText(text);
        button_clear.setVisibility(visibility);
    }

    public Editable getText() {
        return edit_text.getText();
    }
}
