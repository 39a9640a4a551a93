/*
 * Maps each backend service to a path string and the BaseResponse subclass its reply is typed as,
 * with one enum constant per service. Paths come in two forms, bare snake_case names like
 * "car_list" and slash routes like "/car/allocate/refuse". HttpTask's mock branch keys on name()
 * rather than on the path, so constants that share a path still pass distinct keys to the mock
 * loader. The constructor only stores the two values; nothing here checks that paths are unique or
 * non-empty.
 */
package com.altenor.driver.http;

import com.altenor.driver.enums.Enums;
import com.altenor.driver.response.AccRecordCoucarReponse;
import com.altenor.driver.response.AccRecordCourecordMonthResponse;
import com.altenor.driver.response.AccRecordCourecordResponse;
import com.altenor.driver.response.AccRecordTypeListResponse;
import com.altenor.driver.response.AddEditCarReponse;
import com.altenor.driver.response.AllCitysResponse;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.CancelDriverOrderResponse;
import com.altenor.driver.response.CancelOrderResponse;
import com.altenor.driver.response.CarAllocateAllResponse;
import com.altenor.driver.response.CarAllocateAuditsActiveResponse;
import com.altenor.driver.response.CarAllocateAvalsResponse;
import com.altenor.driver.response.CarAllocateCompanysResponse;
import com.altenor.driver.response.CarDetailResponse;
import com.altenor.driver.response.CarEmployerscarReponse;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.response.CategoryListResponse;
import com.altenor.driver.response.DealIngTaskResponse;
import com.altenor.driver.response.DriverEmployersAvalReponse;
import com.altenor.driver.response.DriverEmployersWaitResponse;
import com.altenor.driver.response.DriverListResponse;
import com.altenor.driver.response.DriverManagerlistResponse;
import com.altenor.driver.response.DriverOwnResponse;
import com.altenor.driver.response.EmployeeDetailResponse;
import com.altenor.driver.response.EmployeeLoginResponse;
import com.altenor.driver.response.GetCustomLineResponse;
import com.altenor.driver.response.IdentifyCodeResponse;
import com.altenor.driver.response.MyTransPortResponse;
import com.altenor.driver.response.RobNewOrderResponse;
import com.altenor.driver.response.StartInitResponse;

/**
 * Paths repeat across constants. START_INIT and HAND_UPGRADE both use "start_init", and
 * ACC_RECORDTYPE_LIST and ACC_RECORDTYPE_LIST_OUT share "/acc/recordtype/list". CAR_ALLOCATE_AVALS
 * and CAR_ALLOCATE_ALL share "car_allocate_avals" but declare different response classes. Code
 * that dispatches or parses replies must therefore tell services apart by the constant itself, not
 * by its path.
 */
