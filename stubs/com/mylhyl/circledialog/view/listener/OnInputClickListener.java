// Stand-in for com.mylhyl.circledialog.view.listener.OnInputClickListener (CircleDialog, not served by a registry).
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnInputClickListener {
    /** @return true to close the dialog, false to keep it open */
    boolean onClick(String text, View v);
}
