/*
 * Lets the user pick a location on the map and return it to the caller. onCreate sets up the map
 * view, and setupLocationStyle installs MyLocationSource; the map then calls activate, which
 * starts a one-shot location fix. The first successful fix reveals the map, stores the coordinates
 * and address in mLocationBean, and turns on camera tracking. After that, each finished pan runs
 * doSearchQuery, which clears the address and starts an async reverse geocode;
 * MyGeocodeSearchListener fills the address back in. sendLocation hands lat, lng and address back
 * in the launching intent, but only once all three are filled.
 */
package com.hyphenate.easeui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.dataserviceslibrary.chat.bean.LocationBean;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.InfoWinAdapter;

public class EaseGaodeMapActivity extends EaseBaseActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, InfoWinAdapter.OnInfoWindowClickedListener {

    private MapView mGmapView;
    private double mLatitude;
    private double mLongitude;
    private View mPb_loading;
    private View mBtn_location_send;
    private GeocodeSearch mGeocoderSearch;
    private Marker mCenterMarker;
    private AMap mMap;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private EMMessage.Direct    mDirect;
    /**
     * Holds the current pick. doSearchQuery sets its address to null, so a pick counts as complete
     * only after the reverse geocode answers or a fix arrives.
     */
    private LocationBean mLocationBean;
    private Marker mOrdMarker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_gaode_map);
        mLocationBean = new LocationBean();
        CommonUtils.setLightMode(this, R.color.b_color_primary, 0);
        initView();
        initData(savedInstanceState);
    }

    private void initData(Bundle savedInstanceState) {
        // The MapView's own lifecycle must start before getMap() is used in setupLocationStyle.
        // The onResume, onPause, onSaveInstanceState and onDestroy overrides forward the rest of
        // that lifecycle.
        mGmapView.onCreate(savedInstanceState);
        setupLocationStyle();
    }

    private void initView() {
        mGmapView = (MapView) this.findViewById(R.id.gmapView);
        mPb_loading = this.findViewById(R.id.pb_loading);
        this.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EaseGaodeMapActivity.this.finish();
            }
        });
        mBtn_location_send = this.findViewById(R.id.btn_location_send);
        mBtn_location_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EaseGaodeMapActivity.this.sendLocation();
            }
        });
    }

    /**
     * 设置一些amap的属性
     */
    private void setupLocationStyle() {
        // 自定义系统定位小蓝点
        if(mMap==null){
            mMap = mGmapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));// 设置小蓝点的图标
        myLocationStyle.strokeColor(0);
        myLocationStyle.strokeWidth(5.0f);
        myLocationStyle.anchor(0.5f,0.5f);
        myLocationStyle.radiusFillColor(0);
        mMap.setMyLocationStyle(myLocationStyle);
        // With my-location enabled, the map calls activate on this source, and that is where the
        // location client gets started.
        mMap.setLocationSource(new MyLocationSource());
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.setMyLocationEnabled(true);
        // This zoom is replaced right away by the camera position set at the end of setMarker.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        setMarker();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mGmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mGmapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mGmapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGmapView.onDestroy();
    }

    /**
     * 定位监听
     */
    private class MyLocationSource implements LocationSource {

        // 激活定位
        @Override
        public void activate(LocationSource.OnLocationChangedListener listener) {
            // mListener is how a fix reaches the map's location dot. deactivate sets it back to
            // null.
            mListener = listener;
            startlocation();
        }

        // 停止定位
        @Override
        public void deactivate() {
            mListener = null;
            // The client is stopped and destroyed here and the field is nulled, so a later
            // activate lets startlocation build a fresh client.
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
            mlocationClient = null;
        }
    }


    private class MyCameraChangeListener implements AMap.OnCameraChangeListener {

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // The camera target is the map centre, which is also where the pixel-pinned marker
            // sits. The geocode therefore always describes the point under the marker.
            LatLng latLngPo = cameraPosition.target;
            doSearchQuery(new LatLonPoint(latLngPo.latitude, latLngPo.longitude));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (mOrdMarker != null) {
            mOrdMarker.hideInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker-click behaviour. The marker is remembered
        // so that a tap on the map can hide its info window.
        mOrdMarker = marker;
        return false;
    }


    @Override
    public void onInfoWindowClicked() {


    }

    private class MyGeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            // Only code 1000 with a non-null formatted address updates the marker and
            // mLocationBean; any other reply leaves the address null and sendLocation stays
            // blocked.
            if (rCode == 1000) {
                if (result != null && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                    RegeocodeAddress reGeocode = result.getRegeocodeAddress();
                    mCenterMarker.setTitle((reGeocode.getCity() == null) ? "位置" : reGeocode.getCity());
                    // The snippet is the text between the first and second "市". For example,
                    // "A市B区C路" gives ["A", "B区C路"], so the snippet is "B区C路". An address without
                    // "市", or one ending in it like "A市", gives a single part, which is used as
                    // is.
                    String[] split = reGeocode.getFormatAddress().split("市");
                    mCenterMarker.setSnippet((split.length > 1) ? split[1] : split[0]);
                    mCenterMarker.showInfoWindow();
                    RegeocodeQuery query = result.getRegeocodeQuery();
                    query.getPoint().getLatitude();
                    query.getPoint().getLongitude();
                    if (query != null && query.getPoint() != null) {
                        // The coordinates come back from the query, so the bean matches the point
                        // that was actually geocoded.
                        mLocationBean.latitude = query.getPoint().getLatitude();
                        mLocationBean.longitude = query.getPoint().getLongitude();
                    }
                    mLocationBean.address = reGeocode.getFormatAddress();
                }

            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {

        }
    }

    private class MyAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // The first good fix swaps the loading view for the map and allows sending.
                    mPb_loading.setVisibility(View.GONE);
                    mGmapView.setVisibility(View.VISIBLE);
                    mBtn_location_send.setEnabled(true);
                    mListener.onLocationChanged(aMapLocation);

                    // Camera tracking is turned on only after the first fix, so reverse geocoding
                    // does not start before the map has been placed at the user's position.
                    mMap.setOnCameraChangeListener(new MyCameraChangeListener());
                    // Location is stopped after one fix, but the client is kept, so
                    // startlocation's null check stops it from restarting. Only deactivate
                    // destroys it.
                    mlocationClient.stopLocation();
                    mLocationBean.latitude = aMapLocation.getLatitude();
                    mLocationBean.longitude = aMapLocation.getLongitude();
                    mLocationBean.address = aMapLocation.getAddress();
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }

    public void sendLocation() {
        Intent intent = this.getIntent();
        // Sending is ignored while the address is null, for example while a geocode is in flight
        // after a pan. It is also ignored when either coordinate is exactly 0.
        if (mLocationBean != null && mLocationBean.address != null && mLocationBean.longitude != 0 && mLocationBean.latitude != 0) {
            intent.putExtra("latitude", mLocationBean.latitude);
            intent.putExtra("longitude", mLocationBean.longitude);
            intent.putExtra("address", mLocationBean.address);
            this.setResult(RESULT_OK, intent);
            this.finish();
            // The transition must be set right after finish to replace the default exit animation.
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        }
    }

    private class MyGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // The listener removes itself on its first callback, so the marker is placed once,
            // after the map view has a real size.
            mGmapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // Pins the marker to the view's pixel centre so it stays fixed on screen while the map
            // pans. For example, a 1080×1920 view gives (540, 960).
            mCenterMarker.setPositionByPixels(mGmapView.getWidth() >> 1,
                    mGmapView.getHeight() >> 1);
        }

    }

    private void setMarker() {
        MarkerOptions positionMarkerOptions = new MarkerOptions();
        // Called from setupLocationStyle after mMap is set. It builds the centre marker, the
        // info-window adapter, the click listeners and the geocoder that the callbacks above rely
        // on.
        positionMarkerOptions.draggable(true);
        positionMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker));
        mCenterMarker = mMap.addMarker(positionMarkerOptions);
        mGmapView.getViewTreeObserver().addOnGlobalLayoutListener(new MyGlobalLayoutListener());
        mMap.setOnMapClickListener(this);
        InfoWinAdapter adapter = new InfoWinAdapter(this);
        adapter.setonInfoWindowClickedListener(this);
        mMap.setInfoWindowAdapter(adapter);
        mMap.setOnMarkerClickListener(this);
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(new MyGeocodeSearchListener());
        // The arguments after the target are zoom 18 and the two angle values 0 and 30.
        CameraPosition pos = new CameraPosition(new LatLng(mLatitude, mLongitude), 18, 0, 30);
        com.amap.api.maps2d.CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(pos);
        mMap.moveCamera(cameraUpdate);

    }

    private void doSearchQuery(LatLonPoint latLonPoint) {

        // Asks for an AMap-type reverse geocode within radius 100. The result arrives in
        // MyGeocodeSearchListener.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 100, GeocodeSearch.AMAP);
        mLocationBean.latitude = latLonPoint.getLatitude();
        mLocationBean.longitude = latLonPoint.getLongitude();
        // Clearing the address blocks sendLocation until the new geocode fills it in.
        mLocationBean.address = null;
        mGeocoderSearch.getFromLocationAsyn(query);
    }

    private void startlocation() {
        // The null check means repeated activate calls start only one client while it exists.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(new MyAMapLocationListener());
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationOption.setHttpTimeOut(5 * 1000);
            mlocationClient.setLocationOption(locationOption);
            mPb_loading.setVisibility(View.VISIBLE);
            mBtn_location_send.setEnabled(false);
            // The map stays hidden and sending stays disabled until MyAMapLocationListener gets a
            // fix with error code 0. Failed fixes are only logged.
            mGmapView.setVisibility(View.INVISIBLE);
            mlocationClient.startLocation();
        }

    }
}
