/*
 * Holds the server endpoint addresses the app calls, each built by appending a relative path to
 * the single base address REQUEST_URL. Every entry is a concatenation of constant strings, so each
 * is a compile-time constant. Changing REQUEST_URL therefore moves all endpoints at once, but
 * classes that use them must be recompiled to see a change, because Java inlines such constants
 * into the using classes. The entries are grouped by feature: account and shop, cart,
 * one-item-one-code stock, inspection records, goods, suppliers and purchasing, clerks, stock in
 * and out, and system messages.
 */
package com.example.administrator.yszsapplication.base;

/**
 * The interface declares only fields, so every field is implicitly public, static and final even
 * without those modifiers, and callers read them as Contant.NAME or by implementing the interface.
 * ADDING_CONDITIONS and USER_EXITIDCARD end with a question mark, so a caller appends its query
 * string directly to them; for example, ADDING_CONDITIONS plus dataType=orgbrand forms a full
 * query. BRAND_LIST and PLACE_LIST instead carry a fixed dataType value on a setting/code/applist
 * path, so callers use them as they stand without adding that parameter.
 */
public interface Contant {
    //请求地址
    public static final String REQUEST_URL = "https://api.trace-backend.example/";

    //APP验证短信验证码
    public static final String SMS_REGIST = REQUEST_URL + "sms/regist";
    //手机号码登录
    public static final String APP_LOGIN = REQUEST_URL + "webLogin";
    //密码重置
    public static final String WEB_RESET_PWD = REQUEST_URL + "webResetPwd";
    // 实名认证
    public static final String REAL_NAME_AUTHENTICATION = REQUEST_URL + "identityCardUploading";
    // 上传图片base64型
    public static final String UPLOAD_PICTURES_BS64 = REQUEST_URL + "common/file/appUploadBase64";
    // 获取用户个人信息
    public static final String PERSONAL_INFORMATION = REQUEST_URL + "getUserIfoByToken";
    // 修改用户个人信息
    public static final String MODIFY_PERSONAL_INFORMATION = REQUEST_URL + "appUserInfoUpdate";

    // 字典库集合接口--条件
    public static final String ADDING_CONDITIONS = REQUEST_URL + "setting/code/applist?";
    // 根据个人的状态显示相关信息
    public static final String GET_USER_ORGANIZATION_INFO = REQUEST_URL + "getUserOrganizationInfo";
    //获取用户所在的所有门店
    public static final String CHOICE_SHOP = REQUEST_URL + "myshopList";
    //注销账户
    public static final String USER_CANCEL = REQUEST_URL + "user/cancel";
    //修改经营状态
    public static final String UPDATE_SHOPINFO = REQUEST_URL + "updateShopInfo";
    //修改门店
    public static final String MY_SHOP_UPD_SHOP = REQUEST_URL + "myShop/updShop";
    //系统消息接口
    public static final String SYS_MESSAGE = REQUEST_URL + "message/sysMessage/getList";
    //消息查看
    public static final String MESSAGE_IS_READ = REQUEST_URL + "message/sysMessage/isread";

    //加入购物车
    public static final String CAR_ADDCARS = REQUEST_URL + "car/addCars";
    //从购物车中移除
    public static final String CAR_REMOVE = REQUEST_URL + "car/remove";
    //购物车列表
    public static final String CAR_GET_LIST = REQUEST_URL + "car/getlist";
    //获取下载协议的商品
    public static final String APP_LIST = REQUEST_URL + "applist";
    //获取用户所在门店的状态
    public static final String GET_SHOPSTATE = REQUEST_URL + "web/shop/getShopState";
    //查询社会信用代码
    public static final String QUERY_SOCIAL_CREDIT_CODE = REQUEST_URL + "org/manage/getByCreditCode";
    //创建门店
    public static final String CREATE_SHOP = REQUEST_URL + "createShop";
    //单选 搜索品牌
    public static final String BRAND_LIST = REQUEST_URL + "/setting/code/applist?dataType=orgbrand";
    //搜索场所
    public static final String PLACE_LIST = REQUEST_URL + "/setting/code/applist?dataType=placebrand";
    //保存品牌资料
    public static final String BRAND_AND_ORG = REQUEST_URL + "/web/saveParent";
    //保存场所资料
    public static final String MANAGEE_LOCATION = REQUEST_URL + "/web/saveParentOrg";
    //获取品牌对象集合
    public static final String ORGLIST_BY_BRAND = REQUEST_URL + "/org/getListByBrand";
    //根据街道编码获取场所列表
    public static final String ORGLIST_BY_SEARCH = REQUEST_URL + "/org/getListByStreetCode";
    //获取场所列表集合
    public static final String ORGLIST_PLACE_BY_BRAND = REQUEST_URL + "/org/getOrgListByBrand";

