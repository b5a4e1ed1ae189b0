package com.dorrovo.argracesdk.family.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * A house's name and place as the create and edit requests send them.
 */
public class HouseParams {

    private final String name;

    private String province;

    private String city;

    private String county;

    private String cityCode;

    public HouseParams(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /** The request fields; a place part that is not set is left out. */
    public Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        String[][] fields = {{"name", name}, {"province", province}, {"city", city}, {"county", county}, {"cityCode", cityCode}};
        for (String[] field : fields) {
            if (field[1] != null) {
                params.put(field[0], field[1]);
            }
        }
        return params;
    }
}
