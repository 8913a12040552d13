/*
 * Wraps a non-null File as a resource whose get returns that File, with the File's runtime class,
 * a fixed size of 1 and an empty recycle.
 */
package app.filedata;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileDataFetcher implements Resource {
        public final Object file;

        public FileDataFetcher(File source) {
            // A null source throws NullPointerException with this message at construction.
            this.file = Objects.requireNonNull(source, "Argument must not be null");
        }

        @Override
        public final Object get() {
            return file;
        }

        @Override
        public Class getResourceClass() {
            return file.getClass();
        }

        @Override
        public void recycle() {
            // No-op: File objects do not need to be recycled.
        }

        @Override
        public final int getSize() {
            return 1;
        }
    }
