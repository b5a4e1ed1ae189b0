/*
 * Builds the whole screen in onCreate: a plain ListView of room names taken from AppState, titled
 * from the "name" extra. A tap sends the device-update request with that room's id. On success it
 * posts a DeviceUpdateEvent on the default EventBus and finishes; on failure it shows a toast and
 * stays open.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.event.DeviceUpdateEvent;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.core.base.family.AppState;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room picker for route "/device/selectRoom" after a device was added: lists the current house's
 * rooms and moves the device ("deviceId") into the one tapped, then tells home to refresh.
 */
@Route(path = "/device/selectRoom")
public class Akeeta_SelectRoomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = getIntent().getStringExtra("deviceId");
        // A null room list becomes an empty list, so the page shows no rows instead of failing;
        // rooms is kept so a tapped position maps back to its room.
        List<ArgRoomInfo> rooms = AppState.getInstance().roomList == null ? new ArrayList<>() : AppState.getInstance().roomList;
        List<String> names = new ArrayList<>();
        // names follows the order of rooms, so list position N is rooms.get(N).
        for (ArgRoomInfo room : rooms) {
            names.add(room.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Each tap starts its own request, so two taps send two updates.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> params = new HashMap<>();
            params.put("deviceId", deviceId);
            params.put("roomId", rooms.get(position).getRoomId());
            // observeOn(mainThread) runs onSuccess and onFailure on the main thread, where finish
            // and Toast may be called.
            ArgHTTPClient.userServiceClient().sServerInstance.modifyDeviceInfo("/api/oem_app/device/update", params)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            // Only a successful update posts the event and closes the page.
                            EventBus.getDefault().post(DeviceUpdateEvent.create());
                            finish();
                        }

                        @Override
                        public void onFailure(ArgHTTPError error) {
                            // The page stays open after a failure, so another room can be tapped.
                            Toast.makeText(Akeeta_SelectRoomActivity.this, R.string.modify_failed, Toast.LENGTH_SHORT).show();
                        }
                    });
        });
        setContentView(list);
        setTitle(getIntent().getStringExtra("name"));
    }
}
