// Stand-in for com.mic.etoast2.Toast (EToast2, not served by a registry): a reusable toast over android.widget.Toast.
package com.mic.etoast2;

import android.content.Context;

public class Toast {
    private final android.widget.Toast toast;

    private Toast(android.widget.Toast toast) {
        this.toast = toast;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(android.widget.Toast.makeText(context, text,
                duration == android.widget.Toast.LENGTH_LONG ? android.widget.Toast.LENGTH_LONG
                        : android.widget.Toast.LENGTH_SHORT));
    }

    public void setText(CharSequence text) {
        toast.setText(text);
    }

    public void show() {
        toast.show();
    }
}
