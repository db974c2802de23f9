package com.google.android.gles_jni;

/**
 * Test-only empty stand-in for Android's native GL binding, which Robolectric cannot load.
 */
public class GLImpl {
}
