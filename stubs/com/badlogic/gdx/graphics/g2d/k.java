// Stand-in for libGDX's TextureAtlas (obfuscated name k): reads the .atlas text (pages, region names and bounds);
// the page images are not loaded, as nothing is drawn here.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class k {
    private final Map<String, b_2> regions = new HashMap<>();

    /** AtlasRegion */
    public static class b_2 extends l {
        public final String name;

        b_2(String name) {
            this.name = name;
        }
    }

    public k(FileHandle file) {
        try (BufferedReader reader = new BufferedReader(file.reader())) {
            boolean pageNext = true;
            b_2 region = null;
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.trim().isEmpty()) {
                    pageNext = true;
                } else if (pageNext) {
                    pageNext = false;
                    region = null;
                } else if (!line.contains(":")) {
                    region = new b_2(line.trim());
                    regions.put(region.name, region);
                } else if (region != null) {
                    String[] field = line.split(":");
                    String[] values = field[1].split(",");
                    if (field[0].trim().equals("xy")) {
                        region.x = Integer.parseInt(values[0].trim());
                        region.y = Integer.parseInt(values[1].trim());
                    } else if (field[0].trim().equals("size")) {
                        region.width = Integer.parseInt(values[0].trim());
                        region.height = Integer.parseInt(values[1].trim());
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Error reading atlas " + file, e);
        }
    }

    /** createPatch; null for a missing name */
    public d_2 a(String name) {
        b_2 region = c(name);
        return region == null ? null : new d_2(region);
    }

    /** createSprite; null for a missing name */
    public i b(String name) {
        b_2 region = c(name);
        return region == null ? null : new i(region);
    }

    /** findRegion; null for a missing name */
    public b_2 c(String name) {
        return regions.get(name);
    }
}
