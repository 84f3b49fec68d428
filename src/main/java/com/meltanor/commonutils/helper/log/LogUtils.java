/*
 * Formats debug log lines with a header that shows where the call came from, and routes them by
 * level. Each public method passes a level number and its values to printLog. printLog returns at
 * once when logging is disabled, otherwise asks buildLogParts for the tag, message and header, and
 * sends them to LogPrinter, JsonLogger or TraceLogWriter. buildLogParts finds the caller by the
 * fixed frame depth stackIndex, so every public entry point must call printLog directly for that
 * depth to hold. The tag, the enabled flag and the depth are static and shared by all callers, and
 * init or configure sets them.
 */
package com.meltanor.commonutils.helper.log;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meltanor.commonutils.log.JsonLogger;
import com.meltanor.commonutils.log.LogPrinter;
import com.meltanor.commonutils.log.TraceLogWriter;

/**
 * Get rid of useless log code in production code by set the 'enabled' flag
 * Print pretty log with configurable log tag
 *
 */
public final class LogUtils {
    /**
     * Read once when the class loads. TraceLogWriter places it between the header and the message.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static  String tag;
    /**
     * This is the stack frame of the code that called verbose/warn. On Android it sits below
     * getStackTrace's own frames, buildLogParts, printLog and the public method. Adding or
     * removing a wrapper layer shifts it by one.
     */
    private static int stackIndex=5;
    private static boolean useDefaultTag = true;
    /**
     * printLog checks this first, so when it is false no stack trace is taken and no value is
     * turned into a string.
     */
    private static boolean enabled = true;

    /**
     * The current stackIndex is kept, so only the enabled flag and tag change.
     */
    public static void init(boolean show, @Nullable String tag) {
        configure(show,tag,stackIndex);
    }

    /**
     * 初始化
     */
    public static void configure(boolean show,@Nullable String tag,int stackIndex){
        LogUtils.enabled = show;
        LogUtils.tag = tag;
        // A null or empty global tag selects per-call tags. Any other value overrides every tag
        // passed to verbose/warn.
        LogUtils.useDefaultTag = TextUtils.isEmpty(LogUtils.tag);
        LogUtils.stackIndex = stackIndex;
    }


    /**
     * The values are passed on as the varargs array, so verbose(tag) with no values logs the
     * placeholder message.
     */
    public static void verbose(String tag, Object... objects) {
        printLog(1, tag, objects);
    }

    public static void verbose(Object object) {
        // One object is wrapped in a one-element array, so verbose(null) logs "null". The null tag
        // makes the caller's file name the tag.
        printLog(1, null, object);
    }

    public static void warn(String tag, Object... objects) {
        // Takes the same path as verbose, with level 4.
        printLog(4, tag, objects);
    }


    private static String[] buildLogParts(int stackIndex,String tag,Object... objects) {

        // A stackIndex beyond the depth of the stack throws ArrayIndexOutOfBoundsException here,
        // before anything is logged.
        StackTraceElement element = Thread.currentThread().getStackTrace()[stackIndex];
        String fullClassName = element.getClassName();
        String[] mLogClassName = fullClassName.split("\\.");//split by \\
        int index = element.getFileName().lastIndexOf(".");
        int lengthRtf = element.getFileName().length();
        // rtf keeps the dot, so "MainActivity.java" gives ".java".
        String rtf = element.getFileName().substring(index,lengthRtf);//提取到类型后缀
        if (mLogClassName.length>0) {
            // The file suffix is appended to the simple class name. For example,
            // "com.x.MainActivity$1" in "MainActivity.java" becomes "MainActivity$1.java".
            fullClassName = mLogClassName[mLogClassName.length - 1] + rtf;//类名解析得到想要的结果
        }

        // Inner and anonymous classes are reported under the outer class file. For example,
        // "MainActivity$1.java" becomes "MainActivity.java".
        if(fullClassName.contains("$")){
            // Only the part before the first $ is kept. For example, "Outer$Inner$1.java" splits
            // into Outer, Inner and 1.java, and becomes "Outer.java".
            String[] mLogTagName = fullClassName.split("\\$");
            fullClassName = mLogTagName[0] + rtf;
        }
        String methodName = element.getMethodName();
        int lineNumber = element.getLineNumber();
        // Negative line numbers (unknown or native frames) are shown as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }

        // A null tag falls back to the caller's file name. "KLog" is used only when an empty tag
        // is passed and no global tag is set.
        if (tag == null) {
            tag = fullClassName;
        }
        if (useDefaultTag && TextUtils.isEmpty(tag)) {
            tag = "KLog";
        }else if(!useDefaultTag){
            tag = LogUtils.tag;
        }
        // An empty array gives the fixed placeholder. A single null value instead reaches
        // stringify and prints "null".
        String msg = (objects == null || objects.length == 0) ? "Log with null object" : stringify(objects);
        String headString = "[ (" + fullClassName + ":" + lineNumber + ")#" + methodName + " ] ";
        return new String[]{tag, msg, headString};
    }

    private static void printLog(int type,String tagStr,Object... objects) {

        if (!enabled) {
            return;
        }
        // The static stackIndex is read here rather than passed by callers, so a change made by
        // configure affects every later call.
        String[] contents = buildLogParts(stackIndex,tagStr,objects);
        String tag = contents[0];
        String msg = contents[1];
        String headString = contents[2];


        // Levels 1–6 (v, d, i, w, e, wtf) are printed as text. 7 goes to the JSON printer and 8 to
        // the trace writer. Any other value prints nothing.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // The header and the message are joined into one string before they are printed.
                LogPrinter.printLong(type, tag, headString + msg);
                break;
            case 7:
                JsonLogger.printJson(tag, msg, headString);
                break;
            case 8:
                TraceLogWriter.print(tag, msg, headString);
                break;
        }
    }


    private static String stringify(Object... object) {

        String stringObject = null;

        // Multiple values are listed one per line after a leading newline. For example, ("a",
        // null) gives "\nParam[0] = a\nParam[1] = null\n".
        if (object.length > 1) {
            StringBuilder situation = new StringBuilder();
            situation.append("\n");
            for (int i = 0; i < object.length; ++i) {
                Object element = object[i];
                if (element == null) {
                    situation.append("Param").append("[").append(i).append("]").append(" = ").append("null").append("\n");
                } else {
                    situation.append("Param").append("[").append(i).append("]").append(" = ").append(element.toString()).append("\n");
                }
            }

            stringObject = situation.toString();

        } else {
            // With one value only its toString() is used, with no Param label. An empty array
            // never reaches this line, because buildLogParts checks the length first.
            if (object[0] == null) {
                stringObject = "null";
            } else {
                stringObject = object[0].toString();
            }
        }
        return stringObject;
    }



}
