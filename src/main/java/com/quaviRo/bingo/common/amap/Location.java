/*
 * Holds a place as country, province, city, district, city code and latitude/longitude, built from
 * one of four AMap or app sources, each constructor filling only the fields that source provides
 * and leaving the rest null or 0. The SerializedName keys let Gson read and write it under plain
 * lowercase names, and toPoi turns it back into an AMap PoiItem.
 */
package com.quaviRo.bingo.common.amap;

import android.text.TextUtils;

import cn.dujc.core.util.Numbers;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.quaviRo.bingo.entity.AddressEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 高德位置信息
 */
public class Location implements Serializable {
    /**
     * Fixed serial id so Java serialization of stored instances keeps matching while the class
     * changes compatibly.
     */
    private static final long serialVersionUID = -7287218972846071795L;
    @SerializedName("country")
    private String mCountry;
    @SerializedName("province")
    private String mProvince;
    @SerializedName("city")
    private String mCity;
    @SerializedName("district")
    private String mDistrict;
    @SerializedName("latitude")
    private double mLatitude;
    @SerializedName("longitude")
    private double mLongitude;
    @SerializedName("citycode")
    private String mCityCode;

    /**
     * Gives an empty place, every field null or 0, for the setters to fill.
     */
    public Location() {
    }

    /**
     * A null AMapLocation yields an empty Location rather than an exception; otherwise all seven
     * fields are copied.
     */
    public Location(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            mCountry = aMapLocation.getCountry();
            mProvince = aMapLocation.getProvince();
            mCity = aMapLocation.getCity();
            mDistrict = aMapLocation.getDistrict();
            mLatitude = aMapLocation.getLatitude();
            mLongitude = aMapLocation.getLongitude();
            mCityCode = aMapLocation.getCityCode();
        }
    }

    /**
     * Names come from the address but coordinates come from the query's point, so the result
     * carries the position that was asked about; a missing address or point leaves that group
     * unset.
     */
    public Location(RegeocodeResult result) {
        if (result != null) {
            RegeocodeAddress address = result.getRegeocodeAddress();
            if (address != null) {
                mCountry = address.getCountry();
                mProvince = address.getProvince();
                mCity = address.getCity();
                mDistrict = address.getDistrict();
                mCityCode = address.getCityCode();
            }


            RegeocodeQuery query = result.getRegeocodeQuery();
            if (query != null) {
                LatLonPoint point = query.getPoint();
                if (point != null) {
                    mLatitude = point.getLatitude();
                    mLongitude = point.getLongitude();
                }
            }
        }
    }

    /**
     * A PoiItem gives no country, so mCountry stays null; the district comes from the item's ad
     * name.
     */
    public Location(PoiItem item) {
        if (item != null) {
            mProvince = item.getProvinceName();
            mCity = item.getCityName();
            mDistrict = item.getAdName();
            mCityCode = item.getCityCode();

            LatLonPoint latLonPoint = item.getLatLonPoint();
            if (latLonPoint != null) {
                mLatitude = latLonPoint.getLatitude();
                mLongitude = latLonPoint.getLongitude();
            }
        }
    }

    /**
     * Maps the entity's parentName to province and name to city; district, country and city code
     * stay null.
     */
    public Location(AddressEntity entity) {
        if (entity != null) {
            mProvince = entity.parentName;
            mCity = entity.name;
            String center = entity.center;
            if (!TextUtils.isEmpty(center)) {
                // center is read as latitude then longitude: "30.5,120.1" gives 30.5 and 120.1,
                // while a value with more or fewer than two parts, such as "30.5", leaves both at
                // 0.
                String[] latLng = center.split(",");
                if (latLng.length == 2) {
                    mLatitude = Numbers.stringToDouble(latLng[0]);
                    mLongitude = Numbers.stringToDouble(latLng[1]);
                }
            }
        }
    }

    public PoiItem toPoi() {
        // The PoiItem gets only the coordinates and the region fields; country is not carried
        // over.
        PoiItem poiItem = new PoiItem("", new LatLonPoint(mLatitude, mLongitude), "", "");
        poiItem.setProvinceName(mProvince);
        poiItem.setCityName(mCity);
        poiItem.setAdName(mDistrict);
        poiItem.setCityCode(mCityCode);
        return poiItem;
    }

    @Override
    public String toString() {
        return "Location{" +
                "mCountry='" + mCountry + '\'' +
                ", mProvince='" + mProvince + '\'' +
                ", mCity='" + mCity + '\'' +
                ", mDistrict='" + mDistrict + '\'' +
                ", mCityCode='" + mCityCode + '\'' +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                '}';
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setProvince(String province) {
        this.mProvince = province;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setDistrict(String district) {
        this.mDistrict = district;
    }

    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    public void setCityCode(String cityCode) {
        this.mCityCode = cityCode;
    }
}
