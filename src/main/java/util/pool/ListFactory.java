/*
 * Pool factory that returns a new empty ArrayList on each create call.
 */
package util.pool;

import java.util.ArrayList;

public class ListFactory implements Pools.Factory {
    @Override
    public Object create() {
        return new ArrayList();
    }
}
