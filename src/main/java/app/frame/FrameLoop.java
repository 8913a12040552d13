/*
 * Each frame runs every non-null registered action, except those whose start time in callbackTimes
 * has not yet passed. When an action's start time has passed, its entry is removed, so the action
 * runs on every later frame. Null slots in callbacks are removed only after the loop, and only
 * when needsCompaction is set. After a dispatch, if any callbacks remain, the lazily created
 * ChoreographerDriver posts its frame callback again, so ticks keep going until the list is empty.
 * The first dispatchFrame call has to come from outside the loop.
 */
package app.frame;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

// A FrameLoop is kept per thread and runs its registered actions on each Choreographer frame.

public class FrameLoop {
    public static final ThreadLocal<FrameLoop> threadInstance = new ThreadLocal<>();

    /**
     * ThreadLocal gives each calling thread its own instance, created on first use.
     */
    public static FrameLoop getInstance() {
        if (threadInstance.get() == null) {
            threadInstance.set(new FrameLoop());
        }

        return threadInstance.get();
    }

    public interface FrameAction {
        // Runs an action attached to a FrameLoop frame. The argument 'dt'
        // is the uptime in milliseconds at which the frame is dispatched.

        boolean run(long dt);
    }

    /**
     * Maps an action to the uptime in milliseconds before which it must not run.
     */
    public final SimpleArrayMap<FrameAction, Long> callbackTimes = new SimpleArrayMap<>();
    public final ArrayList<FrameAction> callbacks = new ArrayList<>();
    public final FrameTick tick = new FrameTick();

    public FrameDriver driver;
    public long lastFrameTime = 0;
    /**
     * When true, the next dispatch removes null slots from callbacks after running the actions.
     */
    public boolean needsCompaction = false;

    public class FrameTick {
        public void dispatchFrame() {
            lastFrameTime = SystemClock.uptimeMillis();
            long frameDt = lastFrameTime;
            long currReferenceTime = SystemClock.uptimeMillis();

            // The size is read again on each pass, so actions appended during the loop run in this
            // same frame. Slots that are nulled instead of removed keep the indices stable.
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    FrameAction action = callbacks.get(i);
                    // an action with a start time runs once that time has passed
                    boolean timeless = true;
                    if (callbackTimes.get(action) != null) {
                        // Example: with the start time at 1000 and now at 1005, the entry is
                        // removed and the action runs. With the start time at 1005 and now at
                        // 1005, the action still waits.
                        if (callbackTimes.get(action) < currReferenceTime) {
                            callbackTimes.remove(action);
                        } else {
                            timeless = false;
                        }
                    }
                    // The action's boolean result is ignored.
                    if (timeless) action.run(frameDt);
                }
            }

            if (needsCompaction) {
                int i = callbacks.size();
                while (--i >= 0) if (callbacks.get(i) == null) callbacks.remove(i);
                needsCompaction = false;
            }
            // only start ticking when there are callbacks
            if (callbacks.size() > 0) {
                if (driver == null) driver = new ChoreographerDriver(tick);
                ((ChoreographerDriver) driver).choreographer.postFrameCallback(((ChoreographerDriver) driver).frameCallback);
            }
        }
    }

    /**
     * dispatchFrame casts driver to ChoreographerDriver, so that is the only subclass it can hold.
     */
    public abstract static class FrameDriver {
        public final FrameTick tick;

        public FrameDriver(FrameTick tick) {
            this.tick = tick;
        }
    }

    public static class ChoreographerDriver extends FrameDriver {
        /**
         * Choreographer.getInstance() needs a thread with a Looper, so the driver must be created
         * on such a thread.
         */
        public final Choreographer choreographer = Choreographer.getInstance();
        /**
         * frameTimeNanos is ignored; dispatchFrame reads its own time from SystemClock.
         */
        public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                tick.dispatchFrame();
            }
        };

        public ChoreographerDriver(FrameTick tick) {
            super(tick);
        }
    }
}
