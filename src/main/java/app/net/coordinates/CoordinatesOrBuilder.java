package app.net.coordinates;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by Coordinates and its Builder. It adds nothing to MessageLiteOrBuilder.
 */
public interface CoordinatesOrBuilder extends
    MessageLiteOrBuilder {
}
