// Stand-in for protobuf-lite's MessageLiteOrBuilder: a marker the messages' OrBuilder interfaces extend.
package com.google.protobuf;

public interface w {
}
