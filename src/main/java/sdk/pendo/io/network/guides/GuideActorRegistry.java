/*
 * Tracks one GuideActor per guide id while that guide's content or images are being prepared. Each
 * load call creates an actor and stores it, subscribes to the guide's status stream for its first
 * READY value, registers a task for when that stream ends, and only then starts preparation. The
 * ready handlers and the termination tasks all remove the entry by guide id, so an entry is
 * dropped once the guide reaches READY or its status stream ends. Kind 1 sends these callbacks to
 * the content handlers and kind 0 to the image handlers.
 */
package sdk.pendo.io.network.guides;

import app.premium.ContentEvents;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import sdk.pendo.io.actions.GuidesManager;
import sdk.pendo.io.functions.StatusSelector;
import sdk.pendo.io.models.GuideModel;
import sdk.pendo.io.models.GuideStatus;

import images.ImageEvents;

public final class GuideActorRegistry {
    /**
     * Keyed by guide id, so a second load for the same id replaces the earlier actor in the map.
     */
    private final HashMap<String, GuideActor> actors = new HashMap<>();

    /**
     * A public function to load a guide content
     *
     */
    public final void loadGuideContent(GuideModel guide) {
        Intrinsics.checkNotNullParameter(guide, "guide");
        GuideActor actor = new GuideActor(guide, GuidesManager.INSTANCE);
        // Stored before preparation starts, so a READY or termination callback raised during
        // preparation finds the entry to remove.
        actors.put(guide.getGuideId(), actor);
        // firstElement limits this handler to at most one run, even if READY is emitted again
        // later.
        guide.getStatus().filter((StatusSelector) ContentEvents.READY_FILTER).firstElement().subscribe(
                new GuideStatusConsumer(this, guide, 1));
        // Removes the entry when the stream ends, even if READY never arrived.
        guide.getStatus().onTerminate(new GuideStatusTask(this, guide, 1));
        // Runs last, so both listeners are already attached before the status can change.
        actor.prepareGuideContent();
    }


    /**
     * A public function to load a guide's images
     *
     */
    public final void loadGuideImages(GuideModel guide) {
        Intrinsics.checkNotNullParameter(guide, "guide");
        GuideActor actor = new GuideActor(guide, GuidesManager.INSTANCE);
        actors.put(guide.getGuideId(), actor);
        guide.getStatus().filter((StatusSelector) ImageEvents.READY_FILTER).firstElement().subscribe(
                new GuideStatusConsumer(this, guide, 0));
        guide.getStatus().onTerminate(new GuideStatusTask(this, guide, 0));
        actor.prepareGuideImages();
    }


    /**
     * The status argument is ignored; only the guide id decides which entry is removed.
     */
    private static final void onContentReady(GuideActorRegistry registry, GuideModel guide, GuideStatus status) {
        Intrinsics.checkNotNullParameter(registry, "this$0");
        Intrinsics.checkNotNullParameter(guide, "$guide");
        registry.getActors().remove(guide.getGuideId());
    }

    private static final void onImagesReady(GuideActorRegistry registry, GuideModel guide, GuideStatus status) {
        Intrinsics.checkNotNullParameter(registry, "this$0");
        Intrinsics.checkNotNullParameter(guide, "$guide");
        registry.getActors().remove(guide.getGuideId());
    }

    /**
     * Content and image readiness use the same test: the status value compared with READY.
     */
    private static final boolean isContentReady(GuideStatus it) {
        return it.getStatus() == GuideStatus.Companion.getREADY();
    }

    private static final boolean isImagesReady(GuideStatus it) {
        return it.getStatus() == GuideStatus.Companion.getREADY();
    }

    /**
     * Removing an id that the ready handler already removed does nothing, so both paths can run
     * for the same guide.
     */
    private static final void onContentDone(GuideActorRegistry registry, GuideModel guide) {
        Intrinsics.checkNotNullParameter(registry, "this$0");
        Intrinsics.checkNotNullParameter(guide, "$guide");
        registry.getActors().remove(guide.getGuideId());
    }

    private static final void onImagesDone(GuideActorRegistry registry, GuideModel guide) {
        Intrinsics.checkNotNullParameter(registry, "this$0");
        Intrinsics.checkNotNullParameter(guide, "$guide");
        registry.getActors().remove(guide.getGuideId());
    }

    // Entry points used by the status callbacks and filters.
    public static void handleContentReady(GuideActorRegistry registry, GuideModel guide, GuideStatus status) {
        onContentReady(registry, guide, status);
    }

    public static boolean testContentReady(GuideStatus status) {
        return isContentReady(status);
    }

    public static void handleImagesReady(GuideActorRegistry registry, GuideModel guide, GuideStatus status) {
        onImagesReady(registry, guide, status);
    }

    public static void handleContentDone(GuideActorRegistry registry, GuideModel guide) {
        onContentDone(registry, guide);
    }

    public static boolean testImagesReady(GuideStatus status) {
        return isImagesReady(status);
    }

    public static void handleImagesDone(GuideActorRegistry registry, GuideModel guide) {
        onImagesDone(registry, guide);
    }

    /**
     * Returns the live map rather than a copy, so callers' changes affect the registry directly.
     */
    public final HashMap<String, GuideActor> getActors() {
        return actors;
    }
}
