package app.net.envelope;

import com.google.protobuf.w;

/**
 * Shared by Envelope and its Builder. It adds nothing to w.
 */
public interface EnvelopeOrBuilder extends
    w {
}
