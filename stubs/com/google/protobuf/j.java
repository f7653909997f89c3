// Stand-in for protobuf-lite's ExtensionRegistryLite: only passed along; no extensions are registered.
package com.google.protobuf;

public final class j {
}
