/*
 * Runs one of two jobs when a Task completes, chosen by the kind set in the constructor. The
 * UserInteractor form, with kind 0, records a new avatar through the user API, stamped with the
 * current time. The WorkTask form, with kind 1, applies a continuation to its owning WorkTask and
 * forwards the outcome of the returned task to a ResultHolder. That outcome can be success,
 * failure or cancellation. The four fields are untyped and are cast back in run according to kind.
 */
package app.interactor;

import com.pridevex.android.data.model.user.UserAvatarSnapshot;
import com.google.android.gms.tasks.RuntimeExecutionException;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import tasks.CancelSource;
import tasks.CompletionListener;
import com.google.android.gms.tasks.Task;
import tasks.ResultHolder;
import tasks.TaskContinuation;

import work.CancelForwarder;
import work.FailureForwarder;
import work.SuccessForwarder;
import work.WorkTask;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class AvatarUploadTask implements CompletionListener {
    /**
     * Set to 0 by the UserInteractor constructor and to 1 by the WorkTask constructor; run treats
     * any value other than 0 as the WorkTask case.
     */
    public final int kind;
    public final Object owner;
    /**
     * first, second and third hold Strings for kind 0 and continuation, holder and cancel source
     * for kind 1, so a cast of the wrong type fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public AvatarUploadTask(final UserInteractor owner, final String first, final String second, final String third) {
        this.kind = 0;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public AvatarUploadTask(final WorkTask owner, final TaskContinuation first, final ResultHolder second, final CancelSource third) {
        this.kind = 1;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run(final Task completedTask) {
        switch (this.kind) {
            // The continuation runs synchronously on this callback's thread; completedTask itself
            // is not read in this branch.
            default: {
                final WorkTask task = (WorkTask)this.owner;
                final TaskContinuation continuation = (TaskContinuation)this.first;
                final ResultHolder resultHolder = (ResultHolder)this.second;
                final CancelSource cancelSource = (CancelSource)this.third;
                final HashMap<Integer, HashSet<Integer>> idGroups = WorkTask.idGroups;
                Objects.requireNonNull(task);
                final Task nextTask;
                try {
                    nextTask = (Task)continuation.apply(task);
                }
                catch (RuntimeExecutionException ex2) {
                    if (ex2.getCause() instanceof Exception) {
                        final Exception ex3 = (Exception)ex2.getCause();
                        resultHolder.task.setException((Exception)ex3);
                        return;
                    }
                    resultHolder.task.setException((Exception)ex2);
                    return;
                }
                catch (Exception ex4) {
                    resultHolder.task.setException(ex4);
                    return;
                }
                // Once the holder's task has been completed, nothing is attached, so the later
                // outcome of nextTask is not forwarded.
                if (resultHolder.task.isComplete()) {
                    return;
                }
                // A null result becomes a NullPointerException failure on the holder instead of a
                // crash in the listener code below.
                if (nextTask == null) {
                    final NullPointerException ex = new NullPointerException("Continuation returned null");
                    resultHolder.task.setException((Exception)ex);
                    return;
                }
                // Success and failure go straight to the holder, while cancellation goes through
                // cancelSource. The null check on cancelSource runs only after the first two
                // listeners are attached.
                nextTask.addSuccessListener(new SuccessForwarder(resultHolder, 1));
                nextTask.addFailureListener(new FailureForwarder(resultHolder, 1));
                Objects.requireNonNull(cancelSource);
                nextTask.addCancelListener(new CancelForwarder(cancelSource, 1));
                return;
            }
            // The completed task's result is only null-checked; the avatar update is sent whether
            // it succeeded or failed.
            case 0: {
                final UserInteractor userInteractor = (UserInteractor)this.owner;
                final String userId = (String)this.first;
                final String source = (String)this.second;
                final String url = (String)this.third;
                // Each check throws before any API call is made, so a null value never reaches
                // updateAvatar.
                Intrinsics.checkNotNullParameter(userInteractor, "this$0");
                Intrinsics.checkNotNullParameter(userId, "$userId");
                Intrinsics.checkNotNullParameter(source, "$source");
                Intrinsics.checkNotNullParameter(url, "$url");
                Intrinsics.checkNotNullParameter(completedTask, "it");
                // The timestamp is the current epoch milliseconds passed through
                // AppUtils.formatIsoDateTime with the same fixed extra arguments each time.
                userInteractor.userApi.updateAvatar(userId, new UserAvatarSnapshot(AppUtils.formatIsoDateTime(Long.valueOf(new Date().getTime()), null, 1), source, url));
            }
        }
    }
}
