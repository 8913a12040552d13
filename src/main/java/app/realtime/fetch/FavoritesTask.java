/*
 * Task continuation with three jobs chosen by kind: kind 0 appends an item ID to a user's
 * favorites list, kind 1 rewrites that list without a given ID, and kind 2 turns installation ID
 * and token tasks into a remote-config fetch result. Kinds 0 and 1 read the Snapshot delivered by
 * the preceding task and return the result of setValue on path2/uid/favorites/type. The four
 * generic fields hold constructor arguments that then() casts back, so each kind needs the
 * matching constructor.
 */
package app.realtime.fetch;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import app.dispatch.CallbackDispatcher;

import collections.Iterables;

import database.Reference;
import database.Snapshot;
import database.SnapshotChildren;

import mapping.ClassMapper;

import nodes.IndexedNode;
import nodes.NamedNode;

import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskFactory;

public final class FavoritesTask implements TaskContinuation {

    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int kind;

    /**
     * Used for kinds 0 and 1 only; any other value reaches the default branch, whose casts expect
     * the fetch-handler arguments.
     */
    public FavoritesTask(UserStore classCache, String userId, String type, String identifier, int kind) {
        this.kind = kind;
        owner = classCache;
        this.firstArg = userId;
        this.secondArg = type;
        this.thirdArg = identifier;
    }

    public FavoritesTask(com.google.firebase.remoteconfig.internal.a_2 fetchHandler, PendingTask installationIdTask,
            PendingTask installationTokenTask, Date fetchTime) {
        this.kind = 2;
        this.owner = fetchHandler;
        this.firstArg = installationIdTask;
        this.secondArg = installationTokenTask;
        this.thirdArg = fetchTime;
    }

    @Override
    public final Object then(PendingTask task) {
        switch (kind) {
            case 0:
                UserStore cnClassCache = (UserStore) this.owner;
                String uid = (String) this.firstArg;
                String type = (String) this.secondArg;
                String itemID = (String) this.thirdArg;
                // The preceding task must yield a Snapshot of the favorites list; its child count
                // becomes the new index.
                Snapshot snapshot = (Snapshot) task.getResult();
                long itemIdx = (long) snapshot.indexedNode.node.getChildCount();

                Reference vcRef = cnClassCache.getDatabase().getReference().
                        child(cnClassCache.path2).
                        child(uid).
                        child("favorites").
                        child(type);
                // Example: children at keys 0, 1 and 2 give a count of 3, so the ID is written
                // under "3"; an empty list writes under "0".
                Reference indexRef = vcRef.child(String.valueOf(itemIdx));


                return indexRef.setValue(itemID);

            case 1:
                UserStore cnClassCache2 = (UserStore) this.owner;
                String uid2 = (String) this.firstArg;
                String type2 = (String) this.secondArg;
                String itemID2 = (String) this.thirdArg;
                Snapshot snapshot2 = (Snapshot) task.getResult();
                Iterator<NamedNode> iterator = snapshot2.indexedNode.iterator();

                SnapshotChildren children = new SnapshotChildren(snapshot2, iterator);
                // Iterables.sizeOrDefault only sets the starting capacity, with 10 as the default.
                ArrayList<String> dst = new ArrayList(Iterables.sizeOrDefault(children, 10));

                while (children.iterator.hasNext()) {
                    NamedNode entry = (NamedNode) children.iterator.next();
                    children.snapshot.reference.child(entry.name.key);
                    // Each child value is converted to String; if that yields null, String.valueOf
                    // stores the text "null".
                    dst.add(String.valueOf(ClassMapper.convert(IndexedNode.from(entry.node).node.getValue(), String.class)));
                }

                Reference vcRef2 = cnClassCache2.getDatabase().getReference().
                        child(cnClassCache2.path2).
                        child(uid2).
                        child("favorites").
                        child(type2);

                // Every entry equal to itemID2 is dropped, duplicates included: [a, b, a] minus a
                // leaves [b], and an absent ID leaves the list unchanged but still rewritten.
                ArrayList<String> dest = new ArrayList<>();
                for (String item3 : dst) {
                    if (!Objects.equals(item3, itemID2)) {
                        dest.add(item3);
                    }
                }

                // The filtered list replaces the whole type node in one setValue call instead of
                // deleting a single child.
                return vcRef2.setValue(dest);

            default:
                com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.owner;
                PendingTask installationIdTask = (PendingTask) this.firstArg;
                PendingTask installationTokenTask = (PendingTask) this.secondArg;
                Date fetchTime = (Date) this.thirdArg;
                int[] backoffTable = com.google.firebase.remoteconfig.internal.a_2.j;
                Objects.requireNonNull(fetchHandler);
                PendingTask result;
                // The ID task is checked first, so if both tasks failed only the ID failure is
                // reported.
                if (!installationIdTask.isSuccessful()) {
                    result = TaskFactory.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
                } else if (!installationTokenTask.isSuccessful()) {
                    result = TaskFactory.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationTokenTask.getException()));
                } else {
                    String installationId = (String) installationIdTask.getResult();
                    String installationToken = ((com.google.firebase.installations.a_2) installationTokenTask.getResult()).a();

                    try {
                        // A FirebaseRemoteConfigException from the fetch becomes a failed task
                        // instead of escaping then().
                        com.google.firebase.remoteconfig.internal.a_2.a_3 response = fetchHandler.a(installationId, installationToken, fetchTime);
                        // Nonzero response.a returns the response as a completed task; zero passes
                        // response.b to fetchHandler.e.c and continues on fetchHandler.c with a
                        // CallbackDispatcher holding the response.
                        if (response.a != 0) {
                            result = TaskFactory.forResult(response);
                        } else {
                            result = fetchHandler.e.c(response.b).onSuccessTask(fetchHandler.c, new CallbackDispatcher(response));
                        }
                    } catch (FirebaseRemoteConfigException e) {
                        result = TaskFactory.forException(e);
                    }
                }
                return result;
        }
    }
}
