// Stand-in for TikTok OpenSDK's com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler: the callbacks an
// entry activity gets from TikTokOpenApi.handleIntent.
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}
