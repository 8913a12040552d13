/*
 * Receives the TikTok SDK's result for this activity's launch intent and forwards it to
 * PrideVexActivity as intent extras, then closes. onCreate hands the incoming intent to the SDK
 * handler with this activity as the event handler. Results come back through onResp or
 * onErrorIntent, and both start the main activity and call finish.
 */
package com.pridevex.android.tiktokapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pridevex.android.presentation.PrideVexActivity
import app.logging.LoggerProvider
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory

class TikTokEntryActivity : Activity(), IApiEventHandler {
    override fun onResp(resp: BaseResp) {
        // Only an authorization response supplies a code. Any other response type gives (false,
        // null), so tiktokLogin is false and the code extra is null.
        val (tiktokLogin, authCode) = if (resp is Authorization.Response) {
            Pair(
                first = true,
                second = resp.authCode
            )
        } else {
            Pair(
                first = false,
                second = null
            )
        }

        val intent = Intent(this, PrideVexActivity::class.java)
        intent.putExtra(TIKTOK_LOGIN_KEY, tiktokLogin)
        intent.putExtra(AUTH_CODE_KEY, authCode)
        // The error code is sent as a string, so the receiver must read it with getStringExtra,
        // not as an int.
        intent.putExtra(ERROR_CODE_KEY, resp.errorCode.toString())
        intent.putExtra(ERROR_MSG_KEY, resp.errorMsg)
        startActivity(intent)
        // the auth code is a credential, so only its presence is logged
        LoggerProvider.logger.log(
            "onResp" + ":" + TIKTOK_LOGIN_KEY + ":" + tiktokLogin + ":" +
                    AUTH_CODE_KEY + ":" + (authCode?.let { "<redacted>" }) + ":" + ERROR_CODE_KEY +
                    ":" + resp.errorCode + ":" + ERROR_MSG_KEY + ":$" + resp.errorMsg
        )
        finish()
    }

    override fun onErrorIntent(intent: Intent?) {
        // This path sets no auth code or error code extras, so the receiver finds them absent.
        val intent = Intent(this, PrideVexActivity::class.java)
        intent.putExtra(TIKTOK_LOGIN_KEY, false)
        intent.putExtra(ERROR_MSG_KEY, "Intent Error")
        startActivity(intent)
        LoggerProvider.logger.logInfo(TAG, "onErrorIntent")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tikTokSignInHandler = TikTokOpenApiFactory.create(this)
        tikTokSignInHandler.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    /**
     * The receiving activity must read the extras using these same key strings.
     */
    private companion object {
        const val TAG = "TikTokEntryActivity"
        const val TIKTOK_LOGIN_KEY = "tiktokLogin"
        const val AUTH_CODE_KEY = "authCode"
        const val ERROR_CODE_KEY = "errorCode"
        const val ERROR_MSG_KEY = "errorMsg"
    }

}
