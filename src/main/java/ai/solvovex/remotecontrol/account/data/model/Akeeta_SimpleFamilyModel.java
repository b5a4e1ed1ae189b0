/*
 * Holds a family's ID, name, location parts, room count and an ownership flag, all set through the
 * constructor or the setters.
 */
package ai.solvovex.remotecontrol.account.data.model;

public class Akeeta_SimpleFamilyModel {
    private String city;
    private String cityCode;
    private String county;
    private boolean isMyselfOwn;
    private String province;
    private int roomCount;
    private String id;
    private String name;

    public Akeeta_SimpleFamilyModel() {
    }

    public String getCity() {
        // city, county and province read as an empty string when unset, while cityCode, id and
        // name can come back null, e.g. a new instance gives "" from getCity but null from
        // getCityCode.
        return city == null ? "" : city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCounty() {
        return county == null ? "" : county;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public boolean isMyselfOwn() {
        return isMyselfOwn;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A plain stored flag; the subclass method isMyselfOwn(String) works out ownership from the
     * member list and never writes this flag.
     */
    public void setMyselfOwn(boolean myselfOwn) {
        this.isMyselfOwn = myselfOwn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public Akeeta_SimpleFamilyModel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
