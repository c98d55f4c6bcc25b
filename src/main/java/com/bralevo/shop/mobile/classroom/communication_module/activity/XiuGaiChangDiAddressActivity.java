/*
 * Lets the user choose and save a classroom's address using a map, a free-text address box with a
 * city-scoped place search, a one-shot device location fix and a province>city>district picker
 * loaded from the server. The address and coordinates can change from three sources: tapping the
 * map or a map point of interest (reverse geocoding), choosing a search result from a popup list,
 * or a location fix. Each source writes the shared fields jingDu (longitude) and weiDu (latitude)
 * and the address text. The region ids are set only by the picker, which exists only after getData
 * succeeds. The top-right action posts everything to the server, and on success it broadcasts a
 * refresh event and closes.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.bralevo.shop.mobile.classroom.adapter.PopupListAddressAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.ClassRoomDateBean;
import com.bralevo.shop.mobile.classroom.communication_module.bean.CodeAndMsgBean;
import com.bralevo.shop.mobile.classroom.communication_module.bean.ShengShiQuBean;
import com.bralevo.shop.mobile.classroom.communication_module.interfaces.SelectAddressBack;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.SysooLin;
import com.bralevo.shop.mobile.classroom.widget.pickerview.OptionsPickerView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

/**
 * 修改场地地址
 */
public class XiuGaiChangDiAddressActivity extends UIFragmentActivity {
    /**
     * Stays null until the region list loads with code "1"; onClick and onBackPressed both check
     * for null before using it.
     */
    OptionsPickerView pvOptions;
    @BindView(R.id.xgcddz_mapview)
    MapView mXgcddzMapview;
    private SharedPreferences mSp;
    ShengShiQuBean mShengShiQuBean;
    /**
     * The region ids start at 0, which saving treats as "not selected"; initPop and the picker
     * callback are the only places that set them.
     */
    int shengId;
    int shiId;
    int xianId;
    /**
     * jingDu holds longitude and weiDu latitude, as the LatLng(weiDu, jingDu) construction shows;
     * 0 from the intent means no stored coordinates.
     */
    double jingDu;
    double weiDu;
    /**
     * Starts as the address passed in by the intent and is overwritten with the trimmed text of
     * the box when the user saves.
     */
    String keTangDiZhi;

    @BindView(R.id.ll_dizhi_Top_Back)
    LinearLayout mLlDizhiTopBack;
    @BindView(R.id.tv_dizhi_Top_Title)
    TextView mTvDizhiTopTitle;
    @BindView(R.id.tv_dizhi_Top_Event)
    TextView mTvDizhiTopEvent;
    @BindView(R.id.ll_dizhi_Top_Event)
    LinearLayout mLlDizhiTopEvent;
    @BindView(R.id.ll_dizhi_BaseTitle)
    LinearLayout mLlDizhiBaseTitle;
    @BindView(R.id.xgcddz_selece_quyu)
    LinearLayout mXgcddzSeleceQuyu;
    @BindView(R.id.xgcddz_search)
    RelativeLayout mXgcddzSearch;
    @BindView(R.id.xgcddz_address)
    EditText mXgcddzAddress;
    @BindView(R.id.xgcddz_dingwei)
    RelativeLayout mXgcddzDingwei;
    @BindView(R.id.xgcddz_selece_search_address)
    LinearLayout mXgcddzSeleceSearchAddress;
    @BindView(R.id.xgcddz_quyu)
    TextView mXgcddzQuyu;
    SelectAddressBack mSelectAddressBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the map SDK before setContentView, so the SDK is ready before the layout's
        // MapView is created.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_xiugai_changdi_address);
        ButterKnife.bind(this);
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        mTvDizhiTopTitle.setText("课堂地址");
        mLlDizhiBaseTitle.setFitsSystemWindows(true);
        // Must run before showMap below, which draws on the map it sets up; initLocation only
        // configures the client, so no fix is requested until the locate button is tapped.
        initMapView();
        keTangDiZhi = getIntent().getStringExtra("address");
        jingDu = getIntent().getDoubleExtra("keTangDiZhiJingDu", 0);
        weiDu = getIntent().getDoubleExtra("keTangDiZhiWeiDu", 0);
        initLocation();

