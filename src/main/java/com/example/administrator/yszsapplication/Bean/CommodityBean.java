/*
 * Holds one list response: an int code, a message, a date string, a total and a list of DataBean
 * goods records, each of which can carry its own list of image records. Every class here only
 * stores values: getters return fields and setters overwrite them without checks, so no field is
 * derived from another. Most flags are ints, while a few fields are boxed Integer and can be null,
 * which callers must handle before unboxing. DataBean and its image class are static nested
 * classes, so they can be created without an enclosing instance.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * 商品实体类
 */
public class CommodityBean {


    /**
     * code : 200
     * msg : success
     * total : 1
     */

    private int code;
    /**
     * Kept as a raw String; this class does no date parsing.
     */
    private String date;
    private String msg;
    /**
     * Stored as received and not checked against the size of data, so the two can differ.
     */
    private int total;
    /**
     * Null until setData is called. getData returns this same list reference rather than a copy,
     * so changes made through it show in this object.
     */
    private List<DataBean> data;

    /**
     * code and msg are stored as received; the class checks neither.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so an instance needs no enclosing CommodityBean. It is the element
     * type of data.
     */
    public static class DataBean {
        /**
         * categoryId1Name : 蛋奶豆等类
         * categoryId2Name : 芳香类
         * dataFrom1 : 2
         * goodsLevel : 有机生鲜
         * goodsLevelName : 有机生鲜
         * goodsName : 商品A
         * isAddRelation : 1
         * isGreen : 0
         * isImport : 0
         * isOrganic : 0
         * isPollutionFree : 0
         * isProduction : 1
         * isSubmit : 1
         * lossRate : 0
         * validDtime : 0
         * validMtime : 0
         * validYtime : 0
         * validtime : 7
         * validtimeUnit : 天
         * goodsImagesDTO : []
         */

        private String address;
        private String area;
        private String areaCode;
        private String categoryId;
        /**
         * categoryId, categoryId1 and categoryId2 are separate ids, with names for the last two
         * kept in categoryId1Name and categoryId2Name. Nothing here checks that an id and its name
         * match.
         */
        private String categoryId1;
        private String categoryId1Name;
        private String categoryId2;
        private String categoryId2Name;
        private String city;
        private String cityCode;
        /**
         * An int like the flags below, so an absent value reads as 0.
         */
        private int dataFrom1;
        private String goodsBrand;
        /**
         * A single String kept apart from the goodsImagesDTO list; setting one does not update the
         * other.
         */
        private String goodsImages;
        /**
         * goodsLevel and goodsLevelName are two independent strings; setting one leaves the other
         * untouched.
         */
        private String goodsLevel;
        private String goodsLevelName;
        private String goodsName;
        private String goodsStore;
        private String goodsStoreName;
        private String goodsTag;
        /**
         * Separate from shopGoodsInfoId and supplierId; the class does not tie them together.
         */
        private String id;
        /**
         * isGreen, isImport, isOrganic, isPollutionFree, isProduction and isSubmit are ints rather
         * than booleans. Nothing here limits them to 0 or 1, and a missing value cannot be told
         * from an explicit 0.
         */
        private int isGreen;
        private int isImport;
        private int isOrganic;
        private int isPollutionFree;
        private int isProduction;
        private int isSubmit;
        /**
         * An int, so it holds whole numbers only, and the class applies no range check.
         */
        private int lossRate;
        private String organizationId;
        /**
         * producerId and producerName are stored side by side, with no lookup between them.
         */
        private String producerId;
        private String producerName;
        private String province;
        private String provinceCode;
        private String remark;
        /**
         * validDtime, validMtime and validYtime are three independent ints, and validtime with
         * validtimeUnit is a further pair. No method here combines or reconciles them.
         */
        private int validDtime;
        private int validMtime;
        private int validYtime;
        private int validtime;
        private String validtimeUnit;
        /**
         * Null until set. Its element type is the nested GoodsImagesDTOBean below, which inside
         * DataBean shadows the top-level Bean.GoodsImagesDTOBean of the same simple name.
         */
        private List<GoodsImagesDTOBean> goodsImagesDTO;
        /**
         * checkState is an int and checkDesc is free text; the class keeps no link between them.
         */
        private int checkState;
        private String checkDesc;
        private int isPrepackaging;
        /**
         * From here down to goodsReqState, the fields are boxed Integer or String, so each may be
         * null when not supplied. The int flags above default to 0 instead.
         */
        private Integer isSupplierJoin;//是否是门店商品
        private Integer isAddRelation;// 是否添加商品关系
        private String supplierName;//供应商名称
        private String shopGoodsInfoId;//门店商品id
        private String supplierId;//供应商id
        private Integer goodsReqState;//门店添加供应商商品申请状态
        /**
         * countryCode and country are separate strings, as are provinceCode and province, cityCode
         * and city, and areaCode and area. Nothing keeps a code and its name consistent.
         */
        private String countryCode;
        private String country;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public int getIsImport() {
            return isImport;
        }

