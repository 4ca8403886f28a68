// Stand-in for the AMap search SDK (com.amap.api:search, needs AMap servers): the address of a point, taken from
// an android.location.Address. Unknown parts are "".
package com.amap.api.services.geocoder;

import android.location.Address;

/**
 * Township takes the Geocoder's street name rather than AMap's township, and AMap's POI and road
 * lists are absent.
 */
public final class RegeocodeAddress {
    private final String formatAddress;
    private final String country;
    private final String province;
    private final String city;
    private final String district;
    private final String township;

    RegeocodeAddress(Address a) {
        formatAddress = a != null && a.getMaxAddressLineIndex() >= 0 ? orEmpty(a.getAddressLine(0)) : "";
        country = a != null ? orEmpty(a.getCountryName()) : "";
        province = a != null ? orEmpty(a.getAdminArea()) : "";
        city = a != null ? orEmpty(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea()) : "";
        district = a != null ? orEmpty(a.getSubLocality()) : "";
        township = a != null ? orEmpty(a.getThoroughfare()) : "";
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    private static String orEmpty(String s) {
        return s != null ? s : "";
    }
}