        // Needs a non-empty address and both coordinates nonzero, and a missing extra defaults to
        // 0 and takes the else branch. Example: address present, longitude 113.9, latitude 22.5
        // puts the marker at LatLng(22.5, 113.9).
        if (!TextUtils.isEmpty(keTangDiZhi) && jingDu != 0 && weiDu != 0) {
            LatLng llA = new LatLng(weiDu, jingDu);
            showMap(weiDu, jingDu);

            // 地址相关
            mXgcddzQuyu.setText(keTangDiZhi);
            mXgcddzAddress.setText(keTangDiZhi);
            mXgcddzAddress.setSelection(mXgcddzAddress.getText().toString().trim().length());

        } else {//不存在
            // Without a stored address, the marker goes to the app's cached location and the
            // region label shows that location's province>city>district.
            showMap(app.getMyLocation().getLatitude(), app.getMyLocation().getLongitude());
            mXgcddzQuyu.setText(app.getMyLocation().getProvince() + ">" + app.getMyLocation().getCity() + ">" + app.getMyLocation().getDistrict());
        }
        // Called by the popup adapter when a search result row is chosen: it fills the box with
        // the result's street address, takes its coordinates, moves the marker and closes the
        // popup that getPopupWindow built last.
        mSelectAddressBack = new SelectAddressBack() {
            @Override
            public void selectedAddress(PoiInfo mPoiInfo) {
                mXgcddzAddress.setText(mPoiInfo.address);
                mXgcddzAddress.setSelection(mXgcddzAddress.getText().toString().length());
                jingDu = mPoiInfo.location.longitude;
                weiDu = mPoiInfo.location.latitude;
                serchMapResultShow(mPoiInfo);
                mPopupWindow.dismiss();
            }
        };
        // 软键盘回车监听
        mXgcddzAddress.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean retVal = false;
                // Enter is consumed on both key-down and key-up, but the search is triggered only
                // on key-down, so one press sends exactly one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        mXgcddzSearch.performClick();
                    }
                    retVal = true;
                }
                return retVal;
            }
        });

        // Loads the region list asynchronously; the region picker exists only after this request
        // succeeds.
        getData();
    }

    private void initPop() {
        pvOptions = new OptionsPickerView(this);
        //三级联动效果
        pvOptions.setPicker(mShengShiQuBean.getList(), mShengShiQuBean.getList(), mShengShiQuBean.getList(), true);

        pvOptions.setCyclic(false, false, false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        {

            // Seeds the ids from the first province, its first city and that city's first area, so
            // they match the picker's default 0,0,0 selection; an empty province, city or area
            // list throws here.
            ShengShiQuBean.ListBean mListBean = mShengShiQuBean.getList().get(0);
            shengId = mListBean.getProvinceId();
            shiId = mListBean.getCityList().get(0).getCityId();
            xianId = mListBean.getCityList().get(0).getAreaList().get(0).getAreaId();
        }
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            // The indices are positions in the nested lists. Example: (1,0,2) reads the second
            // province, its first city and that city's third area; the label is joined with ">"
            // and the three ids are taken from the same entries.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = mShengShiQuBean.getList().get(options1).getProvince()
                        + ">" +
                        mShengShiQuBean.getList().get(options1).getCityList().get(option2).getCity()
                        + ">" +
                        mShengShiQuBean.getList().get(options1).getCityList().get(option2).getAreaList().get(options3).getArea();
                shengId = mShengShiQuBean.getList().get(options1).getProvinceId();
                shiId = mShengShiQuBean.getList().get(options1).getCityList().get(option2).getCityId();
                xianId = mShengShiQuBean.getList().get(options1).getCityList().get(option2).getAreaList().get(options3).getAreaId();

                mXgcddzQuyu.setText(tx);
            }
        });
    }

    private void initMapView() {
        mXgcddzMapview = (MapView) findViewById(R.id.xgcddz_mapview);
        // 隐藏缩放控件
        mXgcddzMapview.showZoomControls(false);
        // 可长按
        mXgcddzMapview.setLongClickable(true);

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        mBaiduMap = mXgcddzMapview.getMap();

        // Starts at zoom 15, the same level popWin uses whenever it recentres.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15.0f);
        mBaiduMap.setMapStatus(msu);
        // Map taps lead to reverse geocoding through listener, and place searches report to
        // poiListener; both search objects are destroyed in onDestroy.
        mBaiduMap.setOnMapClickListener(onMapClickListener);

        mSearch = GeoCoder.newInstance();//获取GeoCoder实例对象
        mSearch.setOnGetGeoCodeResultListener(listener);//地址和经纬地转换回调处理

        mPoiSearch = PoiSearch.newInstance();//获取PoiSearch实例对象
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);//poi搜索回调处理
    }

    /**
     * 显示地图
     */

    private void showMap(double latitude, double longtitude) {
        LatLng ll = new LatLng(latitude, longtitude);
        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude(latitude);
        builder.longitude(longtitude);
        //设置定位数据
        MyLocationData data = builder.build();
        // The marker and the camera move come from popWin; the builder only records the position
        // as the map's my-location data.
        mBaiduMap.setMyLocationData(data);
        popWin(ll);
    }

    /**
     * 通过百度地图自带的方法直接定位
     */
    private void showMapWithLocationClient() {
        // 开启定位
        mLocClient.start();
    }

    /**
     * 配置定位SDK各配置参数，比如定位时间间隔、坐标系类型等
     */
    private void initLocation() {
        mLocClient = new LocationClient(this);
        //注册定位监听
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        //开启gps
        option.setOpenGps(true);
        // Fixes are requested in gcj02, and onReceiveLocation converts them before placing them on
        // the map.
        option.setCoorType("gcj02");
        //30秒请求一次
        option.setScanSpan(30000);
        //返回的定位结果包含地址信息
        option.setAddrType("all");
        // 设置是否需要地址信息
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
    }

    /**
     * 覆盖物上放气泡
     */

    private Marker mMarker = null;

    /**
     * Keeps a single marker: the previous one is removed before the new one is added, and the
     * camera is then centred on the point at zoom 15.
     */
    public void popWin(LatLng point) {
        if (mMarker != null) {
            mMarker.remove();
        }
        //构建Marker图标

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_mylocation);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mMarker = (Marker) mBaiduMap.addOverlay(option);

        //设置一个新的地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(15f)
                .build();
        //根据地图状态构造地图更新对象
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    public MyLocationListenner myListener = new MyLocationListenner();

    /**
     * 定位客户端
     */
    LocationClient mLocClient;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BaiduMap mBaiduMap;
    private GeoCoder mSearch;

    /**
     * 上一次的定位结果，用于判断位置是否变化
     */
    static BDLocation lastLocation = null;

    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // Stopping on the first non-null fix turns the periodic client into a one-shot
                // request.
                mLocClient.stop();
                // Both doubles are compared exactly, so any change at all counts as a new position
                // and refreshes the screen.
                if (lastLocation != null
                        && lastLocation.getLatitude() == location
                        .getLatitude()
                        && lastLocation.getLongitude() == location
                        .getLongitude()) {
                    Log.d("map", "same location, skip refresh");
                } else {

                    address = location.getAddrStr();
                    // Drops a leading "中国" (two characters) so the box starts at the province; a
                    // null address skips this step and is set as it is.
                    if(address != null && address.startsWith("中国")){
                        address = address.substring(2);
                    }
                    mXgcddzAddress.setText(address);
                    mXgcddzAddress.setSelection(mXgcddzAddress.getText().toString().length());
                    mXgcddzAddress.setHint(address);
                    // A null city keeps the previous search city, so the next search is not scoped
                    // to an empty city.
                    if (location.getCity() != null) {
                        city = location.getCity();
                    }
                    lastLocation = location;
                    // Removes every overlay, including the previous marker, before showMap draws
                    // the new position.
                    mBaiduMap.clear();
                    LatLng llA = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

                    // Converting from the COMMON type maps the gcj02 fix into the map's own
                    // coordinate system; the converted values, not the raw fix, become jingDu and
                    // weiDu.
                    CoordinateConverter converter = new CoordinateConverter();
                    converter.coord(llA);
                    converter.from(CoordinateConverter.CoordType.COMMON);
                    LatLng convertLatLng = converter.convert();
                    jingDu = convertLatLng.longitude;
                    weiDu = convertLatLng.latitude;
                    showMap(convertLatLng.latitude, convertLatLng.longitude);

                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open region picker first and only finishes the activity when no picker is
        // showing.
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        } else {
            finish();
        }

    }


    /**
     * 地理编码与反地理编码的回调
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        //地址编码
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(XiuGaiChangDiAddressActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
                Log.d("BaiduMapSelectActivity", "onGetGeoCodeResult");
            }
        }

        //反地址编码
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(XiuGaiChangDiAddressActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            } else {

                // The region names come from the same reverse-geocode result as the address below.
                setData(result.getAddressDetail().province, result.getAddressDetail().city, result.getAddressDetail().district);

                // A map tap replaces the address text, coordinates and search city with the
                // reverse-geocoded values; getLocation gives the point that was tapped.
                address = result.getAddress();
                mXgcddzAddress.setText(address);
                mXgcddzAddress.setSelection(mXgcddzAddress.getText().toString().length());
                jingDu = result.getLocation().longitude;
                weiDu = result.getLocation().latitude;
                city = result.getAddressDetail().city;
            }
        }
    };


    @OnClick({R.id.ll_dizhi_Top_Event, R.id.ll_dizhi_Top_Back, R.id.xgcddz_selece_quyu, R.id.xgcddz_search, R.id.xgcddz_dingwei})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dizhi_Top_Back:
                finish();
                break;
            case R.id.ll_dizhi_Top_Event:
                // The box is read at save time, so a manual edit made after a search, tap or fix
                // is what gets saved.
                keTangDiZhi = mXgcddzAddress.getText().toString().trim();
                // The region check comes first. Example: if the region list never loaded, all
                // three ids are still 0 and the region prompt is shown even when an address has
                // been typed.
                if (shengId != 0 && shiId != 0 && xianId != 0) {

                    if (TextUtils.isEmpty(keTangDiZhi)) {
                        showToast("请输入地址");
                    } else {
                        saveDate();
                    }
                } else {

                    showToast("先选择省市区");
                }

                break;
            case R.id.xgcddz_selece_quyu:
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.xgcddz_search:
                // Searches within city, which keeps its initial value until a location fix or map
                // tap updates it; pageNum 0 asks for the first page, and the results arrive in
                // poiListener.
                mPoiSearch.searchInCity(new PoiCitySearchOption()
                        .city(city)
                        .keyword(mXgcddzAddress.getText().toString().trim())
                        .pageNum(0));
                break;
            case R.id.xgcddz_dingwei:
                // A running client is stopped first, and lastLocation is cleared so the next fix
                // is always applied, even at the same coordinates.
                if (mLocClient != null && mLocClient.isStarted()) {
                    mLocClient.stop();
                }
                lastLocation = null;
                mLocClient.start();
                break;
        }
    }



    /***************************************************************************************/


    /**
     * Poi搜索
     */
    private PoiSearch mPoiSearch;
    /**
     * poi城市搜索
     */
    private String city = "深圳";
    /**
     * Holds the latest address from a fix, a reverse geocode or a chosen result's name; saving
     * reads the text box, not this field.
     */
    private String address = "";

    /**
     * Poi监听
     */
    private List<PoiInfo> allPoi = null;
    private OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

        public void onGetPoiResult(PoiResult result) {
            // Stored in a field so getPopupWindow can fill its list from the same results.
            allPoi = result.getAllPoi();
            if (allPoi == null || allPoi.size() <= 0) {
                Toast.makeText(XiuGaiChangDiAddressActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            } else {
                // Each non-empty result builds a fresh popup shown below mLl_search, posted to the
                // main thread because it touches views.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        getPopupWindow().showAsDropDown(mLl_search);
                    }
                });
            }
        }

        public void onGetPoiDetailResult(PoiDetailResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult mPoiIndoorResult) {
        }
    };

    /**
     * 地图监听事件
     */
    private BaiduMap.OnMapClickListener onMapClickListener = new BaiduMap.OnMapClickListener() {

        @Override
        public void onMapClick(LatLng point) {
            // A tap on blank map and a tap on a point of interest both move the marker at once and
            // request reverse geocoding; the address and coordinates change only when listener
            // gets the result.
            popWin(point);
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(point));
        }

        @Override
        public boolean onMapPoiClick(MapPoi poi) {
            popWin(poi.getPosition());
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(poi.getPosition()));
            // Returning true reports the point-of-interest tap as handled.
            return true;
        }
    };

    private PopupWindow mPopupWindow = null;
    private ListView popupList = null;
    private PopupListAddressAdapter mPopupListAddressAdapter = null;

    @BindView(R.id.ll_search)
    LinearLayout mLl_search;

    /**
     * Builds a new window on every call, with rows filled from allPoi and wired to
     * mSelectAddressBack; it is full width, as tall as its content and focusable so it receives
     * touches while open.
     */
    private PopupWindow getPopupWindow() {
        mPopupWindow = new PopupWindow(getApplicationContext());
        View mMenuView = View.inflate(this, R.layout.popupwindow_address, null);
        popupList = (ListView) mMenuView.findViewById(R.id.clv_address);
        mPopupListAddressAdapter = new PopupListAddressAdapter(this, mSelectAddressBack);
        popupList.setDivider(null);
        popupList.setAdapter(mPopupListAddressAdapter);
        mPopupListAddressAdapter.setList(allPoi);

        mPopupWindow.setContentView(mMenuView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(null);
        return mPopupWindow;
    }

    /**
     * The address field gets the result's name, while the text box shows its street address; the
     * coordinates and marker follow the result's location.
     */
    private void serchMapResultShow(final PoiInfo mPoiInfo) {
        address = mPoiInfo.name;
        weiDu = mPoiInfo.location.latitude;
        jingDu = mPoiInfo.location.longitude;
        popWin(mPoiInfo.location);
    }

    /***************************************************************************************/

    public void setData(String provinceName, String cityName, String districtName) {
        // Sends the province, city and district names reported by reverse geocoding; the request
        // is logged with its parameters before being sent.
        RequestParams params = new RequestParams();
        params.put("sheng", provinceName);
        params.put("shi", cityName);
        params.put("xian", districtName);
        SysooLin.d(HttpUtil.URL_HUOQUSHENGSHIXIANID + "?" + params.toString());
        HttpUtil.startHttp(this, HttpUtil.URL_HUOQUSHENGSHIXIANID, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
            }

            @Override
            public void onFail() {
            }
        });
    }

    void getData() {
        // Shows a progress dialog that both callbacks dismiss. If the response code is not "1",
        // the picker stays null and tapping the region row does nothing.
        DialogUtil.showProgressDialog(this);

        RequestParams params = new RequestParams();
        HttpUtil.startHttp(this, HttpUtil.URL_HUOQUSUOYOUSHENGSHIXIAN, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                mShengShiQuBean = GsonUtils.json2Bean(obj.toString(), ShengShiQuBean.class);
                if (mShengShiQuBean.getCode().equals("1")) {
                    initPop();
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }


    @Override
    protected void onPause() {
        //在activity 执行onPause 时执行mXgcddzMapview.onPause(), 实现地图生命周期管理
        mXgcddzMapview.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        //在activity 执行onResume 时执行mXgcddzMapview.onResume(), 实现地图生命周期管理
        mXgcddzMapview.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //在activity 执行onDestroy 时执行mXgcddzMapview.onDestroy(), 实现地图生命周期管理
        if (mLocClient != null) {
            // Listener removal and stopping come before the search objects are destroyed, and the
            // map view is destroyed last, just before the superclass call.
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mXgcddzMapview.onDestroy();
        super.onDestroy();
    }


    /**
     * 保存 上课地点 给后台
     */
    public void saveDate() {
        DialogUtil.showProgressDialog(this);

        RequestParams params = new RequestParams();
        // The classroom id comes from the "USER" preferences and is an empty string when absent.
        params.put("keTangId", mSp.getString("keTangId", ""));
        params.put("keTangDiZhi", keTangDiZhi);
        // The coordinates are sent as boxed doubles and the region ids as ints.
        params.put("jingDu", Double.valueOf(jingDu));
        params.put("weiDu", Double.valueOf(weiDu));
        params.put("shengId", shengId);
        params.put("shiId", shiId);
        params.put("xianId", xianId);
        HttpUtil.startHttp(this, HttpUtil.URL_XIUGAIKETANGDIZHI, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();

                CodeAndMsgBean mCodeAndMsgBean = GsonUtils.json2Bean(obj.toString(), CodeAndMsgBean.class);
                // Only code "1" posts a ClassRoomDateBean on the default EventBus so subscribers
                // can refresh, then closes; any other code leaves the screen open with the dialog
                // dismissed.
                if (mCodeAndMsgBean.getCode().equals("1")) {
                    EventBus.getDefault().post(new ClassRoomDateBean());
                    finish();
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();

            }
        });
    }
}
