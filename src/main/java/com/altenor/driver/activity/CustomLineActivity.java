/*
 * Shows the user's saved custom lines and adds new ones from a from/to city pair. onCreate binds
 * the views and calls initPickers, which asks the server for the saved lines and sets up two
 * province/city pickers; the reply fills customLines and a new CustomLineAdapter in
 * onRequestStart. The complete button checks the two address texts, rejects a pair already in
 * customLines, turns each name into an id through getCityId and sends the add request; on success
 * the texts are reset and the list is fetched again. A delete asked for by the adapter sends the
 * line's id to the server.
 */
package com.altenor.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenor.driver.R;
import com.altenor.driver.adapter.CustomLineAdapter;
import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AddCustomLineParam;
import com.altenor.driver.param.AllCitysParam;
import com.altenor.driver.param.DeleteCustomLineParam;
import com.altenor.driver.param.GetCustomLineParam;
import com.altenor.driver.response.AllCitysResponse;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.GetCustomLineResponse;
import com.altenor.driver.response.GetCustomLineResponse.ValueBean;
import com.altenor.driver.response.RegionInfo;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.ViewUtils;
import com.jock.pickerview.view.OptionsPickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's custom lines and lets a from/to city pair be added. Network results arrive in
 * onRequestStart, and the adapter asks for deletes through onSerializableResult.
 */
public class CustomLineActivity extends BaseActivity implements SerializableCallback {

