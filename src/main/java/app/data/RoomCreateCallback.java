/*
 * Wraps a room-creation callback. On success it fills in a missing name, appends the room to the
 * app state's room list, and then passes the room on. A failure goes through unchanged.
 */
package app.data;

import app.core.base.callback.ResultCallback;
import app.core.base.family.AppState;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A room created in the current house: it joins the house's rooms, then the screen's callback
 * gets it.
 */
public class RoomCreateCallback implements ResultCallback<ArgRoomInfo> {
    public final AppState appState;
    public final ResultCallback<ArgRoomInfo> callback;
    public final String name;

    public RoomCreateCallback(AppState appState, ResultCallback<ArgRoomInfo> callback, String name) {
        this.appState = appState;
        this.callback = callback;
        this.name = name;
    }

    @Override
    public void onSuccess(ArgRoomInfo room) {
        // The name requested at creation fills in for a null name in the response. A room that
        // already has a name keeps it.
        if (room.getName() == null) {
            room.setName(name);
        }
        // A new list is built and assigned, so a list handed out earlier is not altered here. A
        // null roomList starts a fresh list.
        List<ArgRoomInfo> rooms = appState.roomList == null ? new ArrayList<>() : new ArrayList<>(appState.roomList);
        rooms.add(room);
        appState.roomList = rooms;
        // The screen's callback runs after roomList is updated, so it already sees the new room
        // there.
        callback.onSuccess(room);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }
}
