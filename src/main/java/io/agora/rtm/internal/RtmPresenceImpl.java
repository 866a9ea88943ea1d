/*
 * Bridges the public RtmPresence API to native presence calls through one stored handle. Query
 * methods (getOnlineUsers, getState, getUserChannels, whereNow, whoNow) drop a null callback, fail
 * at once on a zero handle, and substitute default options where null. State-changing methods
 * (removeState, setState) check their arguments and report failures through the client's
 * processFailureCallback. Every method that passes these checks takes the client's shared callback
 * lock, issues the native request, and stores the callback in a client map keyed by the request
 * id, where a later reply can find it.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ChannelInfo;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.GetOnlineUsersOptions;
import io.agora.rtm.GetOnlineUsersResult;
import io.agora.rtm.PresenceOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmPresence;
import io.agora.rtm.UserState;
import io.agora.rtm.WhoNowResult;

import java.util.ArrayList;
import java.util.Map;

class RtmPresenceImpl extends RtmPresence {
    private static final String TAG = "RtmPresenceImpl";

    /**
     * Native presence handle; 0 means not initialized, and no method below issues a native call in
     * that case.
     */
    private long mNativePresence;
    private final RtmClientImpl mRtmClient;

    public RtmPresenceImpl(long nativeHandle, RtmClientImpl client) {
        mNativePresence = nativeHandle;
        mRtmClient = client;
    }

    @Override
    public synchronized void getOnlineUsers(String channelName,
                                            RtmConstants.RtmChannelType channelType,
                                            GetOnlineUsersOptions options,
                                            ResultCallback<GetOnlineUsersResult> completionHandle) {
        // Query results need a receiver, so a null callback ends the call before any checks or
        // native work.
        if (completionHandle == null) {
            return;
        }

        if (mNativePresence == 0) {
            // The failure names the operation, here "getOnlineUsers", so callers sharing one error
            // handler can tell the calls apart.
            completionHandle.onFailure(new ErrorInfo(
                    RtmConstants.RtmErrorCode.NOT_INITIALIZED,
                    mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "getOnlineUsers"));
            return;
        }

        // A null options object is replaced with a default instance, so the native call never
        // receives null options.
        if (options == null) {
            options = new GetOnlineUsersOptions();
        }

        // The native call and the map insert are done under the client lock together, so code that
        // takes that lock never finds the request issued but not yet registered.
        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeGetOnlineUsers(mNativePresence, channelName, RtmConstants.RtmChannelType.getValue(channelType),
                    options, requestInfo);
            // The requestId is read only after nativeGetOnlineUsers has been given the
            // RequestInfo, so the insert cannot be moved before the call.
            mRtmClient.mGetOnlineUsersCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    @Override
    public synchronized void getState(String channelName, RtmConstants.RtmChannelType channelType,
                                      String userId, ResultCallback<UserState> completionHandle) {
        if (completionHandle == null) {
            return;
        }

        if (mNativePresence == 0) {
            completionHandle.onFailure(new ErrorInfo(
                    RtmConstants.RtmErrorCode.NOT_INITIALIZED,
                    mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "getState"));
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            // userId is forwarded without a null check; only the handle is validated here.
            nativeGetState(mNativePresence, channelName, RtmConstants.RtmChannelType.getValue(channelType), userId, requestInfo);
            mRtmClient.mGetStateCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    @Override
    public synchronized void getUserChannels(String userId, ResultCallback<ArrayList<ChannelInfo>> completionHandle) {
        if (completionHandle == null) {
            return;
        }

        if (mNativePresence == 0) {
            completionHandle.onFailure(new ErrorInfo(
                    RtmConstants.RtmErrorCode.NOT_INITIALIZED,
                    mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "getUserChannels"));
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            // getUserChannels takes no channel name or type, only the user id.
            nativeGetUserChannels(mNativePresence, userId, requestInfo);
            mRtmClient.mGetUserChannelsCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    @Override
    public synchronized void removeState(String channelName, RtmConstants.RtmChannelType channelType,
                                         ArrayList<String> keys, ResultCallback<Void> completionHandle) {
        // removeState and setState do not test the callback for null; they pass it straight to
        // processFailureCallback or into the map.
        if (mNativePresence == 0) {
            mRtmClient.processFailureCallback(completionHandle, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "removeState");
            return;
        }

        // A null key list is rejected with PRESENCE_INVALID_ARGUMENT; an empty list is not
        // rejected and reaches the native call.
        if (keys == null) {
            mRtmClient.processFailureCallback(completionHandle, RtmConstants.RtmErrorCode.PRESENCE_INVALID_ARGUMENT, "removeState");
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            // removeState and setState share mModifyStateCallback, so their request ids must not
            // collide within that map.
            nativeRemoveState(mNativePresence, channelName, RtmConstants.RtmChannelType.getValue(channelType), keys, requestInfo);
            mRtmClient.mModifyStateCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    @Override
    public synchronized void setState(String channelName, RtmConstants.RtmChannelType channelType,
                                      Map<String, String> states, ResultCallback<Void> completionHandle) {
        if (mNativePresence == 0) {
            mRtmClient.processFailureCallback(completionHandle, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "setState");
            return;
        }

        // A null map fails with PRESENCE_INVALID_ARGUMENT, while an empty map passes every check
        // below and is sent to native as is.
        if (states == null) {
            mRtmClient.processFailureCallback(completionHandle, RtmConstants.RtmErrorCode.PRESENCE_INVALID_ARGUMENT, "setState");
            return;
        }

        // Every entry is checked before any native work: for example, {"mood":"ok","x":null} fails
        // at the second entry and nothing is sent.
        for (Map.Entry<String, String> entry : states.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                mRtmClient.processFailureCallback(completionHandle, RtmConstants.RtmErrorCode.PRESENCE_INVALID_ARGUMENT, "setState");
                return;
            }
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeSetState(mNativePresence, channelName, RtmConstants.RtmChannelType.getValue(channelType), states, requestInfo);
            mRtmClient.mModifyStateCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    @Override
    public synchronized void whereNow(String userId, ResultCallback<ArrayList<ChannelInfo>> completionHandle) {
        if (completionHandle == null) {
            return;
        }

        if (mNativePresence == 0) {
            completionHandle.onFailure(new ErrorInfo(
                    RtmConstants.RtmErrorCode.NOT_INITIALIZED,
                    mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "whereNow"));
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeWhereNow(mNativePresence, userId, requestInfo);
            mRtmClient.mWhereNowCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    @Override
    public synchronized void whoNow(String channelName, RtmConstants.RtmChannelType channelType,
                                    PresenceOptions options, ResultCallback<WhoNowResult> completionHandle) {
        if (completionHandle == null) {
            return;
        }

        if (mNativePresence == 0) {
            completionHandle.onFailure(new ErrorInfo(
                    RtmConstants.RtmErrorCode.NOT_INITIALIZED,
                    mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "whoNow"));
            return;
        }

        // Null PresenceOptions becomes a default instance, as in getOnlineUsers.
        if (options == null) {
            options = new PresenceOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeWhoNow(mNativePresence, channelName, RtmConstants.RtmChannelType.getValue(channelType),
                    options, requestInfo);
            mRtmClient.mWhoNowCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    /**
     * These native methods take the handle, the int channel type where one applies, and a
     * RequestInfo whose requestId is read back after each call.
     */
    private native void nativeGetOnlineUsers(long nativeHandle, String channelName, int channelType,
                                             GetOnlineUsersOptions options, final RequestInfo requestInfo);

    private native void nativeGetState(long nativeHandle, String channelName, int channelType,
                                       String userId, final RequestInfo requestInfo);

    private native void nativeGetUserChannels(long nativeHandle, String userId, final RequestInfo requestInfo);

    private native void nativeRemoveState(long nativeHandle, String channelName, int channelType,
                                          ArrayList<String> keys, final RequestInfo requestInfo);

    private native void nativeSetState(long nativeHandle, String channelName, int channelType,
                                       Map<String, String> states, final RequestInfo requestInfo);

    private native void nativeWhereNow(long nativeHandle, String userId, final RequestInfo requestInfo);

    private native void nativeWhoNow(long nativeHandle, String channelName, int channelType,
                                     PresenceOptions options, final RequestInfo requestInfo);
}
