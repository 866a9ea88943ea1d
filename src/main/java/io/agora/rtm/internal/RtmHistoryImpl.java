/*
 * Forwards history-message queries from the public RtmHistory API to a native handle, then
 * registers the caller's callback so a later reply can complete it. getMessages checks the handle
 * and fills in default options. Then, under the client's shared callback lock, it issues the
 * native request and files the callback in the client's getMessages map under the request id.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.GetHistoryMessagesOptions;
import io.agora.rtm.GetMessagesResult;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmHistory;

class RtmHistoryImpl extends RtmHistory {
    private final long mNativeHistory;
    private final RtmClientImpl mRtmClient;

    public RtmHistoryImpl(long nativeHandle, RtmClientImpl client) {
        mNativeHistory = nativeHandle;
        mRtmClient = client;
    }

    @Override
    public synchronized void getMessages(String channelName, RtmConstants.RtmChannelType channelType,
                                            GetHistoryMessagesOptions options,
                                            ResultCallback<GetMessagesResult> completionHandle) {
        // A null callback ends the call silently, since nothing could receive either a result or
        // an error.
        if (completionHandle == null) {
            return;
        }

        // A zero handle fails at once with NOT_INITIALIZED, tagged "getMessages", and no native
        // call is made.
        if (mNativeHistory == 0) {
            completionHandle.onFailure(new ErrorInfo(
                    RtmConstants.RtmErrorCode.NOT_INITIALIZED,
                    mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "getMessages"));
            return;
        }

        if (options == null) {
            options = new GetHistoryMessagesOptions();
        }

        // The native call and the map insert share the client lock, so code taking that lock never
        // sees the request issued but unregistered.
        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeGetMessages(mNativeHistory, channelName, RtmConstants.RtmChannelType.getValue(channelType), options, requestInfo);
            mRtmClient.mGetMessagesCallback.put(requestInfo.requestId, completionHandle);
        }
    }

    private native void nativeGetMessages(long nativeHandle, String channelName, int channelType,
                                          GetHistoryMessagesOptions options, final RequestInfo requestInfo);
}
