// Stand-in for com.suke.widget.SwitchButton (not served by a registry): a switch view.
package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Extends the platform Switch, whereas the library's SwitchButton is a self-drawn View with its
 * own change-listener interface.
 */
public class SwitchButton extends Switch {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
