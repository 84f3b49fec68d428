/*
 * Reader callback handed to the TbsReaderView in FileReadActivity; it keeps a reference to that
 * activity and ignores every action it receives.
 */
package com.meltanor.quickframe.ui.activity;

import com.tencent.smtt.sdk.TbsReaderView;

class FileReadCallback implements TbsReaderView.ReaderCallback {

    final FileReadActivity activity;

    FileReadCallback(FileReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }

}
