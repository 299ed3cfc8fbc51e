/*
 * Routes debug messages to slf4j when that library can be loaded, and to Android's Log otherwise.
 * The constructor decides which path each instance uses. The static flag is shared by every
 * instance.
 */
package app.logging;

import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TagLogger {
  /**
   * Shared by all instances. Once a constructor hits NoClassDefFoundError it turns false, so later
   * instances go straight to Android logging.
   */
  public static boolean slf4jEnabled = true;

  public String tag;
  public Logger logger;

  public TagLogger(String tag) {
    this.tag = tag;
    this.logger = null;
    if (!slf4jEnabled) return;
    try {
      this.logger = LoggerFactory.getLogger(this.tag);
    }
    catch(NoClassDefFoundError ncdf) {
      slf4jEnabled = false;
    }
  }

  public void debug(String msg) {
    if (this.logger != null) {
      this.logger.debug(msg);
    }
    else {
      Log.d(this.tag, msg);
    }
  }

  public void debugFormat(String fmt, Object... args) {
    if (this.logger != null) {
      this.logger.debug(fmt, args);
    }
    else {
      // Without slf4j, fill each "{}" placeholder in turn
      StringBuffer sb = new StringBuffer(fmt);
      int idx = -1;
      // Placeholders are filled left to right, and each search restarts at the beginning. For
      // example, "a={} b={}" with args 1 and 2 becomes "a=1 b=2". Extra args are dropped once no
      // "{}" is left, and unmatched "{}" stay as they are.
      for (Object obj : args) {
        if (0 <= (idx = sb.indexOf("{}"))) {
          sb.replace(idx, idx + 2, String.valueOf(obj));
        }
      }
      Log.d(this.tag, sb.toString());
    }
  }
}
