/*
 * Exposes Bluetooth state, timers, an HTTP passthrough and an event relay to React Native
 * JavaScript. Calls arrive as @ReactMethod functions that answer through promises or callbacks,
 * the Bluetooth ones with a {code, msg} map, while native changes flow back as
 * RCTDeviceEventEmitter events. initialize registers lifecycle and activity listeners and a
 * Bluetooth receiver feeding onStateChange, and RN2RNReceiver turns app-local broadcasts from
 * postNotificationName back into JavaScript events. Timer subscriptions share a
 * CompositeDisposable cleared on host destroy, and the Bluetooth enable promise waits in a field
 * until onActivityResult settles it.
 */
package ai.solvovex.remotecontrol.react.modules

import ai.solvovex.remotecontrol.receiver.BluetoothMonitorReceiver
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.ui.ble.BluetoothHelper
import app.ui.util.AppDataUtils
import com.blankj.utilcode.util.GsonUtils
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.dorrovo.argracesdk.network.ArgHTTPClient
import com.dorrovo.argracesdk.network.ArgHTTPError
import com.dorrovo.argracesdk.network.BaseResponseObserver
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit

class CommonBridgeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext),
        LifecycleEventListener, ActivityEventListener, BluetoothMonitorReceiver.BluetoothStateListener {

    /**
     * Collects the timer subscriptions from delay and setTimeoutNative so onHostDestroy can cancel
     * any still pending.
     */
    private val compositeDisposable = CompositeDisposable()
    private val mBluetoothMonitorReceiver = BluetoothMonitorReceiver(this)
    private var rn2RNReceiver: RN2RNReceiver? = null

    /**
     * Last reported adapter state; starting at 0, which matches neither STATE_ON nor STATE_OFF,
     * lets the first real on or off state always be emitted.
     */
    @Volatile
    private var mBleState = 0

    /**
     * Builds the map the Bluetooth promises resolve with: 200 and success, 400 and failed, or 300
     * when no activity exists.
     */
    private fun createResult(code: Int, msg: String): WritableMap {
        val result = Arguments.createMap()
        result.putInt("code", code)
        result.putString("msg", msg)
        return result
    }

    /**
     * The null check lets both initialize and onHostResume call this without registering the same
     * receiver twice.
     */
    private fun registerRN2RNReceiver() {
        if (null == rn2RNReceiver) {
            rn2RNReceiver = RN2RNReceiver()
            val rnFilter = IntentFilter()
            rnFilter.addAction(ACTION_RN_2_RN)
            // From API 33 the receiver is registered as not exported, so only broadcasts sent
            // within this app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                reactApplicationContext.registerReceiver(rn2RNReceiver!!, rnFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                reactApplicationContext.registerReceiver(rn2RNReceiver!!, rnFilter)
            }
        }
    }

    /**
     * Promise from openBlePermission, held until onActivityResult sees the enable request's
     * result; a second call before then replaces it.
     */
    private var mBleEnablePromise: Promise? = null
    private fun sendEvent(eventName: String, params: String) {
        if (reactApplicationContext != null) {
            reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, params)
        }
    }

    private fun unregisterRN2RNReceiver() {
        if (null != rn2RNReceiver) {
            reactApplicationContext.unregisterReceiver(rn2RNReceiver!!)
            rn2RNReceiver = null
        }
    }

    override fun getName(): String {
        return "CommonBridgeModule"
    }

    override fun onDeviceStateChange(device: BluetoothDevice?, connected: Boolean) {
    }

    /**
     * Resolves 200 only when an adapter exists and is enabled; a device without Bluetooth reports
     * 400, the same as a disabled adapter.
     */
    @ReactMethod
    fun isOpenBlePermission(promise: Promise) {
        val bAdapter: BluetoothAdapter? = BluetoothHelper.Holder.INSTANCE.bluetoothAdapter
        val isEnable = bAdapter != null && bAdapter.isEnabled
        promise.resolve(
            createResult(
                if (isEnable) 200 else 400, if (isEnable) "success" else "failed"
            )
        )
    }


    @ReactMethod
    fun openBlePermission(promise: Promise) {
        val currentActivityNonNull = currentActivity
        if (null == currentActivityNonNull) {
            val bleResult = createResult(300, "Current activity not available")
            promise.resolve(bleResult)
            return
        }
        // Stored before launching so onActivityResult can resolve it when the system dialog
        // returns with ENABLE_REQUEST.
        mBleEnablePromise = promise
        val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        currentActivityNonNull.startActivityForResult(enableIntent, ENABLE_REQUEST)
    }

    /**
     * Sends an app-local broadcast that RN2RNReceiver turns into a JavaScript event named
     * notificationName, with params as its payload.
     */
    @ReactMethod
    fun postNotificationName(notificationName: String, params: String) {
        val intent = Intent(ACTION_RN_2_RN)
        intent.setPackage(reactApplicationContext.packageName)
        intent.putExtra("key", notificationName)
        intent.putExtra("value", params)
        reactApplicationContext.sendBroadcast(intent)
    }

    @ReactMethod
    @SuppressLint("CheckResult")
    fun delay(time: Int, promise: Promise) {
        // Observable.timer emits a single 0L after the delay, so the promise resolves with 0; for
        // example, delay(500) resolves 0 after half a second.
        val disposable =
            Observable.timer(time.toLong(), TimeUnit.MILLISECONDS).subscribe({ aLong: Long -> promise.resolve(aLong.toInt()) },
                { throwable: Throwable? -> promise.reject(throwable) })
        compositeDisposable.add(disposable)
    }

    @ReactMethod
    fun httpRequest(url: String, map: ReadableMap?, callBack: Callback, errorCallback: Callback) {
        // The JavaScript map is converted to a HashMap and the request is subscribed on the io
        // scheduler; success passes the response as a Gson JSON string, and failure passes the
        // error code and message.
        ArgHTTPClient.userServiceClient().sServerInstance.httpRequest(url, AppDataUtils.toHashMap(map))
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseResponseObserver<Any?>() {
                override fun onFailure(error: ArgHTTPError) {
                    errorCallback.invoke(error.errorCode, error.errorMsg)
                }

                override fun onSuccess(response: Any?) {
                    callBack.invoke(GsonUtils.toJson(response))
                }
            })
    }


    @ReactMethod
    fun setTimeoutNative(time: Int, callBack: Callback) {
        // Invokes the callback with no arguments once the given milliseconds pass, unless
        // onHostDestroy clears the subscription first.
        val disposable = Observable.timer(time.toLong(), TimeUnit.MILLISECONDS).subscribe({ aLong: Long -> callBack.invoke() })
        compositeDisposable.add(disposable)
    }

    /**
     * Re-registers the relay receiver, which onHostDestroy removes, then tells JavaScript the view
     * is appearing, with {moduleName: CommonBridgeModule} as the payload.
     */
    override fun onHostResume() {
        registerRN2RNReceiver()
        val propertyJson = JSONObject()
        propertyJson.put("moduleName", name)
        sendEvent("kViewWillAppear", propertyJson.toString())
    }

    override fun onHostPause() {
        val propertyJson = JSONObject()
        propertyJson.put("moduleName", name)
        sendEvent("kViewWillDisappear", propertyJson.toString())
    }

    override fun onHostDestroy() {
        // clear disposes pending timers but keeps the container usable for timers started
        // afterwards.
        compositeDisposable.clear()
        unregisterRN2RNReceiver()
    }

    override fun onStateChange(state: Int) {
        // Transitional states are ignored and repeats are dropped; for example, ON then ON again
        // emits once, and a following OFF emits a 400 failed payload.
        if ((state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_ON) && mBleState != state) {
            mBleState = state
            val payload = HashMap<String, Any?>()
            val isEnable = state == BluetoothAdapter.STATE_ON
            payload["action"] = "bleStateChanged"
            payload["code"] = if (isEnable) 200 else 400
            payload["msg"] = if (isEnable) "success" else "failed"
            sendEvent(
                EVENT_NAME_NOTIFICATION_BLE_STATE, GsonUtils.toJson(payload)
            )
        }
    }

    override fun initialize() {
        super.initialize()
        reactApplicationContext.addLifecycleEventListener(this)
        reactApplicationContext.addActivityEventListener(this)
        registerRN2RNReceiver()
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        reactApplicationContext.registerReceiver(mBluetoothMonitorReceiver, filter)
    }

    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        reactApplicationContext.removeLifecycleEventListener(this)
        reactApplicationContext.unregisterReceiver(mBluetoothMonitorReceiver)
    }

    /**
     * Handles only the Bluetooth enable request while a promise waits: the event carries whether
     * the user accepted, and the promise itself resolves 200 in either case.
     */
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == ENABLE_REQUEST && null != mBleEnablePromise) {
            val payload = HashMap<String, Any?>()
            payload["state"] = resultCode == Activity.RESULT_OK
            sendEvent(EVENT_NAME_NOTIFICATION_BLE_STATE, GsonUtils.toJson(payload))
            if (null != mBleEnablePromise) {
                mBleEnablePromise!!.resolve(createResult(200, "success"))
                mBleEnablePromise = null
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
    }

    /**
     * Forwards the key and value extras of relay broadcasts to JavaScript as an event name and
     * string payload; broadcasts missing either extra are dropped.
     */
    inner class RN2RNReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || ACTION_RN_2_RN != intent.action) {
                return
            }
            val key = intent.getStringExtra("key")
            val value = intent.getStringExtra("value")
            if (key != null && value != null) {
                reactApplicationContext.getJSModule(
                    DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                ).emit(key, value)
            }
        }
    }

    companion object {
        const val EVENT_NAME_NOTIFICATION_BLE_STATE = "Notification_Device_Ble_State"
        const val ACTION_RN_2_RN = "ACTION_RN_2_RN"
        /**
         * Request code passed to startActivityForResult and matched in onActivityResult to
         * recognise the enable dialog's result.
         */
        const val ENABLE_REQUEST = 16
    }
}
