/*
 * Holds the backend HTTP API's relative endpoint paths as string constants, grouped by area: login
 * and account, houses and rooms, devices and their property links, scenes, door-lock keys, timers,
 * push messages and alarms, BLE mesh provisioning, groups and OTA, mesh scenes, panel downloads
 * and agreements. None of the fields carries a host, so a path here becomes a request target only
 * after a caller joins it to a base address. The class keeps no mutable state and has no methods,
 * so no call order applies.
 */
package com.dorrovo.argracesdk.network.service;

/**
 * Every field is a public static final String set from a literal, which makes it a compile-time
 * constant. Java copies such values into the classes that use them, so after editing a value here
 * every dependent class must be recompiled or it keeps the old path. Some names share one value,
 * for example DEVICE_CUSTOM_SORT_MODIFY and ROOM_CUSTOM_SORT both hold /api/app/custom/sort.
 * Editing one copy leaves the others unchanged.
 */
public class ServerUrl {


    public final static String APP_UPDATE_URL = "/api/app/common/app_upgrade/get_version";
    //登录相关
    public final static String GOOGLE_LOGIN = "api/user/google-login";
    public final static String USER_REGISTER = "/api/oem_app/user/register";
    /**
     * Holds the same value as GET_REGISTER_AUTH_CODE further down. A change to one has to be
     * copied to the other to keep both names on the same endpoint.
     */
    public final static String USER_GET_REGISTER_AUTH_CODE = "/api/v1/auth/user/get_registe_auth_code";
    public final static String ONE_KEY_LOGIN = "api/user/phoneNum-hotkey-login";
    public final static String USER_GET_OSS_TOKEN = "/api/v1/oss/get_oss_token";
    public final static String USER_TOKEN_REFRESH = "/api/v1/auth/token/refresh";
    public final static String USER_GET_USER_INFO = "/api/v1/auth/user/get_user_info";
    public final static String USER_GET_MODIFY_USER_CODE = "/api/v1/auth/user/get_modify_user_code";
    public final static String USER_MODIFY_USER = "/api/v1/auth/user/modify_user";
    public final static String USER_MODIFY_USER_INFO = "/api/v1/auth/user/modify_user_info";
    /**
     * Uses the /api/user prefix rather than the /api/v1/auth/user prefix of the profile paths just
     * above.
     */
    public final static String USER_UNREGISTER = "/api/user/delete";
    public static final String REGISTER_EMAIL = "/api/oem_app/user/register_email";
    public static final String LOGIN_EMAIL = "/api/oem_app/user/email/login";
    public static final String USER_LOGIN = "/api/oem_app/user/login";

    //房屋相关
    public final static String HOUSE_LIST = "/api/v1/house/list";
    /**
     * A separate endpoint from HOUSE_LIST, under /api/space/house rather than /api/v1/house, not
     * an alias for it.
     */
    public final static String SIMPLE_HOUSE_LIST = "/api/space/house/house-list";
    public final static String GET_HOUSE_USERS = "api/v1/house/get_house_users";
    public static final String HOUSE_USER_DELETE = "/api/oem_app/house/user/delete";  //返回隔离区id
    public static final String HOUSE_USER_ADD = "/api/oem_app/house/user/add";      //返回隔离区id
    public static final String HOUSE_GET_INFO = "/api/oem_app/house/get_house_info";      //返回家庭的信息
    public static final String HOUSE_DELETE = "/api/oem_app/house/delete";          //返回隔离区id
    public static final String HOUSE_CREATE = "/api/oem_app/house/create";          //返回家庭的Id
    public static final String HOUSE_EDIT = "/api/oem_app/house/edit";              //返回家庭的返参
    /**
     * Grouped with the house paths but nested under /api/v1/house/room, while room creation and
     * deletion use /api/oem_app/room below.
     */
    public final static String ROOM_MODIFY = "/api/v1/house/room/modify";

