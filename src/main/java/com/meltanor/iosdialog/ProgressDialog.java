/*
 * Operations shared by IosProgressDialog and LoadingDialog: setting and reading the message,
 * showing and dismissing.
 */
package com.meltanor.iosdialog;

public interface ProgressDialog {

    void setMessage(CharSequence message);

    void dismiss();

    CharSequence getMessage();

    void show();

}
