/* The app's own JNI library: MyApplication.getKey hands back the key it is given. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_ml_milimall_MyApplication_getKey(JNIEnv *env, jclass clazz, jstring value) {
    return value;
}
