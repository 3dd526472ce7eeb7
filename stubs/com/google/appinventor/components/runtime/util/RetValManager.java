// Stand-in (stubs/) for the channel back to the live-development companion, a host that is not
// here: it only logs what would be sent.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
