// Stand-in for TikTok OpenSDK's com.bytedance.sdk.open.tiktok.api.TikTokOpenApi: tells whether a TikTok app is
// installed, sends the login request to the consent screen (the stand-in's own, for the app's as for the web's),
// reads a result intent sent to the entry activity and hands the response (or the unreadable intent) to the handler.
package com.bytedance.sdk.open.tiktok.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.tiktok.ui.TikTokWebAuthorizeActivity;

public class TikTokOpenApi {
    private final Activity activity;
    private final String clientKey;

    public TikTokOpenApi(Activity activity, String clientKey) {
        this.activity = activity;
        this.clientKey = clientKey;
    }

    /** Whether a TikTok app that can take an authorization request is installed. */
    public boolean isAppSupportAuthorization() {
        for (String pkg : new String[]{"com.zhiliaoapp.musically", "com.ss.android.ugc.trill"}) {
            try {
                activity.getPackageManager().getPackageInfo(pkg, 0);
                return true;
            } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    /** Sends the login request to the consent screen, which stands in for the installed TikTok app's as for the web's. */
    public boolean authorize(Authorization.Request request) {
        Intent intent = new Intent(activity, TikTokWebAuthorizeActivity.class);
        intent.putExtra("_bytedance_params_type", request.getType());
        intent.putExtra("_bytedance_params_state", request.state);
        intent.putExtra("_bytedance_params_scope", request.scope);
        intent.putExtra("_bytedance_params_client_key", clientKey);
        intent.putExtra("_bytedance_params_type_caller_package", activity.getPackageName());
        intent.putExtra("_bytedance_params_from_entry", activity.getPackageName() + ".tiktokapi.TikTokEntryActivity");
        activity.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (handler == null) return false;
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.getInt("_bytedance_params_type") != Authorization.SEND_AUTH_RESPONSE) {
            handler.onErrorIntent(intent);
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.fromBundle(extras);
        handler.onResp(response);
        return true;
    }
}
