/*
 * Form for adding a new car, or for editing one passed in as the "editPar" extra. It covers the
 * province, plate, model, length, load and three photos. onCreate binds the views, asks for
 * CAR_DETAIL in edit mode to fill the form, and requests ADD_EDIT_CAR option lists for the three
 * select dialogs. Every tap goes through doClick, which first snapshots the plate, load and length
 * fields. It then opens a dialog, starts the photo picker with a pending slot, or submits:
 * CAR_UPDATE with fallbacks to the loaded values in edit mode, CAR_ADD after validation otherwise.
 * Photos pass through crop, a saved bitmap and a file upload that records the URL. All server
 * answers come back in onRequestStart, where code 100 means success.
 */
package com.altenor.driver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.altenor.driver.R;
import com.altenor.driver.constants.ServerConfig;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.ImageLoader;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AddCar;
import com.altenor.driver.param.AddCarParam;
import com.altenor.driver.param.CarUpdateParam;
import com.altenor.driver.param.EditCarParam;
import com.altenor.driver.response.AddEditCarReponse;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.CarDetailResponse;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.response.SubImageResponse;
import com.altenor.driver.util.BitmapUtil;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.ValidationUtils;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.AlertView;

import java.io.File;
import java.util.List;

public class EditCarInfoActivity extends BaseActivity {

    /**
     * Null until the ADD_EDIT_CAR answer arrives. It is kept even when its code is not 100, so the
     * dialogs can show its message.
     */
    private AddEditCarReponse addEditResponse;
    private Button submitButton;
    private ImageView driverFrontImage;
    private ImageView driverBackImage;
    private ImageView carHeadImage;
    /**
     * Only written by submitNewCar. The edit path treats null here as "not chosen" and falls back
     * to defaultCity or the loaded province.
     */
    private String city;
    /**
     * Refreshed from the plate field at the start of every doClick.
     */
    private String carNum;
    private String carName;
    /**
     * The three URLs stay null until an upload for that slot answers code 100. The edit path then
     * prefers them over the loaded images.
     */
    private String frontImageUrl;
    private String backImageUrl;
    private String headImageUrl;

    // 车辆长度
    private String carLength;

    //选择dialog
    private Dialog selectDialog;
    /**
     * Bound to the same view id as carLoadEdit, so both refer to one widget.
     */
    private TextView carLoadText;
    private EditText carNumEdit;

    /**
     * A non-null value means edit mode. It decides between CAR_UPDATE and submitNewCar on submit.
     */
    private CarListResponse.ValueBean carInfo;

    /**
     * These values are filled from the CAR_DETAIL answer. The update request falls back to them
     * when the matching input is empty or null.
     */
    private String province;
    private String plates;
    private String carLengthValue;
    private String models;
    private String carLoadValue;
    private String permitsFront;
    private String permitsInverse;
    private String headstock;
    private String carId;
    private EditText carLoadEdit;

    // 是否上传成功
    private boolean frontUploaded;
    private boolean headUploaded;
    private boolean backUploaded;

    static {
        // onCreate resets these same statics again. They are shared by every instance of the
        // activity.
        defaultCity = "";
        defaultCarName = "";
        defaultCarLength = "";
    }

    TextView cityText;
    TextView carNameText;
    TextView carLengthText;
    Dialog provinceDialog;
    Dialog modelDialog;
    Dialog lengthDialog;

    /**
     * A non-empty default takes precedence over the loaded value when the matching field is left
     * empty in the update.
     */
    static String defaultCity;
    static String defaultCarName;
    static String defaultCarLength;

    /**
     * Snapshot of the load field taken in doClick. It is what CAR_ADD sends as carLoad.
     */
    private String carLoad;

    /**
     * Set by doClick before the picker opens: 10 for the front image, 11 for the back and 12 for
     * the car head. The crop result uses it to choose the slot, and 0 means no slot is pending.
     */
    private int pendingImageType = 0;

    /**
     * 显示省份Dialog
     */
    private void showProvinceDialog() {
        // Nothing opens before the options have arrived, or when they came without a value.
        if (addEditResponse == null || addEditResponse.getValue() == null) {
            return;
        }
        // The type number is handed to the grid item listener with the list: 0 here, 1 for models,
        // 2 for length.
        provinceDialog = buildSelectDialog(0, getString(R.string.select_car_info), addEditResponse.getValue().getProvince());
        // Null when the options code was not 100; the server message is shown then.
        if (provinceDialog != null) {
            View confirmButton = provinceDialog.findViewById(R.id.btn_dialog_confirm);
            confirmButton.setOnClickListener(new EditCarNameClickListener(this));
        }
    }

