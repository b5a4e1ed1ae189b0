/*
 * Registers devices and gateways with the cloud user service, binds gateway sub-devices, sets a
 * device time zone and fetches gateway candidate lists. Every method builds a string map of form
 * parameters, sends it through the shared user-service client on the RxJava io scheduler, and
 * forwards the result or ArgHTTPError to the caller's ArgHttpCallback. Three operations also have
 * a polling variant that retries the single request once per second on failure until a timeout in
 * seconds passes or a volatile flag is cleared by the matching cancel method. Each polling kind
 * has its own flag per instance, so starting a poll re-arms it and cancelling stops whichever poll
 * of that kind is running.
 */
package com.dorrovo.argracesdk.device;

import android.text.TextUtils;

import com.dorrovo.argracesdk.ble.gatt.protocol.bean.ArgCreateDevice;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgGateWayCandidateNode;
import com.dorrovo.argracesdk.device.entity.ArgRegistrationCandidate;
import com.dorrovo.argracesdk.device.entity.ArgSingleCreateDeviceInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.BaseObserver2;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备注册类
 */
public class ArgDeviceRegistration {
    //注册设备
    public void reigsterDevice(ArgCreateDevice args, ArgHttpCallback callback) {
        // Without a callback there is nowhere to report the result, so the request is not sent at
        // all; a null args likewise returns silently with no error reported.
        if (callback == null || args == null) {
            return;
        }

        // All methods here use the user-service client and call the request through its
        // sServerInstance field.
        ArgHTTPClient argHTTPClient = ArgHTTPClient.userServiceClient();
        Map<String, String> paramMap = new HashMap<String, String>();
        // TextUtils.isEmpty is true for null as well as "", so optional fields are left out of the
        // form entirely rather than sent blank.
        if (!TextUtils.isEmpty(args.getDeviceId())) {
            paramMap.put("deviceId", args.getDeviceId());
        }
        if (!TextUtils.isEmpty(args.getRoomId())) {
            paramMap.put("roomId", args.getRoomId());
        }
        // houseId, name and nodeType are always put, even when null or empty; HashMap accepts null
        // values.
        paramMap.put("houseId", args.getHouseId());
        paramMap.put("name", args.getName());
        paramMap.put("nodeType", args.getNodeType());
        if (!TextUtils.isEmpty(args.getToken())) {
            paramMap.put("token", args.getToken());
        }

        // The flag is encoded as "1" or "0" for this endpoint.
        paramMap.put("isCommonDevice", args.isCommonDevice() ? "1" : "0");
        if (!TextUtils.isEmpty(args.getMeshDevKey())) {
            paramMap.put("meshDevKey", args.getMeshDevKey());
        }
        if (!TextUtils.isEmpty(args.getMac())) {
            paramMap.put("mac", args.getMac());
        }
        if (!TextUtils.isEmpty(args.getMeshAddress())) {
            paramMap.put("meshAddress", args.getMeshAddress());
        }
        if (!TextUtils.isEmpty(args.getVersion())) {
            paramMap.put("version", args.getVersion());
        }
        // protocolType is read only when the object exists and its type string is non-empty, so a
        // missing protocol adds no key.
        if (args.getProtocolType() != null && !TextUtils.isEmpty(args.getProtocolType().getType())) {
            paramMap.put("protocolType", args.getProtocolType().getType());
        }
        // subscribeOn moves the request to an io thread and no observeOn follows, so callback
        // methods are not moved to the main thread; a successful response reaches the caller as an
        // ArgDevice.
        argHTTPClient.sServerInstance.reigsterDevice("/api/oem_app/show/device/bind",
                paramMap).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<ArgDevice>() {
            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }

            @Override
            public void onSuccess(ArgDevice device) {
                callback.argHttpSuccessCallback(device);
            }
        });
    }

    //注册网关
    public void registerGateWayDevice(ArgCreateDevice args, ArgHttpCallback callback) {
        // Same silent return as device registration when callback or args is null.
        if (callback == null || args == null) {
            return;
        }

        ArgHTTPClient argHTTPClient = ArgHTTPClient.userServiceClient();
        Map<String, String> paramMap = new HashMap<String, String>();
        if (!TextUtils.isEmpty(args.getDeviceId())) {
            paramMap.put("deviceId", args.getDeviceId());
        }
        if (!TextUtils.isEmpty(args.getRoomId())) {
            paramMap.put("roomId", args.getRoomId());
        }
        // As in device registration these three keys are always present, possibly with null
        // values.
        paramMap.put("houseId", args.getHouseId());
        paramMap.put("name", args.getName());
        paramMap.put("nodeType", args.getNodeType());
        if (!TextUtils.isEmpty(args.getToken())) {
            paramMap.put("token", args.getToken());
        }
        // Unlike device registration, the flag is sent as the string "true" or "false" via string
        // concatenation.
        paramMap.put("isCommonDevice", args.isCommonDevice() + "");
        argHTTPClient.sServerInstance.reigsterGatewayDevice("/api/oem_app/gateway/create", paramMap)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object obj) {
                callback.argHttpSuccessCallback(obj);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * Set true when a candidate-list poll starts and read on each failure to decide whether to
     * retry; volatile so a cancel from another thread is seen by the thread running the retry.
     */
    private volatile boolean isLooperCheckFetchCandidateList = false;

    //取消从云端获取候选设备列表
    public void cancelFetchCandidateList() {
        // Only stops further retries: a request already in flight still completes, and a success
        // is delivered regardless of this flag.
        isLooperCheckFetchCandidateList = false;
    }

    //轮询方式从云端获取候选设备列表
    public void fetchCandidateList(final String deviceId, final int timerout, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        // Armed before the first request, so a cancel issued before this call has no effect on
        // this poll.
        isLooperCheckFetchCandidateList = true;
        // Fixed start time shared by every retry, so the timeout covers the whole poll rather than
        // each request.
        final long start = System.currentTimeMillis();
        // Success is passed straight through on the first good response; only failures drive the
        // retry logic below.
        fetchCandidateList(deviceId, new ArgHttpCallback() {
            @Override
            public void argHttpSuccessCallback(Object obj) {
                callback.argHttpSuccessCallback(obj);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                long now = System.currentTimeMillis();
                // Elapsed time is truncated to whole seconds, e.g. with timerout 5 a failure at
                // 4.9 s gives 4 and retries, while one at 5.2 s gives 5 and reports the error.
                int interval = (int) ((now - start) / 1000);
                if (interval < timerout && isLooperCheckFetchCandidateList) {
                    try {
                        // The sleep blocks the thread that delivered the failure, spacing requests
                        // about one second plus request time apart.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Passing this reuses the same wrapper, so the original start time and caller
                    // callback carry through every retry.
                    fetchCandidateList(deviceId, this);
                } else {
                    // The last failure's error is the one reported once the timeout is reached or
                    // the poll is cancelled.
                    callback.argHttpFailureCallbak(error);
                }
            }
        });
    }

    //从云端获取候选设备列表
    public void fetchCandidateList(String deviceId, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        ArgHTTPClient argHTTPClient = ArgHTTPClient.userServiceClient();
        Map<String, String> paramMap = new HashMap<String, String>();
        // gwDeviceId is put without an empty check, so a null deviceId is sent as a null value.
        paramMap.put("gwDeviceId", deviceId);
        argHTTPClient.sServerInstance.fetchCandidateList("/api/oem_app/device/gateway_create_device/list", paramMap)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<List<ArgGateWayCandidateNode>>() {
            @Override
            public void onSuccess(List<ArgGateWayCandidateNode> list) {
                callback.argHttpSuccessCallback(list);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }
        });
    }

    //取消向云端请求确认候选设备已与云端建立关系
    public void cancelConnectDevice() {
        // Clears the flag read by connectDeviceToService's polling wrapper; it does not abort a
        // request already sent.
        isLooperCheckConnDeviceToService = false;
    }

    /**
     * Retry flag for the device-to-service poll, separate from the candidate-list and
     * single-device flags.
     */
    private volatile boolean isLooperCheckConnDeviceToService = false;

    //轮询方式向云端请求确认候选设备已与云端建立关系
    public void connectDeviceToService(final ArgRegistrationCandidate candidate, final int timerout, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        // The start time is taken before the flag is armed, and each retry measures against it.
        final long start = System.currentTimeMillis();
        isLooperCheckConnDeviceToService = true;
        connectDeviceToService(candidate, new ArgHttpCallback() {
            @Override
            public void argHttpSuccessCallback(Object obj) {
                callback.argHttpSuccessCallback(obj);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                long now = System.currentTimeMillis();
                int interval = (int) ((now - start) / 1000);
                if (interval < timerout && isLooperCheckConnDeviceToService) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Re-sends the same candidate with the same wrapper, keeping start time and
                    // caller callback.
                    connectDeviceToService(candidate, this);
                } else {
                    callback.argHttpFailureCallbak(error);
                }
            }
        });
    }

    //向云端请求确认候选设备已与云端建立关系
    public void connectDeviceToService(ArgRegistrationCandidate candidate, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        ArgHTTPClient argHTTPClient = ArgHTTPClient.userServiceClient();
        Map<String, String> paramMap = new HashMap<String, String>();
        // The candidate is read without a null check, so callers must pass one; only its deviceId
        // is sent.
        paramMap.put("deviceId", candidate.getDeviceId());
        argHTTPClient.sServerInstance.connectDeviceToService("/api/oem_app/device/user/bind", paramMap)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object ob) {
                callback.argHttpSuccessCallback(ob);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }
        });
    }

    //配置网关与子设备的绑定关系
    public void startGateWayDeviceBinding(String deviceId, String gatewayId, String productKey, String timeout, String token, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        ArgHTTPClient argHTTPClient = ArgHTTPClient.userServiceClient();
        Map<String, String> paramMap = new HashMap<String, String>();
        // deviceId, gatewayId, timeOut and token are always put; only productKey is dropped when
        // null or empty.
        paramMap.put("deviceId", deviceId);
        paramMap.put("gatewayId", gatewayId);
        if (!TextUtils.isEmpty(productKey)) {
            paramMap.put("productKey", productKey);
        }
        // The timeout is passed through as a caller-supplied string.
        paramMap.put("timeOut", timeout);
        paramMap.put("token", token);

        argHTTPClient.sServerInstance.startGateWayDeviceBinding("/api/v1/sds/bindingService", paramMap)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object obj) {
                callback.argHttpSuccessCallback(obj);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }
        });
    }

    //设置设备时区
    public void deviceTimerZoneSetting(String deviceId, String timeZone, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }
        // Both values are sent as given, with no empty checks.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("deviceId", deviceId);
        paramMap.put("timeZone", timeZone);

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        // Same io-scheduler request and callback forwarding pattern as the other calls in this
        // class.
        client.sServerInstance.deviceTimerZoneSetting("/api/oem_app/device/timer/time_zone/update", paramMap).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                callback.argHttpSuccessCallback(o);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }
        });
    }

    //取消单体结点配网
    public void cancelConnectSingleDevice() {
        // Stops only the retry loop of the single-device poll; an in-flight request still reports
        // its result.
        isLooperCheckConnectSingleDeviceToService = false;
    }

    /**
     * Retry flag for the single-device poll, independent of the other two polling flags.
     */
    private volatile boolean isLooperCheckConnectSingleDeviceToService = false;

    //轮询方式向云端请求确认候选设备已与云端建立关系
    public void connectSingleDeviceToService(final ArgRegistrationCandidate candidate, final int timerout, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        final long start = System.currentTimeMillis();
        isLooperCheckConnectSingleDeviceToService = true;
        // Same retry rule as the other polls: retry after one second while elapsed whole seconds
        // are below timerout and the flag is still set.
        connectSingleDeviceToService(candidate, new ArgHttpCallback() {
            @Override
            public void argHttpSuccessCallback(Object obj) {
                callback.argHttpSuccessCallback(obj);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                long now = System.currentTimeMillis();
                int interval = (int) ((now - start) / 1000);
                if (interval < timerout && isLooperCheckConnectSingleDeviceToService) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Passing this keeps one start time for the whole loop.
                    connectSingleDeviceToService(candidate, this);
                } else {
                    callback.argHttpFailureCallbak(error);
                }
            }
        });
    }

    //向云端请求确认候选设备已与云端建立关系
    public void connectSingleDeviceToService(ArgRegistrationCandidate candidate, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        ArgHTTPClient argHTTPClient = ArgHTTPClient.userServiceClient();
        Map<String, String> paramMap = new HashMap<String, String>();
        // All four candidate fields are put without empty checks, so any null field is sent as a
        // null value.
        paramMap.put("deviceId", candidate.getDeviceId());
        paramMap.put("productKey", candidate.getProductKey());
        paramMap.put("mac", candidate.getMac());
        paramMap.put("version", candidate.getVersion());
        // This endpoint is parsed with BaseObserver2, unlike the other calls, and success yields
        // an ArgSingleCreateDeviceInfo.
        argHTTPClient.sServerInstance.connectSingleDeviceToService("/api/v2/gateway/device/create_single_device", paramMap)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver2<ArgSingleCreateDeviceInfo>() {
            @Override
            public void onSuccess(ArgSingleCreateDeviceInfo ob) {
                callback.argHttpSuccessCallback(ob);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }
        });
    }

    //通过token获取网关子设备列表
    public void fetchCandidateList1(String deviceId, String token, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        ArgHTTPClient argHTTPClient = ArgHTTPClient.userServiceClient();
        Map<String, String> paramMap = new HashMap<String, String>();
        // Both gateway id and token are sent without empty checks.
        paramMap.put("gwDeviceId", deviceId);
        paramMap.put("token", token);
        // Not polled: one request, with the list or error forwarded once.
        argHTTPClient.sServerInstance.getsubDeviceList("/api/v3/gateway/token/bind_sub_device/list", paramMap)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<List<ArgGateWayCandidateNode>>() {
            @Override
            public void onSuccess(List<ArgGateWayCandidateNode> list) {
                callback.argHttpSuccessCallback(list);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }
        });
    }
}
