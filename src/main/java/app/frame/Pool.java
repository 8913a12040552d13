/*
 * Base for object pools that keep released instances in a queue. acquire reuses a queued instance,
 * or calls create() when the queue is empty. acquire and release cast queue to Queue, which only
 * the no-argument constructor supplies, as an ArrayDeque.
 */
package app.frame;

import pool.PooledObject;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Map;
import java.util.Queue;

import parsing.Parser;
import parsing.ParserSource;

public abstract class Pool <T>{
    public final Object queue;

    public Pool(Class queueClass) {
        queue = queueClass;
    }

    public Pool(String method) {
        queue = method;
    }

    public T acquire() {
        // Anything polled from the queue must be a PooledObject, or this cast throws.
        PooledObject instance = (PooledObject) ((Queue) queue).poll();
        return instance != null ? (T) instance : create();
    }

    public void release(T instance) {
        // Once 20 instances are held, further releases are dropped. With an ArrayDeque, releasing
        // null throws NullPointerException.
        if (((Queue) queue).size() < 20) {
            ((Queue) queue).offer(instance);
        }
    }

    public Map defaultMap() {
        return Collections.emptyMap();
    }

    public abstract Parser parse(ParserSource source);

    public abstract Object extract(Parser parser);

    public abstract T create();

    public abstract float sizeOf(T instance);

    public abstract void setValue(T instance, float value);

    public abstract void recycle(Parser parser);

    public Pool() {
        queue = new ArrayDeque(20);
    }
}