    //查询是否已加入门店
    public static final String ISORNO_CREATSHOP = REQUEST_URL + "/user/isClerk";
    //查询创建的门店信息
    public static final String SHOP_INFO_RELEACE = REQUEST_URL + "/web/getShopOrgRelation";
    //清除关联
    public static final String CLEAR_RELEACE = REQUEST_URL + "/web/shopOrgRelation/remove";
    //保存二维码
    public static final String CREATE_QRCODE = REQUEST_URL + "/org/manage/createQrCode";
    //查询是否为店长
    public static final String GET_ISLEADER = REQUEST_URL + "getIsLeader";
    //市场应用列表
    public static final String ORG_MARKETS_APPLIST = REQUEST_URL + "org/markets/applist";
    //获取逆向追溯码（门店录入）的库存详情
    public static final String PERSON_STOCK = REQUEST_URL + "goods/ewmSales/personStock";
    //查询信用代码
    public static final String APP_EXIT_CREDIT_CODE = REQUEST_URL + "appExitCreditCode";
    //执行标准的库存
    public static final String ORG_STOCK = REQUEST_URL + "goods/ewmSales/orgStock";
    //查询人员库存情况(一物一码)
    public static final String GET_GOODS_LIST = REQUEST_URL + "appGoods/goodsStock/getGoodsList";
    //一物一码 商品出库
    public static final String GOODSSTOCKDETAILS_CLEARLIST = REQUEST_URL + "appGoods/goodsStockDetails/clearList";

    //获取还有可用的追溯码数量（是人员还是执行标准的库存）
    public static final String IS_PERSON_STOCK = REQUEST_URL + "goods/ewmSales/isPersonStock";
    //展示门店的出入库记录
    public static final String SHOW_GOODSSTOCK_RECORD = REQUEST_URL + "goods/ewmSales/showGoodsStockRecord";
    //一物一码 获取要销毁出库的商品列表
    public static final String GOODS_CLEAR_LIST = REQUEST_URL + "goods/goodsStockDetails/goodsClearList";
    //文件上传
    public static final String UPFILE = REQUEST_URL + "common/file/upload";
    //APP出库销毁接口(一物一码)
    public static final String APP_GOODS_CLEAR = REQUEST_URL + "goods/goodsStockDetails/appGoodsClear";
    //删除销毁记录（一物一码）
    public static final String GOODS_STOCK_DETAILS_REMOVE = REQUEST_URL + "appGoods/goodsStockDetails/remove";


    //门店校验记录列表
    public static final String RECORD_LIST = REQUEST_URL + "inspect/webList";
    //门店更改记录审核
    public static final String RECORD_CHANAGE = REQUEST_URL + "inspect/update";
    //门店记录详情
    public static final String RECORD_INFO = REQUEST_URL + "inspect/webSee";


    //商品条目集合接口
    public static final String COMMODITY_LIST = REQUEST_URL + "goods/app/goodsInfo/list";
    //商品批量删除
    public static final String DELETE_MERCHANDISE = REQUEST_URL + "goods/app/goodsInfo/remove";
    //商品详情
    public static final String COMMODITY_DETAILS = REQUEST_URL + "goods/app/goodsInfo/get";
    //商品信息 ,证件信息
    public static final String COMMODITY_INFORMATION_AND_LICENSE_INFORMATION = REQUEST_URL + "goods/app/goodsInfo/getGoodsInfoAndImages";
    //商品信息接口增加
    public static final String COMMODITY_ADDITION = REQUEST_URL + "goods/app/goodsInfo/save";
    //商品信息接口修改
    public static final String COMMODITY_UPDATEITION = REQUEST_URL + "goods/app/goodsInfo/update";
    //商品待审
    public static final String SUBMISSION_OF_MERCHANDISE = REQUEST_URL + "goods/app/goodsInfo/submit";
    //商品图片接口增加
    public static final String ADD_COMMODITY_CERTIFICATE = REQUEST_URL + "goods/app/goodsImages/save";
    //商品图片接口修改
    public static final String AMENDMENT_CERTIFICATE = REQUEST_URL + "goods/app/goodsImages/update";