    @BindView(R.id.custom_line_list)
    ListView customLineList;
    @BindView(R.id.btn_add)
    RelativeLayout btnAdd;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.from_address)
    TextView fromAddress;
    @BindView(R.id.change_image)
    ImageView changeImage;
    @BindView(R.id.to_address)
    TextView toAddress;

    /**
     * Built by initPickers over BaseApplication's province and city lists, and shown only from
     * onClick.
     */
    private OptionsPickerView<RegionInfo> fromPicker;
    private OptionsPickerView<RegionInfo> toPicker;
    /**
     * Lines from the last successful GET_CUSTOM_LINE reply, or null before one arrives. The same
     * list goes to the adapter and is what hasCustomLine scans.
     */
    private List<ValueBean> customLines;
    private CustomLineAdapter adapter;

    /**
     * Scans customLines in order and matches both names exactly, so direction counts: with a saved
     * line begcityname "A" and endcityname "B", ("A", "B") is true but ("B", "A") is false. A null
     * list gives false. Both arguments must be non-null, since equals is called on them.
     */
    private boolean hasCustomLine(String fromCity, String toCiry) {

        if (customLines != null) {
            for (int i = 0; i < customLines.size(); i++) {
                ValueBean customLine = customLines.get(i);
                if (fromCity.equals(customLine.begcityname) && toCiry.equals(customLine.endcityname)) {
                    return true;
                }
            }
        }

        return false;
    }

    private void initPickers() {
        // The request only starts here. customLines is set later in onRequestStart, so duplicate
        // checks made before that reply see no lines.
        HttpRequestHelper.request(new GetCustomLineParam(), ServiceMap.GET_CUSTOM_LINE, this, "获取中...",
                new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
        fromPicker = new OptionsPickerView<>(this);
        toPicker = new OptionsPickerView<>(this);

        fromPicker.setTitle("选择城市");
        toPicker.setTitle("选择城市");

        // initCityData() comes before each read of BaseApplication's province and city lists. Each
        // picker gets two levels, provinces then cities, and a null third list.
        BaseApplication.initCityData();
        ArrayList<RegionInfo> provinces = BaseApplication.provinces;
        BaseApplication.initCityData();
        fromPicker.setPicker(provinces, BaseApplication.cities, null, true);
        // The first two wheels wrap around and the third does not; selection starts at index 0 of
        // each wheel.
        fromPicker.setCyclic(true, true, false);
        fromPicker.setSelectOptions(0, 0, 0);

        BaseApplication.initCityData();
        ArrayList<RegionInfo> toProvinces = BaseApplication.provinces;
        BaseApplication.initCityData();
        toPicker.setPicker(toProvinces, BaseApplication.cities, null, true);
        toPicker.setCyclic(true, true, false);
        toPicker.setSelectOptions(0, 0, 0);

        // Each listener gets this activity, so a choice made in a picker can reach the activity's
        // views.
        fromPicker.setOnoptionsSelectListener(new CustomLineFromPickerListener(this));
        toPicker.setOnoptionsSelectListener(new CustomLineToPickerListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Views are bound before initPickers, because the list request it starts sets the adapter
        // on customLineList when the reply arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_line);
        ButterKnife.bind(this);

        setTitle(R.string.title_custom_line);

        initPickers();
    }

    @OnClick({R.id.change_image, R.id.from_address, R.id.to_address, R.id.btn_complete})
    public void onClick(View view) {

        switch (view.getId()) {
            // Both pickers open only when the province and city lists are non-empty; otherwise the
            // tap does nothing.
            case R.id.from_address:
                BaseApplication.initCityData();
                if (BaseApplication.provinces.size() <= 0)
                    break;
                BaseApplication.initCityData();
                if (BaseApplication.cities.size() <= 0)
                    break;
                fromPicker.show();
                break;

            // The swap happens only when neither text begins with the R.string.citys text; if
            // either does, both texts stay as they are.
            case R.id.change_image:
                if (!String.valueOf(fromAddress.getText())
                        .trim().startsWith(getString(R.string.citys))
                        && !String.valueOf(toAddress.getText())
                        .trim().startsWith(getString(R.string.citys))) {

                    String tempCity = String.valueOf(fromAddress.getText()).trim();
                    fromAddress.setText(String.valueOf(toAddress.getText()).trim());
                    toAddress.setText(tempCity);
                }
                break;

            case R.id.to_address:
                BaseApplication.initCityData();
                if (BaseApplication.provinces.size() <= 0)
                    break;
                BaseApplication.initCityData();
                if (BaseApplication.cities.size() <= 0)
                    break;
                toPicker.show();
                break;

            // Checks run in order: a text still beginning with the R.string.select text, then a
            // pair already saved, then an unresolved city id. Only when all pass is the add
            // request sent.
            case R.id.btn_complete:
                if (String.valueOf(fromAddress.getText())
                        .trim().startsWith(getString(R.string.select))
                        || String.valueOf(toAddress.getText())
                        .trim().startsWith(getString(R.string.select))) {

                    ViewUtils.showShortToast(getString(R.string.please_select_citys));
                    break;
                }

                if (hasCustomLine(String.valueOf(fromAddress.getText()).trim(),
                        String.valueOf(toAddress.getText()).trim())) {
                    ViewUtils.showShortToast(getString(R.string.add_custom_line_tip));
                    break;
                }

                AddCustomLineParam addParam = new AddCustomLineParam();
                // An unknown name or an empty city cache gives -1. Nothing is sent then; the
                // cache request started by getCityId lets a later tap resolve the names.
                addParam.begCityId = String.valueOf(getCityId(String.valueOf(fromAddress.getText()).trim()));
                addParam.endCityId = String.valueOf(getCityId(String.valueOf(toAddress.getText()).trim()));
                if ("-1".equals(addParam.begCityId) || "-1".equals(addParam.endCityId)) {
                    ViewUtils.showShortToast(getString(R.string.please_select_citys));
                    break;
                }
                HttpRequestHelper.request(addParam, ServiceMap.ADD_CUSTOM_LINE, this, "获取中...",
                        new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
                break;

        }
    }

    /**
     * Returns the id of the first cached city whose name equals cityName exactly, or -1. An empty
     * cache starts a fetch of all cities instead and returns -1 at once; that reply is cached in
     * onRequestStart.
     */
    public int getCityId(String cityName) {
        BaseApplication.initCityData();
        if (BaseApplication.allCitys.size() == 0) {
            // The flags array is empty, unlike the other requests here, so this fetch runs without
            // the loading and cancelable flags.
            HttpRequestHelper.request(new AllCitysParam(), ServiceMap.ALL_CITYS, this, "获取中...",
                    new int[0]);
        } else {
            BaseApplication.initCityData();
            if (BaseApplication.allCitys.size() > 0) {
                BaseApplication.initCityData();
                for (AllCitysResponse.ValueBean bean : BaseApplication.allCitys) {
                    if (cityName.equals(bean.name)) {
                        return bean.id;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Handles each finished request by its service; code 100 counts as success, and any other code
     * shows the server's message.
     */
    @Override
    public void onRequestStart(NetworkTask task) {

        super.onRequestStart(task);

        switch (task.serviceMap) {

            case GET_CUSTOM_LINE:
                GetCustomLineResponse response = (GetCustomLineResponse) task.response;
                if (response.code == 100) {

                    // Each successful reply replaces customLines and builds a new adapter that
                    // uses this activity as its delete listener, so a refetch after an add
                    // rebuilds the whole list.
                    customLines = response.value;
                    adapter = new CustomLineAdapter(this, customLines);
                    adapter.setDeleteListener(this);
                    customLineList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    ViewUtils.showShortToast(response.message);
                }
                break;

            case ALL_CITYS:
                AllCitysResponse citysResponse = (AllCitysResponse) task.response;
                if (citysResponse.code == 100) {
                    // The cached list is what later calls to getCityId search.
                    CommonUtils.cacheAllCitys(citysResponse);
                } else {
                    ViewUtils.showShortToast(getString(R.string.citys) + citysResponse.message);
                }
                break;

            case ADD_CUSTOM_LINE:
                BaseResponse addResponse = task.response;
                if (addResponse.code == 100) {

                    // Both address texts go back to their prompt strings, and the list is fetched
                    // again so the new line shows up.
                    fromAddress.setText(getString(R.string.from_add_select));
                    toAddress.setText(getString(R.string.to_add_select));
                    HttpRequestHelper.request(new GetCustomLineParam(), ServiceMap.GET_CUSTOM_LINE, this, "获取中...",
                            new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});

                    ViewUtils.showShortToast(getString(R.string.add_custom_line_success));
                } else {
                    ViewUtils.showShortToast(task.response.message);
                }
                break;

            case DELETE_CUSTOM_LINE:
                BaseResponse deleteResponse = task.response;
                if (deleteResponse.code == 100) {
                    // Only a toast is shown: the adapter already removed the row from its list,
                    // which is customLines itself.
                    ViewUtils.showShortToast(getString(R.string.del_line_success));
                } else {
                    ViewUtils.showShortToast(task.response.message);
                }
                break;
        }
    }

    @Override
    public void onSerializableResult(Serializable result) {

        // The adapter passes the line as a ValueBean. A delete request goes out only if a line
        // with the same begin and end names is in customLines at call time, and it sends this
        // bean's id.
        ValueBean position = (ValueBean) result;
        if (position != null) {

            if (hasCustomLine(position.begcityname, position.endcityname)) {

                DeleteCustomLineParam param = new DeleteCustomLineParam();
                param.lineId = String.valueOf(position.id);
                HttpRequestHelper.request(param, ServiceMap.DELETE_CUSTOM_LINE, this, "获取中...",
                        new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The result is set before super.onBackPressed() finishes the activity, so the caller
        // receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onExit() {

        super.onExit();
        // Leaving through onExit also sets RESULT_OK.
        setResult(RESULT_OK);
    }
}
