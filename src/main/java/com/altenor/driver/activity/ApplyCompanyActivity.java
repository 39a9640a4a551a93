/*
 * Lists the companies of a city so the driver can ask to attach a car to one. CompanyListFragment
 * loads the list with a city id derived from the static selectedCityName, and its adapter reports
 * row actions back to this activity. Tapping a row remembers that company and opens
 * FreeCarSelectActivity; the returned car's id is stored in carIds under the company id, and its
 * plates are shown in the row. The apply action then sends that pair as CAR_ALLOCATE_ADD, and a
 * reply with code 100 closes the screen.
 */
package com.altenor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.callback.CarCompanyCallback;
import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.fragment.PullToRefreshListFragment;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarAllocateAddParam;
import com.altenor.driver.param.CarAllocateCompanysParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.AllCitysResponse;
import com.altenor.driver.response.CarAllocateCompanysResponse;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.response.RegionInfo;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;
import com.jock.pickerview.view.OptionsPickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apply to attach a car to a company. The title action picks the city (CityPickerCallback), a
 * row's body picks the car for that company (FreeCarSelectActivity), its apply button sends
 * /car/allocate/add.
 */
public class ApplyCompanyActivity extends BaseActivity implements CarCompanyCallback, SerializableCallback {
    /**
     * Read by buildRequest through cityId; onCreate resets it to null, which maps to city id 0.
     */
    static String selectedCityName;
    /**
     * Static so that onActivityResult can refresh the list; each onCreate replaces it with a new
     * fragment.
     */
    static CompanyListFragment companyListView;
    /**
     * Request code for FreeCarSelectActivity, checked in onActivityResult.
     */
    private static final int SELECT_CAR = 1;
    /** Picked car id per company id. */
    private final Map<Integer, String> carIds = new HashMap<>();
    /**
     * The company of the last tapped row; onCompaniesLoaded must set it before a SELECT_CAR result
     * arrives.
     */
    private CarAllocateCompanysResponse.ValueBean selectedCompany;

    public static class CompanyListFragment extends PullToRefreshListFragment {

        @Override
        protected ListDataAdapter<?> getCallback() {
            // The fragment must be hosted by ApplyCompanyActivity, or this cast fails.
            ApplyCompanyActivity activity = (ApplyCompanyActivity) getActivity();
            CompanyListAdapter adapter = new CompanyListAdapter(activity, null);
            // The row clicks hand on the adapter's own item list.
            adapter.updateCompanies(adapter.getItems());
            // The activity takes both roles, so row taps reach onCompaniesLoaded and apply clicks
            // reach onSerializableResult.
            adapter.setCallbacks(activity, activity);
            return adapter;
        }

        @Override
        public ProductListWrapperParam buildRequest() {
            ProductListWrapperParam wrapper = new ProductListWrapperParam();
            CarAllocateCompanysParam param = new CarAllocateCompanysParam();
            param.cityId = cityId(selectedCityName);
            wrapper.productListParam = param;
            wrapper.serviceMap = ServiceMap.CAR_ALLOCATE_COMPANYS_RESPONSE;
            return wrapper;
        }
    }

    /** The id of the city with this name, 0 (all cities) when none is picked or known. */
    static int cityId(String cityName) {
        // Points allCitys at the application's list before the loop. The first name match wins,
        // and a null name never matches: with a list holding {id 5, "A"}, cityId("A") gives 5 and
        // cityId(null) gives 0.
        BaseApplication.initCityData();
        for (AllCitysResponse.ValueBean city : BaseApplication.allCitys) {
            if (city.name.equals(cityName)) {
                return city.id;
            }
        }
        return 0;
    }

    @Override
    protected void onActionClicked() {
        // Makes provinceItems and cityItems point at the application's lists before they are
        // handed to the picker.
        BaseApplication.initCityData();
        OptionsPickerView<RegionInfo> picker = new OptionsPickerView<RegionInfo>(this);
        picker.setTitle(getString(R.string.select_city));
        // Two columns, the provinces and each province's cities; the third level is null.
        picker.setPicker(BaseApplication.provinceItems, BaseApplication.cityItems, null, true);
        picker.setCyclic(false, false, false);
        picker.setOnoptionsSelectListener(new CityPickerCallback((TextView) findViewById(R.id.title_action), getString(R.string.select_city)));
        picker.show();
    }

    @Override
    public void onCompaniesLoaded(List<CarAllocateCompanysResponse.ValueBean> list, int companyId, String carId, int position) {
        // Only position is used from the arguments; the row's company is kept for
        // onActivityResult.
        selectedCompany = list.get(position);
        Intent intent = new Intent(this, FreeCarSelectActivity.class);
        intent.putExtra("select_car_list", new ArrayList<Integer>());
        intent.putExtra("select_car_tag", "apply_company");
        startActivityForResult(intent, SELECT_CAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks change nothing.
        if (requestCode == SELECT_CAR && resultCode == RESULT_OK) {
            CarListResponse.ValueBean car = (CarListResponse.ValueBean) data.getSerializableExtra("select_car_item");
            // One car per company: picking car 42 for company 7 maps 7 to "42", and a later pick
            // for company 7 replaces it.
            carIds.put(selectedCompany.getId(), String.valueOf(car.getId()));
            // Puts the plates in the row's car field so that the refresh below shows them.
            selectedCompany.carnum = car.getPlatesv();
            companyListView.getDataSource().notifyDataSetChanged();
        }
    }

    @Override
    public void onSerializableResult(Serializable value) {
        CarAllocateCompanysResponse.ValueBean company = (CarAllocateCompanysResponse.ValueBean) value;
        // Without a picked car no request is sent; only a toast is shown.
        if (carIds.get(company.getId()) == null) {
            ViewUtils.showShortToast(getString(R.string.select_adjunct_car));
            return;
        }
        CarAllocateAddParam param = new CarAllocateAddParam();
        param.carId = carIds.get(company.getId());
        param.companyId = String.valueOf(company.getId());
        // Shows a cancelable loading dialog while the request runs.
        HttpRequestHelper.request(param, ServiceMap.CAR_ALLOCATE_ADD, this, "获取中...", NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE);
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        super.onRequestStart(task);
        switch (task.serviceMap) {
            case CAR_ALLOCATE_ADD:
                ViewUtils.showShortToast(task.response.message);
                // The message is shown whatever the code; only 100 finishes, and other codes leave
                // the screen open for another try.
                if (task.response.code == 100) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.apply_adjunct);
        // A null listener sends action clicks to onActionClicked, which opens the city picker.
        setActionButton(R.string.select_city, null);
        // Clears the previous screen's pick, so the first load asks for city 0.
        selectedCityName = null;
        companyListView = new CompanyListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_content, companyListView);
        transaction.commit();
    }
}
