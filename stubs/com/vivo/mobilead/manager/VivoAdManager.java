// Stand-in for the vivo ad SDK's manager (an ad service, not rebuilt): init needs a media id.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() { return INSTANCE; }

    public void init(Application application, String mediaId, VInitCallback callback) {
        if (TextUtils.isEmpty(mediaId)) callback.failed(new VivoAdError(1, "no media id"));
        else callback.suceess();
    }
}
