package testing

import com.ralretra.weathersunnypro.common.util.JNIManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Tests only: the native-lib stand-in's answers (each key is the system property native.keyN)
 * without loading the library. The JVM binds a native library to the first Robolectric sandbox
 * that loads it, so a test run in another sandbox (one with its own shadows, such as
 * PaidBilling) names this shadow as well.
 */
@Implements(JNIManager::class)
class NativeKeys {
    companion object {
        private fun key(n: Int): String = System.getProperty("native.key$n", "")

        @JvmStatic @Implementation fun __staticInitializer__() {}
        @JvmStatic @Implementation fun key1FromJNI() = key(1)
        @JvmStatic @Implementation fun key11FromJNI() = key(11)
        @JvmStatic @Implementation fun key12FromJNI() = key(12)
        @JvmStatic @Implementation fun key14FromJNI() = key(14)
        @JvmStatic @Implementation fun key15FromJNI() = key(15)
        @JvmStatic @Implementation fun key16FromJNI() = key(16)
        @JvmStatic @Implementation fun key17FromJNI() = key(17)
        @JvmStatic @Implementation fun key18FromJNI() = key(18)
        @JvmStatic @Implementation fun key20FromJNI() = key(20)
        @JvmStatic @Implementation fun key21FromJNI() = key(21)
    }
}
