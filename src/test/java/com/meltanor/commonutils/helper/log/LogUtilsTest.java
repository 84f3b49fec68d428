/*
 * Drives LogUtils and JsonLogger against Robolectric's captured log and checks the level, the tag,
 * the caller prefix of the message and the boxed layout of printed JSON. The log is cleared after
 * configure, so items are indexed from zero in call order: the verbose line, the two warnings,
 * then the box lines.
 */
package com.meltanor.commonutils.helper.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.meltanor.commonutils.log.JsonLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {
    @Test
    public void logsAtAskedLevelWithCallerPlaceAndJsonBox() {
        LogUtils.configure(true, null, 4); // 4: the caller's frame on the JVM
        ShadowLog.clear();
        LogUtils.verbose("T", "hi");
        LogUtils.warn(null, "oops");
        LogUtils.warn("T");
        JsonLogger.printJson("J", "{\"a\":1}", "[head]");

        List<LogItem> logs = ShadowLog.getLogs();
        assertEquals(Log.VERBOSE, logs.get(0).type);
        assertEquals("[ (LogUtilsTest.java:24)#logsAtAskedLevelWithCallerPlaceAndJsonBox ] hi", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals("LogUtilsTest.java", logs.get(1).tag);
        // The one-argument warn logs a message that ends in the null-object notice.
        assertTrue(logs.get(2).msg.endsWith("Log with null object"));
        String box = "";
        // Spaces and the box's horizontal rules are stripped, leaving only the corners, the side
        // bars and the header and JSON lines joined by bars, so the check does not depend on the
        // box's width.
        for (LogItem item : logs.subList(3, logs.size())) box += item.msg.replaceAll("[ ═]", "") + "|";
        assertEquals("╔|║[head]|║{|║\"a\":1|║}|╚|", box);
    }
}
