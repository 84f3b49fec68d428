/*
 * Pretty-prints text that is a JSON object or array with 4-space indentation and writes it at
 * debug level between two LogBorder lines. The header comes first, and every line gets a border
 * character in front; text that is not JSON, or fails to parse, is logged unchanged.
 */
package com.meltanor.commonutils.log;

import android.util.Log;

import com.meltanor.commonutils.tools.log.LogBorder;
import com.meltanor.commonutils.helper.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输出JSON格式<p>
 */
public class JsonLogger {

    /**
     * 输出JSON格式
     */
    public static void printJson(String tag, String msg, String headString) {

        String message;
        try {
            // Only the first character picks the parser, so text with leading whitespace is logged
            // as is. A null msg throws here, because only JSONException is caught.
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);//最重要的方法，就一行，返回格式化的json字符串，其中的数字4是缩进字符数
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }

        LogBorder.printLine(tag, true);

        message = headString + LogUtils.LINE_SEPARATOR + message;
        // The header is joined with the same separator that is used for splitting, so it becomes
        // its own bordered line.
        String[] lines = message.split(LogUtils.LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, "\u2551 " + line);
        }
        LogBorder.printLine(tag, false);
    }


}
