// Stand-in for TikTok OpenSDK's com.bytedance.sdk.open.aweme.authorize.model.Authorization: the login request
// and its response (the auth code on success).
package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static final int SEND_AUTH_REQUEST = 1;
    public static final int SEND_AUTH_RESPONSE = 2;

    public static class Request extends BaseReq {
        public String state;
        public String scope;

        @Override
        public int getType() {
            return SEND_AUTH_REQUEST;
        }
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;
        public String grantedPermissions;

        @Override
        public int getType() {
            return SEND_AUTH_RESPONSE;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            authCode = bundle.getString("_bytedance_params_authcode");
            state = bundle.getString("_bytedance_params_state");
            grantedPermissions = bundle.getString("_bytedance_params_granted_permission");
        }
    }
}
