// Stand-in for com.tencent.smtt.sdk.TbsReaderView (Tencent TBS document renderer, not served by a registry): a view
// that accepts the document types the renderer reads and shows the text of the file it opens.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String fileExtension, boolean download) {
        return Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub")
                .contains(fileExtension.toLowerCase());
    }

    public void openFile(Bundle params) {
        TextView text = new TextView(getContext());
        try {
            // Shows the file's bytes decoded as UTF-8 text, not the rendered document the TBS view
            // shows, so binary formats such as docx or pdf appear as garbled text.
            text.setText(new String(Files.readAllBytes(new File(params.getString("filePath")).toPath()),
                    StandardCharsets.UTF_8));
        } catch (IOException e) {
            text.setText(e.toString());
        }
        removeAllViews();
        addView(text);
    }

    /** Lets go of the opened file: the view shows nothing of it from then on. */
    public void onStop() {
        removeAllViews();
    }
}
