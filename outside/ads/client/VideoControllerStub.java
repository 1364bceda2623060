/*
 * Server-side base for a video controller reached over Binder. asInterface gives callers a
 * VideoController for a binder, and H0 decodes each incoming transaction code, calls the matching
 * abstract method and writes its result to the reply. Subclasses supply the actual playback
 * behaviour by implementing the VideoController methods.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.tc;

public abstract class VideoControllerStub extends sc implements VideoController {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * Returns null for a null binder, the local object itself when the binder lives in this
     * process, and otherwise a VideoControllerProxy that marshals calls across processes.
     */
    public static VideoController asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        if (queryLocalInterface instanceof VideoController) {
            return (VideoController) queryLocalInterface;
        }
        return new VideoControllerProxy(iBinder);
    }

    @Override // com.google.android.gms.internal.ads.sc
    public final boolean H0(int code, Parcel data, Parcel reply) {
        VideoLifecycleCallbacks videoLifecycleCallbacksProxy;
        boolean muted = false;
        // Codes 1, 2 and 13 are commands without arguments; codes 4 to 7 and 9 to 12 are queries
        // whose result follows the exception header in the reply.
        switch (code) {
            case 1:
                play();
                // Each case writes the no-exception header before any result, which is the order
                // in which a caller reads the reply.
                reply.writeNoException();
                return true;
            case 2:
                pause();
                reply.writeNoException();
                return true;
            case 3:
                // Booleans travel as ints: any nonzero value means muted, so 1 and -1 both mute
                // and 0 unmutes.
                if (data.readInt() != 0) {
                    muted = true;
                }
                tc.b(data);
                setMuted(muted);
                reply.writeNoException();
                return true;
            case 4:
                boolean isMuted = isMuted();
                reply.writeNoException();
                // Written as 1 for true and 0 for false, the same encoding that case 3 reads.
                reply.writeInt(isMuted ? 1 : 0);
                return true;
            case 5:
                int playbackState = getPlaybackState();
                reply.writeNoException();
                reply.writeInt(playbackState);
                return true;
            case 6:
                float currentTime = getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(currentTime);
                return true;
            case 7:
                float duration = getDuration();
                reply.writeNoException();
                reply.writeFloat(duration);
                return true;
            case 8:
                IBinder readStrongBinder = data.readStrongBinder();
                // A null binder is passed on as null, so the caller can clear the callbacks; a
                // same-process binder is used directly, and a remote one is wrapped in a proxy.
                if (readStrongBinder == null) {
                    videoLifecycleCallbacksProxy = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    if (queryLocalInterface instanceof VideoLifecycleCallbacks) {
                        videoLifecycleCallbacksProxy = (VideoLifecycleCallbacks) queryLocalInterface;
                    } else {
                        videoLifecycleCallbacksProxy = new VideoLifecycleCallbacksProxy(readStrongBinder);
                    }
                }
                tc.b(data);
                setVideoLifecycleCallbacks(videoLifecycleCallbacksProxy);
                reply.writeNoException();
                return true;
            case 9:
                float volume = getVolume();
                reply.writeNoException();
                reply.writeFloat(volume);
                return true;
            case 10:
                boolean isCustomControlsEnabled = isCustomControlsEnabled();
                reply.writeNoException();
                reply.writeInt(isCustomControlsEnabled ? 1 : 0);
                return true;
            case 11:
                VideoLifecycleCallbacks videoLifecycleCallbacks = getVideoLifecycleCallbacks();
                reply.writeNoException();
                tc.e(reply, videoLifecycleCallbacks);
                return true;
            case 12:
                boolean hasVideoContent = hasVideoContent();
                reply.writeNoException();
                reply.writeInt(hasVideoContent ? 1 : 0);
                return true;
            case 13:
                stop();
                reply.writeNoException();
                return true;
            // Unknown codes return false and leave the reply empty.
            default:
                return false;
        }
    }
}
