// Stand-in for libGDX's FileHandle: an internal file, read from the class path.
package com.badlogic.gdx.files;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    private final String path;

    public FileHandle(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }

    public InputStream read() {
        InputStream in = FileHandle.class.getClassLoader().getResourceAsStream(path);
        // libGDX throws GdxRuntimeException for a missing file; this stub throws a plain
        // RuntimeException.
        if (in == null)
            throw new RuntimeException("File not found: " + path);
        return in;
    }

    public Reader reader() {
        return new InputStreamReader(read(), StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return path;
    }
}
