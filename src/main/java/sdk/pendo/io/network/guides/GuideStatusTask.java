/*
 * Runs when a guide's status stream ends and hands the registry and guide to the matching
 * termination handler, which removes the guide's actor.
 */
package sdk.pendo.io.network.guides;

import sdk.pendo.io.functions.Task;
import sdk.pendo.io.models.GuideModel;

public final class GuideStatusTask implements Task {
    // 0 handles guide images, any other value guide content
    public final int kind;
    public final GuideActorRegistry registry;
    public final GuideModel guide;

    public GuideStatusTask(GuideActorRegistry guideActorRegistry, GuideModel guideModel, int kind) {
        this.kind = kind;
        this.registry = guideActorRegistry;
        this.guide = guideModel;
    }

    @Override
    public final void run() {
        // For example, kind 1 from a content load calls handleContentDone, which removes the actor
        // whether or not READY was ever seen.
        switch (kind) {
            case 0:
                GuideActorRegistry.handleImagesDone(this.registry, this.guide);
                return;
            default:
                GuideActorRegistry.handleContentDone(this.registry, this.guide);
                return;
        }
    }
}
