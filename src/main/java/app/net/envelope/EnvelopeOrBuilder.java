package app.net.envelope;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by Envelope and its Builder. It adds nothing to MessageLiteOrBuilder.
 */
public interface EnvelopeOrBuilder extends
    MessageLiteOrBuilder {
}
