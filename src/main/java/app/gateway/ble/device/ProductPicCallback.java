/*
 * Fills mesh devices with product pictures and names, then posts the mesh device list as a
 * success. It does so even when the request fails, so the list still shows with whatever it
 * already held.
 */
package app.gateway.ble.device;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

import com.dorrovo.argracesdk.mesh.entity.ArgMeshDevicePic;

import java.util.List;

public class ProductPicCallback implements ResultCallback {
    public final Akeeta_BleDeviceViewModel root;

    public ProductPicCallback(Akeeta_BleDeviceViewModel root) {
        this.root = root;
    }

    @Override
    public void onSuccess(Object data) {
        List<ArgMeshDevicePic> imageList = (List<ArgMeshDevicePic>) data;
        if (imageList != null) {
            for (BleDeviceModel meshDevice : root.meshDevices) {
                for (ArgMeshDevicePic image : imageList) {
                    // A device takes the first image whose product id equals its hex segment,
                    // which sets both its picture and its alias. Devices with no match keep their
                    // previous values.
                    if (meshDevice.getHexSegment().equals(image.getUuidProductId())) {
                        meshDevice.imageUrl = image.getProductPic();
                        meshDevice.alias = image.getProductName();
                        break;
                    }
                }
            }
        }
        root.deviceListLiveData.postValue(ResponseModel.ofSuccess(root.meshDevices));
    }

    @Override
    public void onFailure(int code, String msg) {
        root.deviceListLiveData.postValue(ResponseModel.ofSuccess(root.meshDevices));
    }
}
