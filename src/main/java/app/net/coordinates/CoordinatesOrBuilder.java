package app.net.coordinates;

import com.google.protobuf.w;

/**
 * Shared by Coordinates and its Builder. It adds nothing to w.
 */
public interface CoordinatesOrBuilder extends
    w {
}