public enum ServiceMap implements Enums.IType {
    /**
     * 空字符串服务名称
     */
    EMPTY("", BaseResponse.class),
    /**
     * 授权认证
     */
    AUTHENTICATION("authentication", BaseResponse.class),
    /**
     * 发送验证码
     */
    IDENTIFY_CODE("identify_code", IdentifyCodeResponse.class),
    /**
     * 验证码登录
     */
    TEST_VERIFICATION_CODE("test_verification_code", EmployeeLoginResponse.class),
    /**
     * 司机添加/编辑车辆
     */
    ADD_EDIT_CAR("add_edit_car", AddEditCarReponse.class),
    /**
     * 货主车辆添加/编辑车辆
     */
    CAR_ADD("car_add", BaseResponse.class),
    /**
     * 车辆列表
     */
    CARLIST("car_list", CarListResponse.class),
    /**
     * 无车主订单车辆列表
     */
    CARFREELIST("car_free_list", CarListResponse.class),
    /**
     * 删除车辆
     */
    CAR_DEL("car_del", BaseResponse.class),
    /**
     * 车辆详情
     */
    CAR_DETAIL("car_detail", CarDetailResponse.class),
    /**
     *  货主车辆添加/编辑车辆
     */
    CAR_UPDATE("car_update",BaseResponse.class),
    /**
     * 邀请司机
     */
    DRIVER_INVITATION("driver_invitation",BaseResponse.class),
    /**
     * 货主注册司机
     */
    DRIVER_ADD("driver_add",BaseResponse.class),
    /**
     * 司机列表
     */
    DRIVERLIST("driver_list",DriverListResponse.class),
    /**
     * 无车主订单司机列表
     */
    DRIVERFREELIST("driver_free_list",DriverListResponse.class),
    /**
     * 获取司机个人资料
     */
    DRIVER_OWN("driver_own",DriverOwnResponse.class),
    /**
     * 司机退出登录
     */
    EMPLOYEE_LOGOUT("employee_logout",BaseResponse.class),
    /**
     * 意见反馈
     */
    USER_FEEDBACK("user_feedback",BaseResponse.class),
    /**
     * 获取全国所有城市
     */
    ALL_CITYS("all_citys",AllCitysResponse.class),
    /**
     * 司机管理
     */
    URL_DRIVER_MANAGER_LIST("driver_managelist", DriverManagerlistResponse.class),
    /**
     * 司机个人中心更改
     */
    DRIVER_UPDATE("driver_update",BaseResponse.class),
    /**
     * 货主注册我自己
     */
    SELF_ADD("/self/add",BaseResponse.class),
    /**
     * 货主修改我自己信息
     */
    SELF_UPDATE("/self/update",BaseResponse.class),
    /**
     * 删除司机
     */
    DRIVER_DEL("/driver/del",BaseResponse.class),
    /**
     * 撤回邀请
     */
    DRIVER_DELINV("driver_delinv",BaseResponse.class),
    /**
     * 获取自定义条线
     */
    GET_CUSTOM_LINE("get_custom_line",GetCustomLineResponse.class),
    /**
     * 添加自定义条线
     */
    ADD_CUSTOM_LINE("add_custom_line",BaseResponse.class),
    /**
     * 司机待接单
     */
    DRIVER_EMPLOYERS_WAIT("driver_employers_wait",DriverEmployersWaitResponse.class),
    /**
     * 司机拒绝货主指定接单
     */
    DRIVER_REFUSE("driver_refuse",BaseResponse.class),
    /**
     * 司机接受货主指定接单
     */
    DRIVER_ACCEPT("driver_accept",BaseResponse.class),
    /**
     * 司机可抢单列表
     */
    DRIVER_EMPLOYERS_AVAL("driver_employers_aval",DriverEmployersAvalReponse.class),
    /**
     * 删除自定义线路
     */
    DELETE_CUSTOM_LINE("delete_custom_line",BaseResponse.class),
    /**
     * 抢单
     */
    ROB_NEW_ORDER("rob_new_order",RobNewOrderResponse.class),
    /**
     * 仅包含已开通线路的地区
     */
    ONLY_CITYS("only_citys",AllCitysResponse.class),
    /**
     * 获取类别列表
     */
    CATEGORY_LIST("category_list",CategoryListResponse.class),
    /**
     * 货主处理中任务
     */
    DEAL_ING_TASK("deal_ing_task",DealIngTaskResponse.class),
    /**
     * 司机处理中任务
     */
    MY_TRANSPORT("my_transport",MyTransPortResponse.class),
    /**
     * 根据手机获取司机信息
     */
    EMPLOYEE_DETAIL("employee_detail",EmployeeDetailResponse.class),
    /**
     * 启动的时候调用
     */
    START_INIT("start_init",StartInitResponse.class),
    /**
     * 司机处理中任务接受订单
     */
    DRIVER_ORDER_RECEIVE("driver_order_receive",CancelDriverOrderResponse.class),
    /**
     * 司机处理中任务装货
     */
    DRIVER_ORDER_LOAD("driver_order_load",CancelDriverOrderResponse.class),
    /**
     * 司机处理中任务拒绝订单
     */
    DRIVER_ORDER_REFUSE("driver_order_refuse",CancelDriverOrderResponse.class),
    /**
     * 司机处理中任务发车
     */
    DRIVER_ORDER_LAUNCH("driver_order_launch",CancelDriverOrderResponse.class),
    /**
     * 司机处理中任务到达
     */
    DRIVER_ORDER_ARRIVAL("driver_order_arrival",CancelDriverOrderResponse.class),
    /**
     * 手动获取版本信息
     */
    HAND_UPGRADE("start_init",StartInitResponse.class),
    /**
     * 上传订单
     */
    UPLOAD_ORDER("upload_order",BaseResponse.class),
    /**
     * 上传地址
     */
    UPLOAD_ADDRESS("upload_address",BaseResponse.class),
    /**
     * 货主全部订单
     */
    ALL_OWNER_ORDER("all_owner_order",DealIngTaskResponse.class),
    /**
     * 司机全部订单
     */
    ALL_DRIVER_ORDER("all_driver_order",MyTransPortResponse.class),
    /**
     * 取消货主订单
     */
    CANCEL_ORDER("cancel_order",CancelOrderResponse.class),
    /**
     * 取消司机订单
     */
    CANCEL_DRIVER_ORDER("cancel_driver_order",CancelDriverOrderResponse.class),
    /**
     * 获取车队可供选择的司机
     */
    CAR_ALLOCATE_AVALS("car_allocate_avals",CarAllocateAvalsResponse.class),
    /**
     * 获取车队正在可供选择的司机
     */
    CAR_ALLOCATE_AUDITS_ACTIVE("/car/allocate/audits/active",CarAllocateAuditsActiveResponse.class),
    /**
     * 获取车队可供选择的司机
     */
    CAR_ALLOCATE_ALL("car_allocate_avals",CarAllocateAllResponse.class),
    /**
     * 再次分配车队
     */
    CAR_ALLOCATE_AGAIN("/car/allocate/again",BaseResponse.class),
    /**
     * 获取车队可供选择的所有公司
     */
    CAR_ALLOCATE_COMPANYS_RESPONSE("car_allocate_companys_response",CarAllocateCompanysResponse.class),
    /**
     * 分配车主给该订单
     */
    CAR_ALLOCATE_ADD("/car/allocate/add",BaseResponse.class),
    /**
     * 车队同意分配
     */
    CAR_ALLOCATE_AGREE("/car/allocate/agree",BaseResponse.class),
    /**
     * 车队拒绝车主分配订单
     */
    CAR_ALLOCATE_REFUSE("/car/allocate/refuse",BaseResponse.class),
    /**
     * 收支记账本日期查询
     */
    ACC_RECORD_COURECORD_MONTH("/acc/record/courecord/month",AccRecordCourecordMonthResponse.class),
    /**
     * 收支记账本
     */
    ACC_RECORD_COURECORD("/acc/record/courecord",AccRecordCourecordResponse.class),
    /**
     * 月度合计收支统计
     */
    ACC_RECORD_COUCAR("/acc/record/coucar",AccRecordCoucarReponse.class),
    /**
     * 车队车辆列表
     */
    CAR_EMPLIST("/car/emplist",CarListResponse.class),
    /**
     * 账本类型
     */
    ACC_RECORDTYPE_LIST("/acc/recordtype/list",AccRecordTypeListResponse.class),
    /**
     * 触摸出来的账本类型
     */
    ACC_RECORDTYPE_LIST_OUT("/acc/recordtype/list",AccRecordTypeListResponse.class),
    /**
     * 车辆调度员指定调度车辆
     */
    CAR_EMPLOYERSCAR_REPONSE("/car/employerscar",CarEmployerscarReponse.class),
    /**
     * 收支记账本添加
     */
    ACC_RECORD_ADD("/acc/record/add",BaseResponse.class),
    /**
     * 收支记账本删除
     */
    ACC_RECORD_DEL("/acc/record/del",BaseResponse.class),
    /**
     * 收支记账本修改
     */
    ACC_RECORD_UPDATE("/acc/record/update",BaseResponse.class);

    /**
     * Stored exactly as declared, with no leading slash added or removed, so both path forms and
     * the empty one on EMPTY reach this field unchanged.
     */
    private final String path;
    /**
     * Bounded to BaseResponse subclasses, so any reply parsed with it can be handled as a
     * BaseResponse. Services whose reply carries nothing specific, such as CAR_DEL, DRIVER_REFUSE
     * or ACC_RECORD_ADD, declare BaseResponse itself.
     */
    private final Class<? extends BaseResponse> responseType;

    /**
     * Arguments are positional in every constant above: path first, then response class; swapping
     * them would not compile because the types differ.
     */
    private ServiceMap(String path,
                       Class<? extends BaseResponse> responseType) {
        // Both fields are final and set once per constant when the enum class initializes, so a
        // service's path and response type cannot change at run time.
        this.path = path;
        this.responseType = responseType;
    }

    /**
     * Returns the class fixed at declaration; constants that declared the same class get the same
     * Class object back. For example, DEAL_ING_TASK and ALL_OWNER_ORDER both return
     * DealIngTaskResponse, and CARLIST, CARFREELIST and CAR_EMPLIST all return CarListResponse.
     */
    public Class<? extends BaseResponse> getResponseType() {
        return responseType;
    }

}
