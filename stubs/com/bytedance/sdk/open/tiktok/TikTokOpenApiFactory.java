// Stand-in for TikTok OpenSDK's com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory: holds the config and makes
// the API for an activity (null until init is called with a client key).
package com.bytedance.sdk.open.tiktok;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;

public class TikTokOpenApiFactory {
    private static TikTokOpenConfig sConfig;

    public static boolean init(TikTokOpenConfig config) {
        if (config == null || TextUtils.isEmpty(config.clientKey)) return false;
        sConfig = config;
        return true;
    }

    public static TikTokOpenApi create(Activity activity) {
        return sConfig == null ? null : new TikTokOpenApi(activity, sConfig.clientKey);
    }
}
