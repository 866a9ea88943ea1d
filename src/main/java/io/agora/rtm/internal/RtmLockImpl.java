/*
 * Maps the public RtmLock operations onto native calls through one stored handle. Each method
 * first rejects a zero handle with NOT_INITIALIZED and the operation name. It then takes the
 * client's shared callback lock, issues the native request with the channel type turned into its
 * int value, and stores the callback in a client map keyed by the request id. getLocks and
 * acquireLock each have their own map; release, remove, revoke and set all share
 * mModifyLockCallback.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LockDetail;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmLock;

import java.util.ArrayList;

class RtmLockImpl extends RtmLock{
    private static final String TAG = "RtmLockImpl";

    /**
     * Native handle for lock operations; a value of 0 is treated as not initialized by every
     * method below.
     */
    private long mNativeLock;
    private final RtmClientImpl mRtmClient;

    public RtmLockImpl(long nativeHandle, RtmClientImpl client) {
        mNativeLock = nativeHandle;
        mRtmClient = client;
    }

    @Override
    public synchronized void acquireLock(String channelName, RtmConstants.RtmChannelType channelType,
                                         String lockName, boolean retry, ResultCallback<Void> completionHandle) {
        // Unlike getLocks, a null callback is not checked here; it is handed to
        // processFailureCallback or stored as is in the map.
        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(completionHandle, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "acquireLock");
            return;
        }

        // Lock order is this instance first, then the client's callback lock; other code taking
        // both locks must follow the same order to avoid deadlock.
        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            // The retry flag is passed through unchanged; this layer adds no retry logic of its
            // own.
            nativeAcquireLock(mNativeLock, channelName, RtmConstants.RtmChannelType.getValue(channelType), lockName, retry, requestInfo);
            // The request id is read from the RequestInfo after the native call returns, so the
            // insert must come after the call.
            mRtmClient.mAcquireLockCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    @Override
    public synchronized void getLocks(String channelName, RtmConstants.RtmChannelType channelType, ResultCallback<ArrayList<LockDetail>> completionHandle) {
        // A null callback returns early because the result list would have nowhere to go.
        if (completionHandle == null) {
            return;
        }

        if (mNativeLock == 0) {
            // The error is built directly here rather than through processFailureCallback, with
            // the reason text taken from the client.
            completionHandle.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.NOT_INITIALIZED,
                    mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "getLocks"));
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeGetLocks(mNativeLock, channelName, RtmConstants.RtmChannelType.getValue(channelType), requestInfo);
            mRtmClient.mGetLocksCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    @Override
    public synchronized void releaseLock(String channelName, RtmConstants.RtmChannelType channelType,
                                         String lockName, ResultCallback<Void> completionHandle) {
        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(completionHandle, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "releaseLock");
            return;
        }

        // Release, remove, revoke and set all register in the same mModifyLockCallback map, so
        // they rely on request ids differing across these operations.
        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeReleaseLock(mNativeLock, channelName, RtmConstants.RtmChannelType.getValue(channelType), lockName, requestInfo);
            mRtmClient.mModifyLockCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    @Override
    public synchronized void removeLock(String channelName, RtmConstants.RtmChannelType channelType,
                                        String lockName, ResultCallback<Void> completionHandle) {
        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(completionHandle, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "removeLock");
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeRemoveLock(mNativeLock, channelName, RtmConstants.RtmChannelType.getValue(channelType), lockName, requestInfo);
            mRtmClient.mModifyLockCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    @Override
    public synchronized void revokeLock(String channelName, RtmConstants.RtmChannelType channelType,
                                        String lockName, String targetUser, ResultCallback<Void> completionHandle) {
        // revokeLock takes a targetUser in addition to the lock name; both are passed to the
        // native call unchecked.
        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(completionHandle, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "revokeLock");
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeRevokeLock(mNativeLock, channelName, RtmConstants.RtmChannelType.getValue(channelType), lockName, targetUser, requestInfo);
            mRtmClient.mModifyLockCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    @Override
    public synchronized void setLock(String channelName, RtmConstants.RtmChannelType channelType, String lockName,
                                     long ttl, ResultCallback<Void> completionHandle) {
        // The ttl is forwarded as a long without any range check at this layer, so zero or
        // negative values reach the native side.
        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(completionHandle, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "setLock");
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeSetLock(mNativeLock, channelName, RtmConstants.RtmChannelType.getValue(channelType), lockName, ttl, requestInfo);
            mRtmClient.mModifyLockCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    /**
     * Each native method takes the handle, the int channel type and a RequestInfo whose requestId
     * the Java side reads after the call.
     */
    private native void nativeAcquireLock(long nativeHandle, String channelName, int channelType,
                                          String lockName, boolean retry, final RequestInfo requestInfo);

    private native void nativeGetLocks(long nativeHandle, String channelName, int channelType,
                                       final RequestInfo requestInfo);

    private native void nativeReleaseLock(long nativeHandle, String channelName, int channelType,
                                          String lockName, final RequestInfo requestInfo);

    private native void nativeRemoveLock(long nativeHandle, String channelName, int channelType,
                                         String lockName, final RequestInfo requestInfo);

    private native void nativeRevokeLock(long nativeHandle, String channelName, int channelType,
                                         String lockName, String targetUser, final RequestInfo requestInfo);

    private native void nativeSetLock(long nativeHandle, String channelName, int channelType,
                                      String lockName, long ttl, final RequestInfo requestInfo);
}