    //添加供应商
    public static final String ADDING_BUSINESS = REQUEST_URL + "goods/app/shopSupplier/save";
    //修改供应商
    public static final String MODIFY_SUPPLIERS = REQUEST_URL + "goods/app/shopSupplier/update";
    //修改供应商状态
    public static final String REQ_UPDATE = REQUEST_URL + "goods/app/shopSupplier/reqUpdate";
    //供应商列表集合
    public static final String BUSINESS_LISTINGS = REQUEST_URL + "goods/app/shopSupplier/listinfo";
    //供应商详情
    public static final String SUPPLIER_DETAILS = REQUEST_URL + "goods/app/shopSupplier/getShopSupplierByKey";
    //供应商批量删除
    public static final String DELETE_SUPPLIER = REQUEST_URL + "goods/app/shopSupplier/remove";
    //获取供应商列表
    public static final String REQ_SUP = REQUEST_URL + "goods/app/shopSupplier/reqSup";
    //获取供应商商品列表
    public static final String REQ_GOODSIMG = REQUEST_URL + "goods/app/goodsInfo/reqGoodsImg";
    //获取采购商品详情信息
    public static final String REQ_GOODSIMG_CHECK = REQUEST_URL + "goods/app/goodsInfo/reqGoodsImgCheck";
    //保存采购信息
    public static final String SAVE_REQ_STATE = REQUEST_URL + "goods/app/shopSupplier/saveReqState";
    //采购列表
    public static final String REQ_SUP_LIST = REQUEST_URL + "goods/app/shopSupplier/reqSupList";
    //采购集合里图片
    public static final String IMG_LIS = REQUEST_URL + "goods/app/shopSupplier/imgList";


    //添加店员
    public static final String ADD_SHOP_ASSISTANTS = REQUEST_URL + "shop/user/webAddClerk";
    //员工集合
    public static final String EMPLOYEE_IST = REQUEST_URL + "shop/user/webList";
    //删除店员
    public static final String DELETE_SHOP_ASSISTANTS = REQUEST_URL + "shop/user/remove";
    //修改店员状态
    public static final String USER_IMG_EDIT = REQUEST_URL + "shop/user/imgEdit";
    //员工信息
    public static final String EMPLOYEE_INFORMATION = REQUEST_URL + "shop/user/webGetUser";
    //健康证集合
    public static final String ADD_HEALTH_CERTIFICATE = REQUEST_URL + "shop/user/imgSave";
    //查询是否存在身份证信息
    public static final String USER_EXITIDCARD = REQUEST_URL + "user/exitIdcard?";

   //门店库存信息
    public static final String APPGOODS_STOCK_LIST = REQUEST_URL + "appGoods/goodsStock/list";
    /**
     * Endpoint whose path ends in count under appGoods/goodsStock, the same prefix as
     * APPGOODS_STOCK_LIST just above and GOODSSTOCK_GETDETAILS further down. It resolves to
     * REQUEST_URL followed by appGoods/goodsStock/count, so changing the base address moves it
     * together with its neighbours.
     */
    public static final String GOODS_STOCK = REQUEST_URL + "appGoods/goodsStock/count";
    /**
     * First of the appGoods/goodsStockRecord endpoints. That group also holds list, save, update,
     * remove, clearAndGoodsList and the two exitGoodsById paths, spread over the rest of this
     * section rather than kept together. This entry's path ends in saveShopsStock, which is
     * distinct from SAVE_GOODS_STOCK_RECORD's plain save path under the same prefix.
     */
    public static final String GOODS_STOCK_RECORD = REQUEST_URL + "appGoods/goodsStockRecord/saveShopsStock";
    /**
     * Lists under the goodsStockRecord prefix. It is distinct from APPGOODS_STOCK_LIST, which uses
     * appGoods/goodsStock/list, and from GOODS_STOCK_DETAILS_LIST, which uses
     * appGoods/goodsStockDetails/list. All three names mention goods stock and a list, so check
     * the path before swapping one for another.
     */
    public static final String GOODS_STOCK_LIST = REQUEST_URL + "appGoods/goodsStockRecord/list";

