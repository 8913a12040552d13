/*
 * Declares a suspending request that fetches a guide's content by guide id and delivers an
 * ApiResult of GuideContentResponse through the continuation.
 */
package sdk.pendo.io.network.guides;

import kotlin.coroutines.Continuation;
import sdk.pendo.io.annotations.HttpRequest;
import sdk.pendo.io.annotations.Path;
import sdk.pendo.io.client.ApiResult;
import sdk.pendo.io.models.networkReponses.GuideContentResponse;

public interface GuideContentService {
    @HttpRequest
    public Object fetchGuideContent(@Path String gId, Continuation<? super ApiResult<GuideContentResponse>> continuation);
}
