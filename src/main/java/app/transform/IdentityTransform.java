/*
 * A Glide Transformation that returns its input resource unchanged, for use wherever a
 * transformation is required but no change is wanted.
 */
package app.transform;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

// Transformation that hands the resource back unchanged.
public final class IdentityTransform<T> implements Transformation<T> {
    /**
     * One shared instance is enough because the class holds no state; callers cast the wildcard
     * type to their resource type.
     */
    public static final Transformation<?> IDENTITY = new IdentityTransform<>();

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Contributing no bytes to the key keeps it the same as for the untransformed resource, since
     * the output is the input.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
      // Do nothing.
    }
}
