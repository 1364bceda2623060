/*
 * Exposes string keys that a native library supplies, through static native methods. The library
 * is loaded in the static initializer, which runs before the first call to any of these methods.
 */
package com.ralretra.weathersunnypro.common.util;

// Accessors for keys kept in the native library.
public abstract class JNIManager {
    public static final int INIT;

    public static final native String key1FromJNI();

    public static final native String key12FromJNI();

    public static final native String key14FromJNI();

    public static final native String key15FromJNI();

    public static final native String key16FromJNI();

    public static final native String key17FromJNI();

    public static final native String key18FromJNI();

    public static final native String key20FromJNI();

    public static final native String key21FromJNI();

    public static final native String key11FromJNI();

    static {
        INIT = 0;
        // Loading here binds every native method below. If the library cannot be loaded, class
        // initialization fails and none of the key methods can be called.
        System.loadLibrary("native-lib");
    }
}
