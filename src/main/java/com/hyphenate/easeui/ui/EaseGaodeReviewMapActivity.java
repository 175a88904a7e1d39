/*
 * Shows a fixed location passed in by the caller, on the same layout as the picker but read-only.
 * onCreate reads the "latitude" and "longitude" extras, then hides the send button and the loading
 * view. setupLocationStyle turns off the user's own location, and setMarker adds a non-draggable
 * marker and a camera listener. After the first layout, the marker is placed at the given
 * coordinates. Each finished camera move reverse-geocodes those same coordinates, so the info
 * window always describes the passed location, whatever the map shows.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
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
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.InfoWinAdapter;

public class EaseGaodeReviewMapActivity extends EaseBaseActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, InfoWinAdapter.OnInfoWindowClickedListener {
    private double mLatitude;
    private double mLongitude;
    private Marker mOrdMarker;
    private MapView mGmapView;
    private GeocodeSearch mGeocoderSearch;
    private Marker mCenterMarker;
    private AMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_gaode_map);
        CommonUtils.setLightMode(this, R.color.b_color_primary, 0);
        // Missing extras default to 0.0, which then becomes the marker position and the geocoded
        // point.
        mLatitude = getIntent().getDoubleExtra("latitude",0.0);
        mLongitude = getIntent().getDoubleExtra("longitude",0.0);
        initView();
        initData(savedInstanceState);
    }

    private void initData(Bundle savedInstanceState) {
        mGmapView.onCreate(savedInstanceState);
        setupLocationStyle();
    }

    private void initView() {
        mGmapView = (MapView) this.findViewById(R.id.gmapView);
        this.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EaseGaodeReviewMapActivity.this.finish();
            }
        });
        // The picker's layout is reused, so its send and loading views have to be hidden here.
        this.findViewById(R.id.btn_location_send).setVisibility(View.GONE);
        this.findViewById(R.id.pb_loading).setVisibility(View.GONE);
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
        // The user's own location is turned off and no LocationSource is set, so no location
        // client is ever started.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.setMyLocationEnabled(false);
        mMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        setMarker();

    }

    /**
     * 滚动监听
     */
    private class MyCameraChangeListener implements AMap.OnCameraChangeListener {

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // The camera position is ignored: the query always uses the fixed coordinates, so
            // panning only refreshes the same address.
            LatLng latLngPo = new LatLng(mLatitude, mLongitude);
            doSearchQuery(new LatLonPoint(latLngPo.latitude, latLngPo.longitude));
        }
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

    @Override
    public void onMapClick(LatLng latLng) {
        if (mOrdMarker != null) {
            mOrdMarker.hideInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the default marker-click behaviour. The marker is remembered so
        // that a map tap can hide its info window.
        mOrdMarker = marker;
        return false;
    }


    @Override
    public void onInfoWindowClicked() {


    }

    private class MyGeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            // Only code 1000 with a non-null formatted address updates the marker; any other reply
            // leaves the title and snippet unchanged.
            if (rCode == 1000) {
                if (result != null && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                    RegeocodeAddress reGeocode = result.getRegeocodeAddress();
                    mCenterMarker.setTitle((reGeocode.getCity() == null) ? "位置" : reGeocode.getCity());
                    // As in the picker, the snippet is the text between the first and second "市",
                    // or the whole address when there is only one part. For example, "A市B区" gives
                    // "B区".
                    String[] split = reGeocode.getFormatAddress().split("市");
                    mCenterMarker.setSnippet((split.length > 1) ? split[1] : split[0]);
                    mCenterMarker.showInfoWindow();

                }

            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {

        }
    }


    private class MyGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // The listener removes itself after its first run, so the marker is positioned once.
            mGmapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // The marker is placed by geographic position rather than by pixels, so it stays on
            // the given point as the map pans.
            mCenterMarker.setPosition(new LatLng(mLatitude, mLongitude));
        }

    }

    private void setMarker() {
        MarkerOptions positionMarkerOptions = new MarkerOptions();
        // The marker cannot be dragged, so the point shown is always the one from the intent.
        positionMarkerOptions.draggable(false);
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
        // The camera is centred on the given coordinates at zoom 18, with the two angle values 0
        // and 30. This replaces the zoom 17 set in setupLocationStyle.
        CameraPosition pos = new CameraPosition(new LatLng(mLatitude, mLongitude), 18, 0, 30);
        com.amap.api.maps2d.CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(pos);
        mMap.moveCamera(cameraUpdate);

        // The camera listener is installed last, once the marker and geocoder it uses already
        // exist.
        mMap.setOnCameraChangeListener(new MyCameraChangeListener());


    }

    private void doSearchQuery(LatLonPoint latLonPoint) {

        // Unlike the picker, this query stores nothing; its reply only updates the marker's title
        // and snippet.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 100, GeocodeSearch.AMAP);
        mGeocoderSearch.getFromLocationAsyn(query);
    }

}
