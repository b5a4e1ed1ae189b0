package app.family.settings.area;

import androidx.room.Entity;

/**
 * 区域信息
 */
@Entity(tableName = "area_info")
public class AreaInfo {
}
