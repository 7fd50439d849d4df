// Stand-in for the NetEase NOS upload SDK (com.netease.cloud.nos.android.core.WanAccelerator),
// which no registry serves. Only the member the app uses.
package com.netease.cloud.nos.android.core;

import java.util.HashMap;
import java.util.Map;

public class WanAccelerator {
    public static Map<String, Object> map = new HashMap<>();
}