    // 接口都是要传入家庭ID参数
    public static final String HOUSE_INIT = "/api/oem_app/house/init";          //返回：Ble_mesh_param

    //房间相关
    public static final String ROOM_LIST = "/api/space/room/house-room-list";
    /**
     * ROOM_LIST sits under /api/space/room, a different prefix from this create path and the
     * delete path after it.
     */
    public static final String ROOM_CREATE = "/api/oem_app/room/create";          //房间的Id
    public static final String ROOM_DELETE = "/api/oem_app/room/delete";          //房间的Id
    public static final String ROOM_DEVICE_CONTROL = "/api/oem_app/room/device_control";          //房间的Id


    //设备相关接口
    public static final String DEVICE_LIST_IN_ROOM = "/api/device/equipment/list"; //空间-获设备/房间的列表
    /**
     * The four relevance paths share /api/device/relevance and differ only in the last segment:
     * info, add, edit or delete.
     */
    public static final String QUERY_DEVICE_RELEVANCE = "/api/device/relevance/info"; //空间-指定房间下所有设备的属性关联
    public static final String ADD_DEVICE_RELEVANCE = "/api/device/relevance/add"; //空间-添加指定房间和设备的属性关联
    public static final String EDIT_DEVICE_RELEVANCE = "/api/device/relevance/edit"; //空间-编辑指定房间和设备的属性关联
    public static final String DELETE_DEVICE_RELEVANCE = "/api/device/relevance/delete"; //空间-删除指定房间和设备的属性关联
    public static final String UPDATE_DEVICE_PROPERTY = "/api/device/equipment/edit"; // 空间-编辑设备和设备的属性关联
    /**
     * This and REMOTE_CONTROL_UPDATE_SEQ share the /api/device/unique prefix, as a list and an
     * edit operation.
     */
    public static final String REMOTE_CONTROL_INFO = "/api/device/unique/list"; //获取红外控制中枢的某种型号遥控的移动距离/左右位（上中下）
    public final static String REMOTE_CONTROL_UPDATE_SEQ = "/api/device/unique/edit";//修改遥控器移动距离/左右位（上中下）
    /**
     * Uses the hyphenated /api/ble-mesh-device prefix, which differs from the
     * /api/oem_app/ble_mesh_device prefix of SEND_RAW_CMD further down.
     */
    public static final String REMOTE_CONTROL = "/api/ble-mesh-device/send-raw-cmd-dk"; // 空调设备接口
    public final static String UPDATE_ROOM_PROPERTY = "/api/mesh-group/unique/group/edit"; //对房间修改排序和名称
    /**
     * Holds the same value as DEVICE_FREQUENTLY_USED_ADD, and the next field matches
     * DEVICE_FREQUENTLY_USED_DEVICE_DELETE. Keep each pair in step.
     */
    public final static String FREQUENTLY_USED_DEVICE_ADD = "/api/v1/frequentlyUsedDevice/add"; //添加常用设备
    public final static String FREQUENTLY_USED_DEVICE_REMOVE = "/api/v1/frequentlyUsedDevice/delete"; //删除常用设备

    //设备控制
    public final static String QUERY_PROVISION_PARAMS = "/api/oem_app/ble_mesh_device/query_provision_params";


    //首页所有品类的数据：
    public final static String PRODUCT_CATEGORY_LIST = "api/oem_app/product/template/all/category/list/new";
    //首页品类详情
    public final static String PRODUCT_NETWORK_LIST = "api/oem_app/product/template/network/list";


