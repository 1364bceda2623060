/*
 * Stand-in for the app's native-lib (behind com.ralretra.weathersunnypro.common.util.JNIManager).
 * It holds no key: each keyNFromJNI() returns the Java system property "native.keyN"
 * (read through System.getProperty), or null when that property is unset.
 * key1 is the base URL of the local weather stand-in, keys 15..18 its tile URL templates,
 * the other keys ad-unit ids. See stubs/java/stubs/weather/WeatherServer.setKeys.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) return NULL;
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) return NULL;
    jstring key = (*env)->NewStringUTF(env, name);
    if (key == NULL) return NULL;
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, system);
    return value;
}

#define KEY(n) \
    JNIEXPORT jstring JNICALL \
    Java_com_ralretra_weathersunnypro_common_util_JNIManager_key##n##FromJNI(JNIEnv *env, jclass cls) { \
        (void) cls; \
        return property(env, "native.key" #n); \
    }

KEY(1)
KEY(11)
KEY(12)
KEY(14)
KEY(15)
KEY(16)
KEY(17)
KEY(18)
KEY(20)
KEY(21)
