// Stand-in for libGDX's Files: internal files are the assets on the class path.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class Files {
    /** internal */
    public FileHandle b(String path) {
        return new FileHandle(path);
    }
}
