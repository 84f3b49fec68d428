/*
 * TextWatcher that rolls back any insertion of two or more chars containing a disallowed
 * character. beforeTextChanged snapshots the text and cursor. On a hit, onTextChanged shows a
 * toast, restores the snapshot and puts the cursor at the end. The editText's ignoreChange flag
 * stops that restore from being treated as new input.
 */
package com.norrorio.guoding.view;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

import com.norrorio.guoding.GDApplication;

class EmojiTextWatcher implements TextWatcher {
    final ContainsEmojiEditText editText;

    EmojiTextWatcher(ContainsEmojiEditText editText) {
        this.editText = editText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // While ignoreChange is set, the snapshot is not overwritten by the text change that
        // setText causes.
        if (!this.editText.ignoreChange) {
            this.editText.cursorPos = this.editText.getSelectionEnd();
            this.editText.lastText = s.toString();
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!this.editText.ignoreChange) {
            // Single-char changes are skipped, so a lone typed char is never checked. An emoji
            // from a keyboard is a surrogate pair of two chars, so it still reaches the check.
            if (count < 2) {
                return;
            }

            CharSequence cs = s.subSequence(start, start + count);

            if (ContainsEmojiEditText.containsEmoji(cs.toString())) {
                // Set before setText because setText re-enters this watcher; that nested
                // onTextChanged takes the else branch and clears the flag.
                this.editText.ignoreChange = true;
                GDApplication.getInstance().showToast("\u6682\u4e0d\u652f\u6301\u8f93\u5165Emoji\u8868\u60c5\u7b26\u53f7");
                this.editText.setText(this.editText.lastText);
                Editable text = this.editText.getText();
                // After the restore, the cursor goes to the end of the text rather than back to
                // its earlier place.
                if (text instanceof Spannable) {
                    Spannable spannable = text;
                    Selection.setSelection(spannable, text.length());
                }
            }
        } else {
            this.editText.ignoreChange = false;
        }

    }

    public void afterTextChanged(Editable s) {

    }
}
