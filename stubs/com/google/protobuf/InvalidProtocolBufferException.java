// Stand-in for protobuf's InvalidProtocolBufferException: a parse error, holding the message read so far.
package com.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    private l<?, ?> unfinished;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public InvalidProtocolBufferException a(l<?, ?> message) {
        unfinished = message;
        return this;
    }
}