    //场景相关
    public final static String PANEL_SCENE_LIST = "/api/scene/panel/list-scene";
    /**
     * Panel scene paths live under /api/scene/panel, apart from the resident scene paths under
     * /api/oem_app/scene and the mesh scene paths under /api/oem_app/ble_mesh_scene.
     */
    public final static String PANEL_SCENE_SETT = "/api/scene/panel/set-scene";
    public final static String PANEL_SCENE_DEL = "/api/scene/panel/delete-scene";
    //住户层
    public static final String SCENE_LIST = "/api/oem_app/scene/list";                  //场景列表
    public static final String SCENE_CREATE = "/api/oem_app/scene/create";          //场景对应的id
    public static final String SCENE_UPDATE = "/api/oem_app/scene/update";          //场景对应的id
    public static final String SCENE_DELETE = "/api/oem_app/scene/delete";          //场景对应的id
    public static final String SCENE_DETAIL = "/api/oem_app/scene/detail";          //场景详情
    public static final String SCENE_EXECUTE = "/api/oem_app/scene/execute";        //执行场景



    //设备自定义排序-中枢
    public static final String DEVICE_CUSTOM_SORT_MODIFY = "/api/app/custom/sort";  //空间-房间排序 设备's

    //房间排序-中枢
    public static final String ROOM_CUSTOM_SORT = "/api/app/custom/sort";


    public static final String GET_LOGIN_AUTH_CODE = "/api/v1/auth/user/get_login_auth_code";        //发送登录验证码
    /**
     * Same value as USER_GET_REGISTER_AUTH_CODE near the top.
     */
    public static final String GET_REGISTER_AUTH_CODE = "/api/v1/auth/user/get_registe_auth_code";  //发送注册验证码


    public static final String DEVICE_GET_STATUS = "/api/v1/sds/get_device_status";                 //查询设备的在线状态
    /**
     * The lock paths here and below (key list, key update, unbind and the key order paths) share
     * api/v1/device/special/lock with no leading slash.
     */
    public static final String LOCK_IS_OWNER = "api/v1/device/special/lock/user/is_owner";          //判断是否为门锁的拥有者
    public static final String LOCK_KEY_LIST = "api/v1/device/special/lock/key_list";               //门锁的密钥列表


    public static final String UPDATE_KEY_INFO = "api/v1/device/special/lock/update_key";           //更新密钥
    public static final String UNBIND_KEY = "api/v1/device/special/lock/unbind_key";                //移除密钥


    public static final String DEVICE_DELETE = "/api/oem_app/device/delete";                        //设备的删除
    public static final String DEVICE_FREQ_USED_LIST = "/api/oem_app/show/frequentlyUsedDevice/list"; //常用设备的列表
    public static final String DEVICE_INFO_EDIT = "/api/oem_app/device/update";                       //设备的信息的更新
    /**
     * Sits under /api/v2/gateway, while DEVICE_SUB_LIST uses /api/v3/gateway. The version segment
     * differs per path and is not shared.
     */
    public static final String DEVICE_CREATE_SINGLE_DEVICE = "/api/v2/gateway/device/create_single_device";  //设备单个新增接口
    public static final String DEVICE_CREATE = "/api/oem_app/show/device/create";                       //设备的添加到某住户下
    public static final String DEVICE_BIND = "/api/oem_app/show/device/bind";                           //设备绑定
    public static final String DEVICE_SUB_LIST = "/api/v3/gateway/token/bind_sub_device/list";          //网关下绑定的子设备列表
    public static final String SUB_DEVICE_INFO_EDIT = "/api/oem_app/device/update_position";            //子设备位置信息的更新
    /**
     * A different path from DEVICE_BIND above it, under /api/oem_app/device/user rather than
     * /api/oem_app/show/device.
     */
    public static final String DEVICE_USER_BIND = "/api/oem_app/device/user/bind";                      //设备的绑定
    public static final String DEVICE_GATEWAY_NODE_DETAIL = "/api/oem_app/device/list";                 //网关下所有子设备（已部署）
    public static final String DEVICE_TEMP_HUM_PROPERTY_LOG = "/api/v1/show/device_property_log_split"; //设备的历史属性记录
    public static final String NOTIFY_TMALL = "/api/oem_app/device/notice_tmall";                       //通知天猫

