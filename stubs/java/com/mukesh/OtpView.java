// Stand-in for the OtpView widget library (com.mukesh): a digit field for a one-time code. It
// takes at most itemCount digits (app:itemCount in the layout, 4 by default) and, when the last
// one is typed, reports the code to the OnOtpCompletionListener. The digits are read with
// getText() as in any EditText.
package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpView extends EditText {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_ITEM_COUNT = 4;

    private final int itemCount;
    private OnOtpCompletionListener otpCompletionListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int count = attrs == null ? DEFAULT_ITEM_COUNT : attrs.getAttributeIntValue(APP_NS, "itemCount", DEFAULT_ITEM_COUNT);
        itemCount = count > 0 ? count : DEFAULT_ITEM_COUNT;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(itemCount)});
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == itemCount && otpCompletionListener != null) {
                    otpCompletionListener.onOtpCompleted(s.toString());
                }
            }
        });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.otpCompletionListener = listener;
    }
}
