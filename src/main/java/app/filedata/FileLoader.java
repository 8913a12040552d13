package app.filedata;

import app.loader.ModelLoader;
import app.loader.Options;
import app.resource.Resource;

import java.io.File;

public class FileLoader implements ModelLoader {
    @Override // app.loader.ModelLoader
    public Resource buildLoadData(Object model, int width, int height, Options options) {
        File file = (File) model;
        return new FileDataFetcher(file);
    }

    @Override // app.loader.ModelLoader
    public boolean handles(Object model, Options options) {
        File file = (File) model;
        return true;
    }
}
