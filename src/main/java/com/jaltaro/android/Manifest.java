/*
 * Constants naming the app's two custom permissions, for use when checking or requesting them.
 */
package com.jaltaro.android;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.jaltaro.android.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG = "com.jaltaro.android.permission.RECEIVE_MSG";
  }
}