    /**
     * Uses the /api/v1/history_log prefix, unlike the split property log path, which sits under
     * /api/v1/show.
     */
    public static final String DEVICE_PROPERTY_LOG_COMBINE = "/api/v1/history_log/device_property_log_combine";       //设备的历史属性记录合并
    public static final String DEVICE_GATEWAY_CREATE_DEVICE_LIST = "/api/oem_app/device/gateway_create_device/list";  //网关创建的设备列表
    public static final String DEVICE_GATEWAY_CREATE = "/api/oem_app/gateway/create";                                  //网关创建

    /**
     * Same value as FREQUENTLY_USED_DEVICE_REMOVE, and the next field matches
     * FREQUENTLY_USED_DEVICE_ADD.
     */
    public static final String DEVICE_FREQUENTLY_USED_DEVICE_DELETE = "/api/v1/frequentlyUsedDevice/delete"; // 删除常用设备
    public static final String DEVICE_FREQUENTLY_USED_ADD = "/api/v1/frequentlyUsedDevice/add";  //添加常用设备

    public static final String DEVICE_FREQUENTLY_USED_DEVICE_SORT_MODIFY = "/api/v1/frequentlyUsedDevice/modify";  // 常用设备排序修改
    /**
     * The three one-key device paths share /api/space/hotkey and end in device-add, device-delete
     * or device-list.
     */
    public static final String ADD_ONE_KEY_DEVICE = "/api/space/hotkey/device-add"; //添加一键设备
    public static final String DELETE_ONE_KEY_DEVICE = "/api/space/hotkey/device-delete";  // 删除一键设备
    public static final String QUERY_ONE_KEY_DEVICE = "/api/space/hotkey/device-list"; //获取一键设备列表


    /**
     * Linkage warnings live under /api/app/scene/action/linkage_warn, and device property warnings
     * under /api/app/warn/device_property. Each has a list path and a set path.
     */
    public static final String DEVICE_WARN_SENE_PROPERTY_CLOSE_AND_OPEN = "/api/app/scene/action/linkage_warn/set";  //场景联动告警设置
    public static final String DEVICE_WARN_SENE_PROPERTY_LIST = "/api/app/scene/action/linkage_warn/list";             //场景联动告警列表

    public static final String DEVICE_WARN_PROPERTY_LIST = "/api/app/warn/device_property/list";            //当前设备warn所有属性列表
    public static final String DEVICE_WARN_PROPERTY_CLOSE_AND_OPEN = "/api/app/warn/device_property/set";   //设备告警属性的开启和关闭

    public static final String DEVICE_ORDER_SEND = "/api/oem_app/device/order/send";                    //所有的设备指令下发
    /**
     * A second command path under /api/si/device, apart from the /api/oem_app/device/order/send
     * path above it.
     */
    public static final String DEVICE_ORDER_SEND_RRPC = "/api/si/device/rrpc";                          //所有的设备指令下发 RRPC
    public static final String ADD_TEMP_KEY_ORDER = "api/v1/device/special/lock/add_temporary_key_order";                                        //生成临时密钥
    public static final String UPDATE_TEMP_KEY_ORDER = "api/v1/device/special/lock/update_key_order";                                           //更新临时密钥
    public static final String DELETE_KEY_ORDER = "api/v1/device/special/lock/delete_key_order";                   //删除密钥
    /**
     * The timer paths share /api/oem_app/device/timer. The time zone path is nested one segment
     * deeper, at timer/time_zone/update.
     */
    public static final String SET_TIME_ZONE = "/api/oem_app/device/timer/time_zone/update";            //时区设置
    public static final String TIMER_DELETE = "/api/oem_app/device/timer/delete";                       //删除一个定时器
    public static final String TIMER_MODIFY = "/api/oem_app/device/timer/modify";                       //修改一个定时器
    public static final String TIMER_ADD = "/api/oem_app/device/timer/add";                             //添加一个定时器
    public static final String TIMER_LIST = "/api/oem_app/device/timer/list";                           //定时器列表