        public void setIsImport(int isImport) {
            this.isImport = isImport;
        }

        /**
         * Returns the boxed value, which is null when unset. Comparing it with an int literal
         * unboxes it and throws NullPointerException in that case.
         */
        public Integer getGoodsReqState() {
            return goodsReqState;
        }

        public void setGoodsReqState(Integer goodsReqState) {
            this.goodsReqState = goodsReqState;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getShopGoodsInfoId() {
            return shopGoodsInfoId;
        }

        public void setShopGoodsInfoId(String shopGoodsInfoId) {
            this.shopGoodsInfoId = shopGoodsInfoId;
        }

        /**
         * Also boxed, so test for null before comparing, or the comparison throws
         * NullPointerException.
         */
        public Integer getIsSupplierJoin() {
            return isSupplierJoin;
        }

        public void setIsSupplierJoin(Integer isSupplierJoin) {
            this.isSupplierJoin = isSupplierJoin;
        }

        /**
         * The same boxed rule applies; the class supplies no default when the value is absent.
         */
        public Integer getIsAddRelation() {
            return isAddRelation;
        }

        public void setIsAddRelation(Integer isAddRelation) {
            this.isAddRelation = isAddRelation;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getCheckDesc() {
            return checkDesc;
        }

        public void setCheckDesc(String checkDesc) {
            this.checkDesc = checkDesc;
        }

        public int getIsPrepackaging() {
            return isPrepackaging;
        }

        public int getDataFrom1() {
            return dataFrom1;
        }

        public void setDataFrom1(int dataFrom1) {
            this.dataFrom1 = dataFrom1;
        }

        public void setIsPrepackaging(int isPrepackaging) {
            this.isPrepackaging = isPrepackaging;
        }

        public int getCheckState() {
            return checkState;
        }

        public void setCheckState(int checkState) {
            this.checkState = checkState;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryId1() {
            return categoryId1;
        }

        public void setCategoryId1(String categoryId1) {
            this.categoryId1 = categoryId1;
        }

        public String getCategoryId1Name() {
            return categoryId1Name;
        }

        public void setCategoryId1Name(String categoryId1Name) {
            this.categoryId1Name = categoryId1Name;
        }

        public String getCategoryId2() {
            return categoryId2;
        }

        public void setCategoryId2(String categoryId2) {
            this.categoryId2 = categoryId2;
        }

        public String getCategoryId2Name() {
            return categoryId2Name;
        }

        public void setCategoryId2Name(String categoryId2Name) {
            this.categoryId2Name = categoryId2Name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getGoodsBrand() {
            return goodsBrand;
        }

        public void setGoodsBrand(String goodsBrand) {
            this.goodsBrand = goodsBrand;
        }

        public String getGoodsImages() {
            return goodsImages;
        }

        public void setGoodsImages(String goodsImages) {
            this.goodsImages = goodsImages;
        }

        public String getGoodsLevel() {
            return goodsLevel;
        }

        public void setGoodsLevel(String goodsLevel) {
            this.goodsLevel = goodsLevel;
        }

        public String getGoodsLevelName() {
            return goodsLevelName;
        }

        public void setGoodsLevelName(String goodsLevelName) {
            this.goodsLevelName = goodsLevelName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsStore() {
            return goodsStore;
        }

        public void setGoodsStore(String goodsStore) {
            this.goodsStore = goodsStore;
        }

        public String getGoodsStoreName() {
            return goodsStoreName;
        }

        public void setGoodsStoreName(String goodsStoreName) {
            this.goodsStoreName = goodsStoreName;
        }

        public String getGoodsTag() {
            return goodsTag;
        }

        public void setGoodsTag(String goodsTag) {
            this.goodsTag = goodsTag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the raw int, so the caller decides whether any non-zero value or only 1 counts
         * as set.
         */
        public int getIsGreen() {
            return isGreen;
        }

        public void setIsGreen(int isGreen) {
            this.isGreen = isGreen;
        }

        public int getIsOrganic() {
            return isOrganic;
        }

        public void setIsOrganic(int isOrganic) {
            this.isOrganic = isOrganic;
        }

        public int getIsPollutionFree() {
            return isPollutionFree;
        }

        public void setIsPollutionFree(int isPollutionFree) {
            this.isPollutionFree = isPollutionFree;
        }

        public int getIsProduction() {
            return isProduction;
        }

        public void setIsProduction(int isProduction) {
            this.isProduction = isProduction;
        }

        public int getIsSubmit() {
            return isSubmit;
        }

        public void setIsSubmit(int isSubmit) {
            this.isSubmit = isSubmit;
        }

        public int getLossRate() {
            return lossRate;
        }

        public void setLossRate(int lossRate) {
            this.lossRate = lossRate;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public String getProducerId() {
            return producerId;
        }

        public void setProducerId(String producerId) {
            this.producerId = producerId;
        }

        public String getProducerName() {
            return producerName;
        }

        public void setProducerName(String producerName) {
            this.producerName = producerName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getValidDtime() {
            return validDtime;
        }

        public void setValidDtime(int validDtime) {
            this.validDtime = validDtime;
        }

        /**
         * Returns validtime alone; validtimeUnit must be read separately to interpret it.
         */
        public int getValidtime() {
            return validtime;
        }

        public void setValidtime(int validtime) {
            this.validtime = validtime;
        }

        public String getValidtimeUnit() {
            return validtimeUnit;
        }

        public void setValidtimeUnit(String validtimeUnit) {
            this.validtimeUnit = validtimeUnit;
        }


        public int getValidMtime() {
            return validMtime;
        }

        public void setValidMtime(int validMtime) {
            this.validMtime = validMtime;
        }

        public int getValidYtime() {
            return validYtime;
        }

        public void setValidYtime(int validYtime) {
            this.validYtime = validYtime;
        }

        /**
         * Returns the stored list reference itself, which is null if never set, so callers must
         * check before iterating.
         */
        public List<GoodsImagesDTOBean> getGoodsImagesDTO() {
            return goodsImagesDTO;
        }

        /**
         * Stores the given list itself, so later changes the caller makes to that list show
         * through this object.
         */
        public void setGoodsImagesDTO(List<GoodsImagesDTOBean> goodsImagesDTO) {
            this.goodsImagesDTO = goodsImagesDTO;
        }

        /**
         * A static nested image record holding a URL, a validity time, ids, a type and a code, all
         * as Strings. Unlike the top-level GoodsImagesDTO and GoodsImagesDTOBean classes, it has
         * no isValidity field.
         */
        public static class GoodsImagesDTOBean {
            /**
             * imageUrl : dsad
             * validityTime : 2022-12-12
             * imagesId : i44afw9u
             * goodsId : 0eb85f0d-8fcd-4ac8-bd96-35043e11632d
             * imageType : 2
             */
            private String imageUrl;
            /**
             * Kept as a raw String; nothing here parses or compares it.
             */
            private String validityTime;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getValidityTime() {
                return validityTime;
            }

            public void setValidityTime(String validityTime) {
                this.validityTime = validityTime;
            }

            /**
             * Java resolves fields by name, so declaring them after the methods that use them has
             * no effect on behaviour.
             */
            private String imagesId;
            private String goodsId;
            private String imageType;
            /**
             * Kept apart from imageType; the class links the two in no way.
             */
            private String imgCode;

            public String getImagesId() {
                return imagesId;
            }

            public void setImagesId(String imagesId) {
                this.imagesId = imagesId;
            }

            public String getImgCode() {
                return imgCode;
            }

            public void setImgCode(String imgCode) {
                this.imgCode = imgCode;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            /**
             * imageType is a String, so comparisons against it must use equals rather than ==.
             */
            public String getImageType() {
                return imageType;
            }

            public void setImageType(String imageType) {
                this.imageType = imageType;
            }
        }
    }
}
