/*
 * EditText that rejects inserted text containing characters outside an allowed set, treated here
 * as emoji. Every constructor registers an EmojiTextWatcher. The watcher uses the package-private
 * fields ignoreChange, cursorPos and lastText to remember the text before each change and restore
 * it when a multi-char insertion has a disallowed char.
 */
package com.norrorio.guoding.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 能够过滤emoji表情字符的EditText
 *
 */
public class ContainsEmojiEditText extends EditText {

    private Context context;


    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        addEmojiFilter();
    }

    /**
     * 添加 监听
     */
    private void addEmojiFilter() {
        this.addTextChangedListener(new EmojiTextWatcher(this));
    }

    /**
     * The watcher sets ignoreChange just before calling setText, so restoring lastText is not
     * checked again; the nested onTextChanged then clears the flag.
     */
    boolean ignoreChange = false;//是否忽略本次变化 防止进入死循环
    int cursorPos;
    String lastText;

    /**
     * 是否包含emoji表情的方法，包含则返回true
     *
     * @param str
     * @return true:包含表情, false:不包含表情
     */
    public static boolean containsEmoji(String str) {
        // Scans UTF-16 units one at a time, and any unit failing isAllowedChar counts as emoji.
        // Surrogate halves (0xD800 to 0xDFFF), used by characters above U+FFFF, fall outside the
        // allowed ranges and are rejected. An empty string returns false.
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char codePoint = str.charAt(i);
            if (!isAllowedChar(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 仅允许以下字符通过
     *
     * @param c 字符
     * @return boolean
     */
    private static boolean isAllowedChar(char c) {
        // Allowed: NUL, tab, line feed, carriage return, 0x20 to 0xD7FF, and 0xE000 to 0xFFFD. For
        // example, 'A' (0x41) passes and escape (0x1B) does not.
        return c == 0x0
                || c == 0x9 || c == 0xA || c == 0xD
                || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD)
                || (c >= 0x10000 && c <= 0x10FFFF)
                ;
    }

}
