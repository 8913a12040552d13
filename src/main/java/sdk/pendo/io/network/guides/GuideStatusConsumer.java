/*
 * Passes a status value from the guide's stream to the registry's ready handler, choosing images
 * or content by kind. The registry creates one instance per load call and passes the guide being
 * loaded.
 */
package sdk.pendo.io.network.guides;

import sdk.pendo.io.functions.ResultConsumer;
import sdk.pendo.io.models.GuideModel;
import sdk.pendo.io.models.GuideStatus;

public final class GuideStatusConsumer implements ResultConsumer {
    // 0 handles guide images, any other value guide content
    public final int kind;
    public final GuideActorRegistry registry;
    public final GuideModel guide;

    public GuideStatusConsumer(GuideActorRegistry guideActorRegistry, GuideModel guideModel, int kind) {
        this.kind = kind;
        this.registry = guideActorRegistry;
        this.guide = guideModel;
    }

    @Override
    public final void accept(Object result) {
        // The result is cast to GuideStatus, so a value of any other type throws
        // ClassCastException here.
        switch (kind) {
            case 0:
                GuideActorRegistry.handleImagesReady(this.registry, this.guide, (GuideStatus) result);
                return;
            default:
                GuideActorRegistry.handleContentReady(this.registry, this.guide, (GuideStatus) result);
                return;
        }
    }
}
