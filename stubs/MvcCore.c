/*
 * Stand-in for the native navigation engine (libMvcCore), which can't be had here.
 * It implements ApiAdapter's four native methods and answers each request with one result page
 * computed from the request's bytes; it does no navigation.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

typedef struct Request
{
	unsigned char *bytes;
	jlong length;
	struct Request *next;
} Request;

static pthread_mutex_t gLock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t gQueued = PTHREAD_COND_INITIALIZER;
static Request *gHead = NULL;
static Request *gTail = NULL;
static int gDestroyed = 0;
static jobject gAdapterRef = NULL;
static jclass gAdapterClass = NULL;
static jmethodID gPostEvent = NULL;

static unsigned char *putInt(unsigned char *p, jint value)
{
	p[0] = (unsigned char)(value >> 24);
	p[1] = (unsigned char)(value >> 16);
	p[2] = (unsigned char)(value >> 8);
	p[3] = (unsigned char)value;
	return p + 4;
}

static jint getInt(const unsigned char *p)
{
	return (jint)(((unsigned int)p[0] << 24) | ((unsigned int)p[1] << 16) | ((unsigned int)p[2] << 8) | p[3]);
}

/* The request's own msgId where it is an MPacketEncode packet, else 0. */
static jint requestMsgId(const Request *req)
{
	if (req->length < 8)
		return 0;
	jint size = getInt(req->bytes);
	if (size < 8 || size > req->length)
		return 0;
	return getInt(req->bytes + 4);
}

/* Hands one result page for req to ApiAdapter.postEventFromNative; 0 when Java threw. */
static int answer(JNIEnv *env, const Request *req)
{
	static const char hex[] = "0123456789ABCDEF";
	jlong size = 4 + 4 * 4 + 2 * req->length + 2 + 4 + 4;
	unsigned char *page = malloc((size_t)size);
	if (page == NULL)
		return 1;

	unsigned char *p = putInt(page, (jint)size);
	p = putInt(p, requestMsgId(req));
	p = putInt(p, 1);	/* totalResultNum */
	p = putInt(p, 1);	/* currentPageNum */
	p = putInt(p, 1);	/* currentPageResultNum */
	for (jlong i = 0; i < req->length; i++)
	{
		*p++ = (unsigned char)hex[req->bytes[i] >> 4];
		*p++ = (unsigned char)hex[req->bytes[i] & 0x0F];
	}
	*p++ = 0xFF;
	*p++ = 0xFF;
	p = putInt(p, (jint)(req->length * 360000));
	putInt(p, 0);

	jobject buffer = (*env)->NewDirectByteBuffer(env, page, size);
	if (buffer != NULL)
	{
		(*env)->CallStaticVoidMethod(env, gAdapterClass, gPostEvent, gAdapterRef, buffer);
		(*env)->DeleteLocalRef(env, buffer);
	}
	free(page);
	return !(*env)->ExceptionCheck(env);
}

JNIEXPORT jboolean JNICALL Java_com_selbetix_api_ApiAdapter_createNativeObject(JNIEnv *env, jobject self, jobject ref)
{
	jclass cls = (*env)->GetObjectClass(env, self);
	gAdapterRef = (*env)->NewGlobalRef(env, ref);
	gAdapterClass = (jclass)(*env)->NewGlobalRef(env, cls);
	(*env)->DeleteLocalRef(env, cls);
	gPostEvent = (*env)->GetStaticMethodID(env, gAdapterClass, "postEventFromNative",
			"(Ljava/lang/Object;Ljava/nio/ByteBuffer;)V");
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_selbetix_api_ApiAdapter_destoryNativeObject(JNIEnv *env, jobject self)
{
	pthread_mutex_lock(&gLock);
	gDestroyed = 1;
	pthread_cond_broadcast(&gQueued);
	pthread_mutex_unlock(&gLock);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_selbetix_api_ApiAdapter_transByteStreamToNative(JNIEnv *env, jobject self, jobject buffer)
{
	if (buffer == NULL)
		return JNI_FALSE;
	/* All of the capacity: several sources hand their buffers over unflipped. */
	jlong length = (*env)->GetDirectBufferCapacity(env, buffer);
	unsigned char *bytes = (*env)->GetDirectBufferAddress(env, buffer);
	if (length < 0 || (bytes == NULL && length > 0))
		return JNI_FALSE;

	Request *req = malloc(sizeof(Request));
	unsigned char *copy = malloc(length > 0 ? (size_t)length : 1);
	if (req == NULL || copy == NULL)
	{
		free(req);
		free(copy);
		return JNI_FALSE;
	}
	if (length > 0)
		memcpy(copy, bytes, (size_t)length);
	req->bytes = copy;
	req->length = length;
	req->next = NULL;

	pthread_mutex_lock(&gLock);
	if (gTail == NULL)
		gHead = req;
	else
		gTail->next = req;
	gTail = req;
	pthread_cond_signal(&gQueued);
	pthread_mutex_unlock(&gLock);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_selbetix_api_ApiAdapter_pipeEventReceive(JNIEnv *env, jobject self)
{
	for (;;)
	{
		pthread_mutex_lock(&gLock);
		while (gHead == NULL && !gDestroyed)
			pthread_cond_wait(&gQueued, &gLock);
		Request *req = gHead;
		if (req != NULL)
		{
			gHead = req->next;
			if (gHead == NULL)
				gTail = NULL;
		}
		pthread_mutex_unlock(&gLock);

		if (req == NULL)
			return JNI_TRUE;

		int ok = answer(env, req);
		free(req->bytes);
		free(req);
		if (!ok)
			return JNI_FALSE;
	}
}