    /**
     * Path ends in exitGoodsById. EXIT_GOODS_BYIDIS_SUBMIT further down uses this same path with
     * IsSubmit appended, so the two addresses differ only in that suffix and must be kept in step
     * if the prefix changes.
     */
    public static final String EXIT_GOODS_BYID = REQUEST_URL + "appGoods/goodsStockRecord/exitGoodsById";

    //出入库新增和修改
    public static final String SAVE_GOODS_STOCK_RECORD = REQUEST_URL + "appGoods/goodsStockRecord/save";
    //出入库修改
    public static final String GOODS_STOCK_RECORD_UPDATE = REQUEST_URL + "appGoods/goodsStockRecord/update";
    /**
     * Same path as EXIT_GOODS_BYID with IsSubmit appended. It sits between the update and details
     * entries rather than beside its pair, so when editing either one, find the other by name
     * rather than by position.
     */
    public static final String EXIT_GOODS_BYIDIS_SUBMIT = REQUEST_URL + "appGoods/goodsStockRecord/exitGoodsByIdIsSubmit";
    //出入库库存记录详情
    public static final String GOODSSTOCK_GETDETAILS = REQUEST_URL + "appGoods/goodsStock/getDetails";
    //出入库详情
    public static final String GOODS_STOCK_RECORDANDGOODS_DETAILS = REQUEST_URL + "appGoods/goodsStockRecord/getGoodsStockRecordAndGoodsDetails";
    //清单数据集合
    public static final String GOODS_STOCK_DETAILS_LIST = REQUEST_URL + "appGoods/goodsStockDetails/list";
    //清单数据详情
    public static final String GOODS_STOCK_DETAILS_DETAILS = REQUEST_URL + "appGoods/goodsStockDetails/details";
    //清单数据保存
    public static final String GOODS_STOCK_DETAILS_SAVEGOODS = REQUEST_URL + "appGoods/goodsStockDetails/saveGoods";
    //清单数据修改
    public static final String GOODS_STOCK_DETAILS_UPDATE = REQUEST_URL + "appGoods/goodsStockDetails/update";
    //清单数据提交
    public static final String GOODS_STOCK_DETAILS_SUBMIT = REQUEST_URL + "appGoods/goodsStockDetails/submit";
    //根据门店主键查列表
    public static final String GET_LISTBY_SHOPID = REQUEST_URL + "appGoods/goodsStockDetails/getListByShopId";
    //删除出入库记录
    public static final String GOODS_STOCK_RECORD_REMOVE = REQUEST_URL + "appGoods/goodsStockRecord/remove";
    /**
     * Path ends in uploadSave under appGoods/goodsStockDetails, alongside saveGoods, update,
     * submit, list, details, getListByShopId, clearList and remove under the same prefix.
     * APP_GOODS_CLEAR and GOODS_CLEAR_LIST use goods/goodsStockDetails without the app prefix, so
     * not every goodsStockDetails entry shares one base path. Any change to the appGoods prefix
     * has to be made in each of these constants separately, because each spells the prefix out in
     * full.
     */
    public static final String UPLOADSAVE = REQUEST_URL + "appGoods/goodsStockDetails/uploadSave";
    //查询库存商品列表
    public static final String CLEAR_AND_GOODSLIST = REQUEST_URL + "appGoods/goodsStockRecord/clearAndGoodsList";

    //查询出入库记录
    public static final String QUERYSTOCK_RECORD = REQUEST_URL + "qrcode/queryStockRecord";

    //系统消息批量删除
    public static final String BATCH_REMOVE_NEWS = REQUEST_URL + "message/sysMessage/batchRemove";
    //系统消息删除
    public static final String REMOVE_NEWS = REQUEST_URL + "message/sysMessage/remove";

}
