/*
 * Holds the main screen's state as LiveData and fills it from the shared AppState and account
 * repository singletons. loadRemoteControl resolves the house info and maps it through
 * RemoteControlInfoFunction to the remote control info, while loadRooms and loadRoomList publish
 * rooms as a pair of list and selected index. loadRoomList restores the selection from a room id
 * saved in preferences under the current house id and the saved login user id, falling back to -1.
 * Each failure callback only posts false to loading. The constructor also creates the shared
 * DownloadManager if none exists and keeps it in manager.
 */
package ai.solvovex.remotecontrol.main;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.base.RxBaseViewModel;
import ai.solvovex.remotecontrol.event.DeviceListUpdateEvent;
import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.user.data.Akeeta_AccountRepository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.base.family.AppState;
import app.ui.shared.house.RoomListOnSubscribe;
import app.ui.shared.main.RemoteControlInfoFunction;
import app.ui.shared.main.download.DownloadDelegate;
import app.ui.shared.main.download.DownloadManager;
import app.prefs.PreferenceHelper;
import app.remote.control.main.update.UpdateDataSource;

import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRemoteControlInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver3;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MainViewModel extends RxBaseViewModel {

    /**
     * 用户信息变化
     */
    public MutableLiveData<ResponseModel<ArgUser>> userResult = new MutableLiveData<>();

    /**
     * 房屋信息
     */
    public MutableLiveData<ArgHouseInfo> houseInfo = new MutableLiveData<>();

    /**
     * 遥控信息
     */
    public MutableLiveData<ArgRemoteControlInfo> remoteControlInfo = new MutableLiveData<>();

    /**
     * 房间信息
     */
    public MutableLiveData<Pair<List<ArgRoomInfo>, Integer>> roomList = new MutableLiveData<>();

    /**
     * Posted false by each failure callback and true when loadRooms succeeds.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();


    public Akeeta_AccountRepository accountRepository;
    public AppState houseRepository;

    /**
     * 更新检测结果
     */
    public MutableLiveData<ResponseModel<ArgUpdateModel>> updateResult = new MutableLiveData<>();

    public MutableLiveData<Integer> roomIndex = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
        accountRepository = Akeeta_AccountRepository.getInstance();
        houseRepository = AppState.getInstance();

        // DownloadManager.instance is shared by the process; only the first MainViewModel creates
        // it, and later ones reuse it, leaving this delegate unused.
        DownloadDelegate delegate = new DownloadDelegate();
        if (DownloadManager.instance == null) {
            DownloadManager.instance = new DownloadManager(delegate);
        }
        manager = DownloadManager.instance;
    }

    public void loadRemoteControl() {
        // A house whose name is null is requested once more, and the second result is used
        // whatever its name.
        houseRepository.getHouseInfo().flatMap( ha -> {
            if (ha.getName() == null) {
                return houseRepository.getHouseInfo();
            }
            return Observable.just(ha);
        }).flatMap(new RemoteControlInfoFunction(this)).subscribe(
                new BaseObserver3() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        loading.postValue(false);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ArgRemoteControlInfo argRemoteControlInfo = (ArgRemoteControlInfo) result;
                        // postValue lets observers receive the value on the main thread whichever
                        // thread the observer callback runs on.
                        remoteControlInfo.postValue(argRemoteControlInfo);
                    }
                });
    }

    public void loadRooms() {
        houseRepository.getRooms().subscribe( new BaseObserver3(){
            @Override
            public void onFailure(ArgHTTPError e) {
                loading.postValue(false);
            }

            @Override
            public void onSuccess(Object result) {
                List<ArgRoomInfo> argRoomInfos = (List<ArgRoomInfo>) result;
                loading.postValue(true);
                // -1 is the same value loadRoomList posts when no saved room is found.
                roomList.postValue(Pair.create(argRoomInfos, -1));
                // Tells EventBus subscribers that the device list may have changed.
                EventBus.getDefault().post(new DeviceListUpdateEvent());
                if (null!= argRoomInfos) {
                    for(ArgRoomInfo deviceInfo: argRoomInfos) {

                    }
                }
            }
        });
    }

    /**
     * accountId goes only to RoomListOnSubscribe; the saved selection below is looked up from
     * AppState's current house id.
     */
    public void loadRoomList(final String accountId) {
        Observable.create(new RoomListOnSubscribe(houseRepository, accountId)).subscribe( new BaseObserver3() {
                            @Override
                            public void onSuccess(Object result) {
                                List<ArgRoomInfo> argRoomInfos = (List<ArgRoomInfo>) result;
                                String currentAccountId = AppState.getInstance().getCurrentHouseId();
                                SharedPreferences loginSharedPreferences = MainApplication.instance.getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE);
                                loginSharedPreferences.edit().apply();
                                // 0 when no login user id is stored, which skips restoring a room.
                                long current_login_account = loginSharedPreferences.getLong(
                                        "LOGIN_USER_ID", 0L);
                                int targetRoomIndex = -1;
                                if (!TextUtils.isEmpty(currentAccountId) && (current_login_account > 0)) {
                                    SharedPreferences sharedPreferences = MainApplication.instance
                                            .getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE);
                                    sharedPreferences.edit().apply();
                                    // Example: house id h1 and login user 42 give the key
                                    // CURRENT_ROOM_INDEX_h1_42.
                                    String currentRoomKey = String.format("CURRENT_ROOM_INDEX_%s_%d", currentAccountId, current_login_account);
                                    // The stored value is compared with room ids below, not with
                                    // positions; 0 when nothing is saved.
                                    int currentRoomId = sharedPreferences.getInt(currentRoomKey, 0);
                                    // position of the saved room in the repository's room list, -1 if absent
                                    int invalidateIndex = -1;
                                    // Searches houseRepository.roomList, not the argRoomInfos just
                                    // received, so the index refers to the repository's list.
                                    if (houseRepository.roomList != null) {
                                        for (int index = 0; index < houseRepository.roomList.size(); index++) {
                                            if (houseRepository.roomList.get(index).getRoomId() == currentRoomId) {
                                                invalidateIndex = index;
                                                break;
                                            }
                                        }
                                    }
                                    // Example: saved id 7 found at position 2 gives target index
                                    // 2; a saved id of 0 or one no longer in the list leaves -1.
                                    if (currentRoomId > 0 && invalidateIndex >= 0) {
                                        targetRoomIndex = invalidateIndex;
                                    }
                                }
                                roomList.postValue(Pair.create(argRoomInfos, targetRoomIndex));
                            }

                            @Override
                            public void onFailure(ArgHTTPError e) {
                                loading.postValue(false);
                            }
                        }
                );
    }

    public int currentRoomIndex = -1;

    public PreferenceHelper homePreference;
    public DownloadManager manager;
    public DownloadTask downloadTask;

    public UpdateDataSource updateChecker = new UpdateDataSource();

    /**
     * Base for download listeners that makes retry and connected no-ops and logs the task tag on
     * start; subclasses still implement the other DownloadListener1 callbacks.
     */
    public abstract static class DownloadTaskListener extends DownloadListener1 {
        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

        }
        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long
                totalLength) {

        }
        @Override
        public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model cause) {
            LogUtils.aTag("MainViewModel", "start download :: " + task.getTag());
        }
    }
}
