/*
 * Room database declaring one AreaInfo entity table at schema version 1, with schema export turned
 * off.
 */
package ai.solvovex.remotecontrol.family.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.family.settings.area.AreaInfo;

@Database(entities = {AreaInfo.class}, version = 1, exportSchema = false)
public abstract class AreaDatabase extends RoomDatabase {

}