    /**
     * 显示车长度 Dialog
     */
    private void showLengthDialog() {
        // Nothing opens before the options have arrived, or when they came without a value.
        if (addEditResponse == null || addEditResponse.getValue() == null) {
            return;
        }
        lengthDialog = buildSelectDialog(2, getString(R.string.select_car_length), addEditResponse.getValue().getLength());
        // Null when the options code was not 100; the server message is shown then.
        if (lengthDialog != null) {
            View confirmButton = lengthDialog.findViewById(R.id.btn_dialog_confirm);
            confirmButton.setOnClickListener(new EditCarPlateClickListener(this));
        }
    }

    /**
     * 显示车型Dialog
     */
    private void showModelDialog() {
        // Nothing opens before the options have arrived, or when they came without a value.
        if (addEditResponse == null || addEditResponse.getValue() == null) {
            return;
        }
        modelDialog = buildSelectDialog(1, getString(R.string.select_car_type), addEditResponse.getValue().getModels());
        // Null when the options code was not 100; the server message is shown then.
        if (modelDialog != null) {
            View confirmButton = modelDialog.findViewById(R.id.btn_dialog_confirm);
            confirmButton.setOnClickListener(new EditCarTypeClickListener(this));
        }
    }

    /**
     * Called once from onCreate. The dialogs stay closed until its answer has been stored.
     */
    private void requestAddEditOptions() {
        AddCarParam param = new AddCarParam();
        // The result arrives in onRequestStart as ADD_EDIT_CAR. The three select dialogs take their
        // option lists from it.
        HttpRequestHelper.request(param, ServiceMap.ADD_EDIT_CAR, this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
    }

    private String[] pickOptions = {"相机", "照片"};

    //车照片 选择
    private void showPhotoPicker() {
        // The sheet lists the two pickOptions labels. The choice goes to
        // EditCarPhotoSourceListener with this activity.
        AlertView alerView = new AlertView(getString(R.string.select_photo), null, getString(R.string.cancel), pickOptions, null, this, AlertView.Style.ActionSheet, new EditCarPhotoSourceListener(this));
        alerView.show();
    }

    /**
     * Callers must have checked that addEditResponse is not null. Only code 100 builds a dialog,
     * and the dialog is also kept in selectDialog as the latest one opened. Any other code shows
     * the server message and returns null.
     */
    private Dialog buildSelectDialog(int type, String dialogTitle, List<String> array) {
        if (addEditResponse.getCode() == 100) {
            Dialog dialog = DialogUtils.showSelectDialog(this, dialogTitle, array);
            selectDialog = dialog;
            GridView gridView = (GridView) dialog.findViewById(R.id.gridView);
            // The listener gets the same list shown in the grid, so a tapped index matches an
            // entry of array.
            gridView.setOnItemClickListener(new EditCarOptionItemClickListener(this, array, type));
            return dialog;
        } else {
            ViewUtils.showShortToast(addEditResponse.message);
        }
        return null;
    }

    /**
     * Maps the slot number to its image view and stores the upload result in the matching flag.
     * For example, type 11 that fails to upload leaves backUploaded false, even if an earlier back
     * image had succeeded.
     */
    private void handleUploadedImage(File file, int type) {
        switch (type) {
            case 10:
                frontUploaded = uploadImageFile(file, driverFrontImage);
                break;
            case 11:
                backUploaded = uploadImageFile(file, driverBackImage);
                break;
            case 12:
                headUploaded = uploadImageFile(file, carHeadImage);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the upload answered code 100; the URL is then stored and shown.
     */
    private boolean uploadImageFile(File file, ImageView imageView) {
        // The upload runs inside this call and returns the raw response text. Null or empty text
        // counts as failure and shows the upload-failed toast.
        String response = HttpRequestHelper.uploadFile(ServerConfig.getUploadUrl(), file);
        boolean flag = false;
        if (!TextUtils.isEmpty(response)) {
            SubImageResponse subImageResponse = JSON.parseObject(response, SubImageResponse.class);
            // A parsed answer with any code other than 100 returns false without a toast.
            if (subImageResponse.getCode() == 100) {
                flag = true;
                String url = subImageResponse.getValue().getNormal();
                // The slot is identified by comparing the given view with the three image fields.
                // The URL goes into the matching field and is then displayed.
                if (imageView.equals(driverFrontImage)) {
                    frontImageUrl = url;
                    ImageLoader.load(this, frontImageUrl, imageView);
                } else if (imageView.equals(driverBackImage)) {
                    backImageUrl = url;
                    ImageLoader.load(this, backImageUrl, imageView);
                } else if (imageView.equals(carHeadImage)) {
                    headImageUrl = url;
                    ImageLoader.load(this, headImageUrl, imageView);
                }
            }

        } else {
            ViewUtils.showShortToast(BaseApplication.getInstance().getString(R.string.sub_img_fail));
        }
        return flag;
    }

    private void loadCarInfoFromIntent() {
        // Without this extra the form stays empty and the screen works in add mode.
        carInfo = (CarListResponse.ValueBean) getIntent().getSerializableExtra("editPar");
        if (carInfo != null) {
            EditCarParam requestParam = new EditCarParam();
            requestParam.carId = String.valueOf(carInfo.getId());
            requestParam.province = carInfo.getProvince();
            requestParam.plates = carInfo.getPlates();
            requestParam.models = carInfo.getModels();
            requestParam.carLength = carInfo.getCarlength();
            requestParam.carLoad = String.valueOf(carInfo.getCarload());
            requestParam.permitsFront = carInfo.getPermitsfront();
            requestParam.permitsInverse = carInfo.getPermitsinverse();
            requestParam.headstock = carInfo.getHeadstock();
            requestParam.tailstock = carInfo.getTailstock();
            requestParam.carrosserie = carInfo.getCarrosserie();
            // Sends all the list item's fields. The answer fills the form in onRequestStart under
            // CAR_DETAIL.
            HttpRequestHelper.request(requestParam, ServiceMap.CAR_DETAIL, this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
        }
    }

    private void bindViews() {
        cityText = (TextView) findViewById(R.id.tv_city);
        carNameText = (TextView) findViewById(R.id.tv_car_name);
        carLengthText = (TextView) findViewById(R.id.tv_car_length);
        carLoadText = (TextView) findViewById(R.id.tv_car_load);

        driverFrontImage = (ImageView) findViewById(R.id.iv_dri_front);
        driverBackImage = (ImageView) findViewById(R.id.iv_dri_back);
        carHeadImage = (ImageView) findViewById(R.id.iv_car_head);

        submitButton = (Button) findViewById(R.id.btn_sub_form);

        carNumEdit = (EditText) findViewById(R.id.et_car_num);
        // Casting this id to EditText requires the layout widget to be an EditText, since
        // carLoadText reads the same view.
        carLoadEdit = (EditText) findViewById(R.id.tv_car_load);

        setupTitle();
    }

    private void setupTitle() {
        setTitle(getString(R.string.write_car_info));
    }

    private void submitNewCar() {
        // The model name is read from the text view here, while the other inputs come from the
        // doClick snapshot.
        carName = carNameText.getText().toString();
        // The checks run in order, and only the first failing one shows its toast; nothing is sent
        // until all pass.
        if (TextUtils.isEmpty(carNum) || carNum == null) {
            ViewUtils.showShortToast(getString(R.string.input_car_num));
        } else if (!ValidationUtils.isValidAccount(carNum)) {
            ViewUtils.showShortToast(getString(R.string.input_correct_car_num));
        } else if (TextUtils.isEmpty(carName)) {
            ViewUtils.showShortToast(getString(R.string.input_car_name));
        } else if (TextUtils.isEmpty(carLength)) {
            ViewUtils.showShortToast(getString(R.string.input_car_length));
        } else if (TextUtils.isEmpty(carLoadEdit.getText().toString())) {
            ViewUtils.showShortToast(getString(R.string.input_max_load_weight));
        } else if (!(frontUploaded && headUploaded && backUploaded)) {
            ViewUtils.showShortToast(getString(R.string.car_info_imperfect));
        } else {
            // Values are written into mAddCar, the request that gets sent.
            AddCar mAddCar = new AddCar();

            mAddCar.carLength = carLengthText.getText().toString();
            mAddCar.models = carNameText.getText().toString();
            city = cityText.getText().toString();
            // An empty province choice sends the R.string.hu text instead.
            if (TextUtils.isEmpty(city)) {
                mAddCar.province = getString(R.string.hu);
            } else {
                mAddCar.province = city;
            }
            mAddCar.permitsInverse = backImageUrl;
            mAddCar.permitsFront = frontImageUrl;
            mAddCar.plates = carNum;
            // Sends the snapshot from doClick rather than re-reading the field.
            mAddCar.carLoad = carLoad;
            mAddCar.headstock = headImageUrl;
            HttpRequestHelper.request(mAddCar, ServiceMap.CAR_ADD, this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
        }
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        // The base handling runs first, then the answer is dispatched by its service map.
        super.onRequestStart(task);
        switch (task.serviceMap) {
            case ADD_EDIT_CAR:
                addEditResponse = (AddEditCarReponse) task.response;
                // The response is stored even on failure, so later dialog taps show the same
                // message through buildSelectDialog.
                if (addEditResponse.getCode() != 100) {
                    ViewUtils.showShortToast(addEditResponse.message);
                }
                break;
            case CAR_ADD:
                BaseResponse response = task.response;
                // Success returns RESULT_OK to the caller and closes the screen. Any other code
                // keeps the form open and shows the message.
                if (response.code == 100) {
                    ViewUtils.showShortToast(getString(R.string.sub_success));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ViewUtils.showShortToast(response.message);
                }
                break;
            case CAR_DETAIL:
                CarDetailResponse carDetailResponse = (CarDetailResponse) task.response;
                // The value is read before the code check but used only when the code is 100.
                CarDetailResponse.ValueBean valueBean = carDetailResponse.getValue();
                if (carDetailResponse.code == 100) {
                    // Each loaded value is both stored as an update fallback and shown in its
                    // view. The load is converted with String.valueOf.
                    province = valueBean.getProvince();
                    carId = String.valueOf(valueBean.getId());
                    cityText.setText(province);
                    plates = valueBean.getPlates();
                    carNumEdit.setText(plates);
                    carLengthValue = valueBean.getCarlength();
                    carLengthText.setText(carLengthValue);
                    models = valueBean.getModels();
                    carNameText.setText(models);
                    carLoadValue = String.valueOf(valueBean.getCarload());
                    carLoadText.setText(carLoadValue);
                    permitsFront = valueBean.getPermitsfront();
                    permitsInverse = valueBean.getPermitsinverse();
                    headstock = valueBean.getHeadstock();

                    // Shows the stored images. The upload flags stay false, because these images
                    // were loaded rather than uploaded.
                    ImageLoader.load(this, permitsFront, driverFrontImage);
                    ImageLoader.load(this, permitsInverse, driverBackImage);
                    ImageLoader.load(this, headstock, carHeadImage);

                } else {
                    ViewUtils.showShortToast(carDetailResponse.message);
                }
                break;
            case CAR_UPDATE:
                BaseResponse updateResponse = task.response;
                // Handled like CAR_ADD: code 100 finishes with RESULT_OK, otherwise the server
                // message is shown.
                if (updateResponse.code == 100) {
                    ViewUtils.showShortToast(getString(R.string.sub_success));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ViewUtils.showShortToast(updateResponse.message);
                }
                break;
            default:
                break;
        }
    }

    public void doClick(View v) {
        // Runs before the switch, so every tap, including one that opens a dialog, refreshes these
        // three snapshots.
        carNum = carNumEdit.getText().toString();
        carLoad = carLoadEdit.getText().toString();
        carLength = carLengthText.getText().toString();
        switch (v.getId()) {
            case R.id.tv_city:
                // 省份选择 dialog
                this.showProvinceDialog();
                break;
            case R.id.tv_car_name:
                // 车型选择 dialog
                this.showModelDialog();
                break;
            case R.id.tv_car_length:
                this.showLengthDialog();
                break;
            case R.id.iv_dri_front:
                // The slot must be set before the picker opens, because the crop result reads it
                // afterwards.
                pendingImageType = 10;
                this.showPhotoPicker();
                break;
            case R.id.iv_dri_back:
                pendingImageType = 11;
                this.showPhotoPicker();
                break;
            case R.id.iv_car_head:
                pendingImageType = 12;
                this.showPhotoPicker();
                break;
            case R.id.btn_sub_form:
                // Edit mode builds CAR_UPDATE here. Add mode goes through submitNewCar's checks
                // instead.
                if (carInfo != null) {
                    CarUpdateParam updateParam = new CarUpdateParam();
                    updateParam.carId = carId;

                    // A null city falls back to the loaded province while defaultCity is empty,
                    // and to defaultCity otherwise. For example, city null with defaultCity ""
                    // sends the province from CAR_DETAIL.
                    updateParam.province = city == null ? ("".equals(defaultCity) ? province : defaultCity) : city;
                    // The plate is validated before any other field is filled. An invalid plate
                    // sends nothing.
                    if (!ValidationUtils.isValidAccount(carNum)) {
                        ViewUtils.showShortToast(getString(R.string.input_correct_car_num));
                    } else {

                        // Each field follows the same rule: empty or null input sends the loaded
                        // value, otherwise the input. For example, carLoad "" with a loaded
                        // carLoadValue of "20" sends "20".
                        updateParam.plates = ("".equals(carNum) || (carNum == null)) ? plates : carNum;
                        // For the model and length there is a middle step. An empty input with a
                        // non-empty static default sends the default instead of the loaded value.
                        updateParam.models = ("".equals(carName) || carName == null) ? ("".equals(defaultCarName) ? models : defaultCarName) : carName;
                        updateParam.carLength = ("".equals(carLength) || carLength == null) ? ("".equals(defaultCarLength) ? carLengthValue : defaultCarLength) : carLength;
                        updateParam.carLoad = ("".equals(carLoad) || carLoad == null) ? carLoadValue : carLoad;
                        // A photo that was not re-uploaded keeps the URL loaded from CAR_DETAIL.
                        updateParam.headstock = ("".equals(headImageUrl) || headImageUrl == null) ? headstock : headImageUrl;
                        updateParam.permitsFront = ("".equals(frontImageUrl) || frontImageUrl == null) ? permitsFront : frontImageUrl;
                        updateParam.permitsInverse = ("".equals(backImageUrl) || backImageUrl == null) ? permitsInverse : backImageUrl;
                        // Sent with no flags, unlike the other requests, which pass FLAG_LOADING
                        // and FLAG_CANCELABLE.
                        HttpRequestHelper.request(updateParam, ServiceMap.CAR_UPDATE, this, "获取中...", new int[0]);
                    }
                } else {
                    this.submitNewCar();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:// 拍照获取图片
            {

                // The camera result is read from temp.jpg in the external storage root. Cropping
                // is started with request code 3, so its result returns to the third case below.
                File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                if (resultCode == RESULT_OK) {
                    Uri uri = Uri.fromFile(file);
                    CommonUtils.cropImage(this, uri, 3);
                }
                break;
            }
            case 1:// 从图库获取图片
            {
                if (resultCode == RESULT_OK && data != null) {
                    // The gallery result supplies its own Uri, which is cropped with the same
                    // request code 3.
                    CommonUtils.cropImage(this, data.getData(), 3);
                }
                break;
            }
            case 3:// 如果是裁剪后的图片
            {
                // The cropped image is expected as a Bitmap under the "data" extra. A missing
                // intent or missing extras skips the upload.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    Bitmap bitmap = data.getExtras().getParcelable("data");
                    File tempImage = null;
                    // The pending slot chooses the upload target. With 0, nothing is saved or
                    // uploaded.
                    if (pendingImageType == 12) {
                        tempImage = BitmapUtil.saveBitmap(bitmap);
                        handleUploadedImage(tempImage, 12);
                    } else if (pendingImageType == 13) {
                        tempImage = BitmapUtil.saveBitmap(bitmap);
                        handleUploadedImage(tempImage, 13);
                    } else if (pendingImageType == 14) {
                        tempImage = BitmapUtil.saveBitmap(bitmap);
                        handleUploadedImage(tempImage, 14);
                    } else if (pendingImageType == 10) {
                        tempImage = BitmapUtil.saveBitmap(bitmap);
                        handleUploadedImage(tempImage, 10);
                    } else if (pendingImageType == 11) {
                        tempImage = BitmapUtil.saveBitmap(bitmap);
                        handleUploadedImage(tempImage, 11);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_car_info);
        // The static defaults are cleared on each creation, so values from an earlier instance
        // never leak into this form.
        defaultCity = defaultCarName = defaultCarLength = "";
        // The views must be bound before either request is sent, because the CAR_DETAIL answer
        // writes into them.
        bindViews();
        loadCarInfoFromIntent();
        // Both requests are asynchronous, and their answers may arrive in either order in
        // onRequestStart.
        requestAddEditOptions();
    }
}