    /**
     * No leading slash, like MESSAGE_PUSH_LIST and the two alarm paths after it.
     */
    public static final String MESSAGE_PUSH_Detail = "api/v1/messagePush/device/message_list"; //推送设备的详情
    public static final String MESSAGE_PUSH_LIST = "api/v1/messagePush/list";  // 推送设备的列表

    public static final String PUSH_ALARM_TOGGLE_LIST = "api/device/alarm/list";  // 推送设备告警开关列表
    public static final String PUSH_ALARM_TOGGLE_SET = "api/device/alarm/set";  // 推送设备告警开关设置

    /**
     * Shares the /api/system prefix with the agreement paths at the end of the class.
     */
    public static final String ACCOUNT_DATA_DELETE = "/api/system/key-value/delete";
    //新mesh
    public static final String REPORT_IV_SN = "/api/oem_app/ble_mesh_communication/report";
    public static final String APPLY_UNICAST_ADDRESS = "/api/oem_app/ble_mesh_device/apply_unicast_address";
    /**
     * The OTA paths share /api/oem_app/ota. This one reports a version, and the next three check
     * the upgrade list, check progress and confirm.
     */
    public static final String REPORT_OTA_VERSION = "/api/oem_app/ota/update_version";
    public static final String CHECK_DEVICE_UPGRADE_LIST = "/api/oem_app/ota/check_upgrade_list";
    public static final String CHECK_DEVICE_UPGRADE_PROGRESS = "/api/oem_app/ota/check_upgrade_progress";
    public static final String CONFIRM_DEVICE_UPGRADE = "/api/oem_app/ota/confirm";
    public static final String QUERY_BLE_MESH_PARAMS = "/api/oem_app/house/query_ble_mesh_params"; //网关mesh参数
    public static final String QUERY_BLE_MESH_PIC = "/api/oem_app/ble_mesh_product/by_uuid_product_ids"; //图片
    /**
     * Reports raw binary properties, while REPORT_MESH_PROPS and REPORT_BATCH_MESH_PROPS below
     * report property values singly or in batch.
     */
    public static final String REPORT_RAW_MESH_PROPS = "/api/oem_app/ble_mesh_device/sync_props"; //上报原始二进制属性
    public static final String BATCH_GET_DEVICE_STATUS = "/api/oem_app/device/batch_get_device_status";  //批量查询子设备状态
    public static final String REPORT_MESH_PROPS = "/api/oem_app/ble_mesh_device/report_props";   // 上报mesh设备属性值
    public static final String REPORT_BATCH_MESH_PROPS = "/api/oem_app/ble_mesh_device/batch_report_props";   // 批量上报mesh设备属性值
    public static final String REPORT_MESH_GROUP_PROPS = "/api/oem_app/mesh_group/report_props";   // 上报mesh群组属性值
    /**
     * Device and group variants differ only in prefix: ble_mesh_device versus mesh_group, both
     * ending in set_props.
     */
    public static final String SET_MESH_DEVICE_PROPS = "/api/oem_app/ble_mesh_device/set_props";   // 远程设置mesh设备属性值
    public static final String SET_MESH_GROUP_PROPS = "/api/oem_app/mesh_group/set_props";   // 远程设置mesh设备群组属性值
    public static final String SEND_RAW_CMD = "/api/oem_app/ble_mesh_device/send_raw_cmd";   // 发送自定义指令
    /**
     * Sits under /api/v1/sds, the same prefix as DEVICE_GET_STATUS.
     */
    public static final String DEVICE_SDS_BIND_SERVICE = "/api/v1/sds/bindingService"; // 设备扫码绑定
    public static final String JOIN_MESH_GROUP = "/api/oem_app/mesh_group/join";   // 加入mesh设备群组
    public static final String LEAVE_MESH_GROUP = "/api/oem_app/mesh_group/leave";   // 离开mesh设备群组
    public static final String CREATE_MESH_GROUP = "/api/oem_app/mesh_group/create";   // 创建mesh设备群组
    public static final String MODIFY_MESH_GROUP = "/api/oem_app/mesh_group/modify";   // 修改mesh设备群组
    public static final String REMOVE_MESH_GROUP = "/api/oem_app/mesh_group/remove";   // 删除mesh设备群组
    public static final String LIST_MESH_GROUP = "/api/oem_app/mesh_group/list";   // 群组列表
    public static final String LIST_MESH_GROUP_DEVICES = "/api/oem_app/mesh_group/list_devices";   // 按群组获取设备列表
    /**
     * The last path segment is get_group_addr_list.
     */
    public static final String GET_MESH_GROUP_INFO = "/api/oem_app/mesh_group/get_group_addr_list";   // 获取单个mesh群组信息
    /**
     * remote_join and remote_leave are separate endpoints from the join and leave paths above,
     * though under the same mesh_group prefix.
     */
    public static final String JOIN_MESH_GROUP_REMOTE = "/api/oem_app/mesh_group/remote_join";   // 云端添加设备用户群组
    public static final String LEAVE_MESH_GROUP_REMOTE = "/api/oem_app/mesh_group/remote_leave";   // 云端删除设备群组

