/*
 * Checks how TagLogger formats debug messages when SLF4J is switched off, reading what reached
 * Android's log by tag through Robolectric's ShadowLog.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TagLoggerTest {

    @After
    public void restoreSlf4j() {
        // slf4jEnabled is static, so without this reset the false set in a test would carry into
        // later tests.
        TagLogger.slf4jEnabled = true;
    }

    @Test
    public void debugFormatFillsPlaceholdersLeftToRightWithoutSlf4j() {
        TagLogger.slf4jEnabled = false;
        TagLogger logger = new TagLogger("T1");

        logger.debugFormat("a={} b={}", 1, "two", "extra");
        logger.debugFormat("a={} b={}", 1);

        assertEquals("a=1 b=two", ShadowLog.getLogsForTag("T1").get(0).msg);
        assertEquals("a=1 b={}", ShadowLog.getLogsForTag("T1").get(1).msg);
    }
}
