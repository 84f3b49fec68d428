// Stand-in for com.mylhyl.circledialog.params.ItemsParams (CircleDialog, not served by a registry).
package com.mylhyl.circledialog.params;

/** How the item list of a dialog looks; handed to ConfigItems before the dialog shows. */
public class ItemsParams {
    /** Height of the line between two items, in px. */
    public int dividerHeight = 1;
}
