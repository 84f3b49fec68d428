// Stand-in for com.mylhyl.circledialog.callback.ConfigItems (CircleDialog, not served by a registry).
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ItemsParams;

public interface ConfigItems {
    void onConfig(ItemsParams params);
}
