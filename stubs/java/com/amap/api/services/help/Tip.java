// Stand-in for the AMap search SDK (com.amap.api:search, needs AMap servers): one search-as-you-type suggestion.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    /**
     * This stub's Inputtips fills the id with the coordinates' text, where AMap gives its own POI
     * id.
     */
    private String poiID = "";
    private LatLonPoint point;
    private String name = "";
    private String district = "";
    private String adcode = "";
    private String address = "";

    public String getPoiID() {
        return poiID;
    }

    public void setID(String id) {
        poiID = id != null ? id : "";
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPostion(LatLonPoint point) {
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name != null ? name : "";
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district != null ? district : "";
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode != null ? adcode : "";
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address != null ? address : "";
    }

    @Override
    public String toString() {
        return name;
    }
}