    //mesh场景
    public static final String BLE_MESH_SCENE_CREATE = "/api/oem_app/ble_mesh_scene/create";   // 创建mesh场景
    public static final String BLE_MESH_SCENE_DELETE = "/api/oem_app/ble_mesh_scene/delete";   // 删除mesh场景
    public static final String BLE_MESH_SCENE_DETAIL = "/api/oem_app/ble_mesh_scene/info";   // mesh场景详情
    public static final String BLE_MESH_SCENE_EDIT = "/api/oem_app/ble_mesh_scene/edit";   // 编辑mesh场景
    /**
     * Enabling and disabling both go to the update_status segment, not to separate paths.
     */
    public static final String BLE_MESH_SCENE_ENABLE = "/api/oem_app/ble_mesh_scene/update_status";   // 启用/停用mesh场景
    public static final String BLE_MESH_SCENE_EXECUTE = "/api/oem_app/ble_mesh_scene/execute";   // 执行mesh场景
    public static final String BLE_MESH_SCENE_LIST = "/api/oem_app/ble_mesh_scene/list";   // mesh场景列表

    //首页的RN地址
    public static final String PRODUCT_RN_DOWNLOAD = "/api/v1/oem_app/rn/download";
    /**
     * Under /api/oem_app/product/template with a leading slash, while the two product template
     * paths near the top have none.
     */
    public static final String RN_PANEL_UI = "/api/oem_app/product/template/app_panel_ui";

    /**
     * Sits under /api/oem_app/product/property, beside but apart from the product template paths.
     */
    public final static String PRODUCT_PROPERTY_LIST = "/api/oem_app/product/property/list";  //客户端获取自定义日志属性

    //注册验证码：参数请传入true,注册
    public final static String AUTH_CODE_REGISTER_EMAIL = "/api/oem_app/user/email/get_registe_auth_code";  //注册验证码：参数请传入true,注册
    //修改密码的验证码：参数请传入false,修改密码
    public final static String AUTH_CODE_MODIFY_PSW_EMAIL = "/api/user/modify-password/auth-code";  //修改密码的验证码：登录密码、注册邮箱

    /**
     * One path serves both the change-password and forgot-password flows.
     */
    public final static String CHANGE_PWD_EMAIL = "/api/oem_app/user/email/change_password";          //设置新密码（修改密码/忘记密码）

    /**
     * Shares the /api/oem_app/user prefix with the email register and login paths.
     */
    public final static String CHECK_AUTH_CODE = "/api/oem_app/user/check_auth_code";          //验证验证码是否正确的接口


    /**
     * This path and CONFIRM_AGREEMENT share /api/system/agreement, ending in latest and confirm.
     */
    public final static String QUERY_AGREEMENT_VERSION = "/api/system/agreement/latest"; // 获取协议版本名和链接
    public final static String CONFIRM_AGREEMENT = "/api/system/agreement/confirm";       //确认协议
}
