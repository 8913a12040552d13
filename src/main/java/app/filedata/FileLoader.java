/*
 * Decodes a File model into a resource that simply holds the File, without reading its contents.
 */
package app.filedata;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileLoader implements ResourceDecoder {
    @Override // com.bumptech.glide.load.ResourceDecoder
    public Resource decode(Object model, int width, int height, Options options) {
        File file = (File) model;
        return new FileDataFetcher(file);
    }

    @Override // com.bumptech.glide.load.ResourceDecoder
    public boolean handles(Object model, Options options) {
        // The model is cast before accepting, so a non-File model throws ClassCastException; any
        // File is accepted.
        File file = (File) model;
        return true;
    }
}
