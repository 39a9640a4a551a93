/*
 * Shows one driver's details read-only. onCreate reads the driver from the intent extra
 * "driverMsg", then initViews finds the views and showDriverInfo fills the name and ID-number
 * fields, loads the three photos by URL from the driver's getters and disables every view.
 * loadDriver must run first, because showDriverInfo reads the driver's fields; a caller that omits
 * the extra leaves driver null.
 */
package com.altenor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.altenor.driver.R;
import com.altenor.driver.http.ImageLoader;
import com.altenor.driver.response.DriverManagerlistResponse.ValueBean.EmployerdriversBean;
import com.altenor.driver.util.ViewUtils;

public class DriverAllMsgActivity extends BaseActivity {

    private ImageView identityImage;
    private ImageView identityHandImage;
    private ImageView licenseImage;
    private EditText nameEdit;
    private EditText identityEdit;
    EmployerdriversBean driver;

    private void loadDriver() {
        Intent intent = getIntent();
        // The extra must hold an EmployerdriversBean; another Serializable type makes this cast
        // throw.
        driver = (EmployerdriversBean) intent.getSerializableExtra("driverMsg");
    }

    private void initViews() {
        identityImage = (ImageView) findViewById(R.id.iv_identity);
        identityHandImage = (ImageView) findViewById(R.id.iv_identity_hand);
        licenseImage = (ImageView) findViewById(R.id.iv_dri);
        nameEdit = (EditText) findViewById(R.id.etName);
        identityEdit = (EditText) findViewById(R.id.et_identity);
        showDriverInfo();
    }

    /**
     * The texts and images are set first, then all five views are disabled, so the user can view
     * but not change them.
     */
    private void showDriverInfo() {
        setTitle(getString(R.string.driver_info));
        nameEdit.setText(driver.getRealname());
        identityEdit.setText(driver.getIdnum());
        ImageLoader.load(DriverAllMsgActivity.this, driver.getIdpic(), identityImage);//身份证
        ImageLoader.load(DriverAllMsgActivity.this, driver.getLicensepic(), licenseImage);//驾驶证
        ImageLoader.load(DriverAllMsgActivity.this, driver.getHoldidpic(), identityHandImage);//手持身份证

        //禁用可点击事件
        ViewUtils.disableViews(new View[]{nameEdit, identityEdit, identityImage, licenseImage, identityHandImage});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_all_msg);
        // Order matters: driver must be loaded before initViews, because it calls showDriverInfo.
        loadDriver();
        initViews();
    }

}
