// Stand-in for the vivo union SDK (a sign-in service, not rebuilt): it only logs the init.
package com.vivo.unionsdk.open;

import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        Log.i("VivoUnionSDK", "initSdk " + appId);
    }
}
