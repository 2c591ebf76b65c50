/*
 * Holds a four-level, mutable tree of plain values. The root carries a message, date text, an
 * integer code and one DataBean. The DataBean carries a count and a list of RowsBean records. Each
 * record holds one GoodsImagesBean and a list of GoodsStockDetailsBean items, and each item has
 * its own list of GoodsImagesListBean entries. Every class only stores and returns fields through
 * get/set pairs; none computes, validates or converts anything, and none overrides equals,
 * hashCode or toString. Callers build the tree top-down with setters and read it by chaining
 * getters, checking each level for null because nothing is filled in at construction.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * Root of the tree. It declares no constructor, so the implicit no-arg one leaves msg, date and
 * data null and code at 0 until the setters run. Because equals is inherited from Object, two
 * roots holding the same values compare unequal unless they are the same instance.
 */
public class WarehousingListBean {


    /**
     * Free text stored exactly as given; no null, blank or length check happens on set or get.
     */
    private String msg;
    /**
     * Kept as a String rather than a date type, so any parsing or comparison is up to the caller.
     * Ordering two such strings with compareTo only matches time order if both use the same
     * fixed-width layout.
     */
    private String date;
    /**
     * A primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     * Nothing in this class gives code values any meaning or range.
     */
    private int code;
    /**
     * The only link from the root down to the records. It stays null until setData is called, so
     * getData().getRows() on a fresh root throws NullPointerException.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * are seen by every holder of this root.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole subtree in one step. Passing null detaches it, and the previous DataBean
     * is left unchanged for anyone still holding a reference to it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created as new WarehousingListBean.DataBean() with no root
     * instance. It keeps no back-reference to the root that holds it, so the same DataBean can be
     * set on several roots and is then shared by all of them.
     */
    public static class DataBean {

        /**
         * Independent of rows: no code here keeps it equal to rows.size(). For example, total may
         * read 25 while rows holds 10 entries, or 0 while rows is non-empty, so readers must
         * decide which of the two they rely on.
         */
        private int total;
        /**
         * Null until setRows runs, which is different from an empty list. Any loop over getRows()
         * needs a null check first.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands back the live list, so add, remove or clear on the result changes this DataBean
         * directly, and total is not adjusted to match.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the caller's list reference without copying it. Later edits the caller makes to
         * that list therefore show up here too, and the same list given to two DataBeans is shared
         * by both.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One record in the rows list. It mixes String ids and names, int flags and types, and
         * Object fields whose runtime type is whatever the setter received. It owns at most one
         * GoodsImagesBean and a list of GoodsStockDetailsBean items, with no reference back to
         * DataBean, so a record can be moved between lists just by moving its reference.
         */
        public static class RowsBean {

            /**
             * A String key. Nothing enforces uniqueness, so two rows with the same id sit side by
             * side in one list.
             */
            private String id;
            /**
             * An int here but an Object on GoodsStockDetailsBean under the same name. A value
             * taken from a detail item therefore needs a cast or conversion before setIsProduction
             * accepts it.
             */
            private int isProduction;
            /**
             * Each GoodsStockDetailsBean also has its own int stockType. The two are separate
             * fields, and no setter keeps them in step.
             */
            private int stockType;
            /**
             * stockBatchNum is a String while stockBatchShort below is an int. Each is set on its
             * own, and no check ties one to the other.
             */
            private String stockBatchNum;
            private int stockBatchShort;
            /**
             * Defaults to 0 when never set, like every int field in these classes.
             */
            private int payType;
            private String payNumber;
            /**
             * Typed Object, so getTrafficNumber returns whatever was passed in. Read it with an
             * instanceof check before casting, because a cast to String throws ClassCastException
             * when a number or another type was stored.
             */
            private Object trafficNumber;
            /**
             * sellerId and supplierId are separate Strings that may hold different values or be
             * null independently; no code here compares them.
             */
            private String sellerId;
            private String supplierId;
            private int sellerType;
            private String sellerName;
            private String sellerCard;
            private String sellerLink;
            private String sellerTel;
            /**
             * The spelling sellerAddresss is shared by the field, its getter and its setter. All
             * three must stay identical to keep the get/set pair matched for anything that pairs
             * them by name; buyerAddresss follows the same pattern.
             */
            private String sellerAddresss;
            /**
             * An int that defaults to 0. It is stored apart from sellerType, and no rule here
             * relates the two.
             */
            private int buyerType;
            private String buyerId;
            private String buyerName;
            private String buyerCard;
            private String buyerLink;
            private String buyerTel;
            /**
             * provinceCode, cityCode and areaCode are Object here but String on
             * GoodsStockDetailsBean, so copying them across needs a cast or String.valueOf. Note
             * that String.valueOf(null) returns the four-letter text "null", not a null reference.
             */
            private Object provinceCode;
            private Object cityCode;
            private Object areaCode;
            private String buyerAddresss;
            /**
             * Stored as a String. Each detail item has its own stockTime, which no code here
             * copies from or compares with this one.
             */
            private String stockTime;
            /**
             * Typed Object, so arithmetic first needs an instanceof Number check and a call such
             * as doubleValue(). A String stored here would have to be parsed instead.
             */
            private Object stockMoney;
            /**
             * isFinish, isCancle and isDel are three independent int flags. Nothing stops them
             * holding combinations such as isFinish 1 with isCancle 1, or values other than 0 and
             * 1.
             */
            private int isFinish;
            private int isCancle;
            private int isDel;
            /**
             * addTime, addUserId and addUserName are plain Strings stored as given, with no format
             * or presence check.
             */
            private String addTime;
            private String addUserId;
            private String addUserName;
            /**
             * organizationId and orgName are set separately, so nothing guarantees they describe
             * the same organization.
             */
            private String organizationId;
            private String orgName;
            /**
             * An untyped remark. It reads null when unset, and any text handling needs a type
             * check first.
             */
            private Object remark;
            /**
             * goodsImagesId and goodsImagesUrl are Object fields stored apart from goodsImages.
             * Neither is derived from or checked against that GoodsImagesBean's own id or
             * imageUrl, so they can disagree.
             */
            private Object goodsImagesId;
            private Object goodsImagesUrl;
            /**
             * A single nested image object, unlike the list used on detail items. It is null until
             * setGoodsImages runs.
             */
            private GoodsImagesBean goodsImages;
            /**
             * Untyped and unrelated to the typed goodsStockDetails list below; setting one leaves
             * the other unchanged.
             */
            private Object goodsStockDetailsDTO;
            /**
             * The typed list of line items for this record. It is null until set, and its getter
             * returns the live list.
             */
            private List<GoodsStockDetailsBean> goodsStockDetails;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsProduction() {
                return isProduction;
            }

            public void setIsProduction(int isProduction) {
                this.isProduction = isProduction;
            }

            public int getStockType() {
                return stockType;
            }

            public void setStockType(int stockType) {
                this.stockType = stockType;
            }

            public String getStockBatchNum() {
                return stockBatchNum;
            }

            public void setStockBatchNum(String stockBatchNum) {
                this.stockBatchNum = stockBatchNum;
            }

            public int getStockBatchShort() {
                return stockBatchShort;
            }

            public void setStockBatchShort(int stockBatchShort) {
                this.stockBatchShort = stockBatchShort;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getPayNumber() {
                return payNumber;
            }

            public void setPayNumber(String payNumber) {
                this.payNumber = payNumber;
            }

            /**
             * Returns the stored reference unchanged; the caller has to find out its runtime type
             * before using it.
             */
            public Object getTrafficNumber() {
                return trafficNumber;
            }

            public void setTrafficNumber(Object trafficNumber) {
                this.trafficNumber = trafficNumber;
            }

            public String getSellerId() {
                return sellerId;
            }

            public void setSellerId(String sellerId) {
                this.sellerId = sellerId;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public int getSellerType() {
                return sellerType;
            }

            public void setSellerType(int sellerType) {
                this.sellerType = sellerType;
            }

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            public String getSellerCard() {
                return sellerCard;
            }

            public void setSellerCard(String sellerCard) {
                this.sellerCard = sellerCard;
            }

            public String getSellerLink() {
                return sellerLink;
            }

            public void setSellerLink(String sellerLink) {
                this.sellerLink = sellerLink;
            }

            public String getSellerTel() {
                return sellerTel;
            }

            public void setSellerTel(String sellerTel) {
                this.sellerTel = sellerTel;
            }

            public String getSellerAddresss() {
                return sellerAddresss;
            }

            public void setSellerAddresss(String sellerAddresss) {
                this.sellerAddresss = sellerAddresss;
            }

            public int getBuyerType() {
                return buyerType;
            }

            public void setBuyerType(int buyerType) {
                this.buyerType = buyerType;
            }

            public String getBuyerId() {
                return buyerId;
            }

            public void setBuyerId(String buyerId) {
                this.buyerId = buyerId;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public String getBuyerCard() {
                return buyerCard;
            }

            public void setBuyerCard(String buyerCard) {
                this.buyerCard = buyerCard;
            }

            public String getBuyerLink() {
                return buyerLink;
            }

            public void setBuyerLink(String buyerLink) {
                this.buyerLink = buyerLink;
            }

            public String getBuyerTel() {
                return buyerTel;
            }

            public void setBuyerTel(String buyerTel) {
                this.buyerTel = buyerTel;
            }

            public Object getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(Object provinceCode) {
                this.provinceCode = provinceCode;
            }

            public Object getCityCode() {
                return cityCode;
            }

            public void setCityCode(Object cityCode) {
                this.cityCode = cityCode;
            }

            public Object getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(Object areaCode) {
                this.areaCode = areaCode;
            }

            public String getBuyerAddresss() {
                return buyerAddresss;
            }

            public void setBuyerAddresss(String buyerAddresss) {
                this.buyerAddresss = buyerAddresss;
            }

            public String getStockTime() {
                return stockTime;
            }

            public void setStockTime(String stockTime) {
                this.stockTime = stockTime;
            }

            /**
             * Returns whatever object was stored, which may be null. Callers doing sums must
             * handle that case and check the type.
             */
            public Object getStockMoney() {
                return stockMoney;
            }

            public void setStockMoney(Object stockMoney) {
                this.stockMoney = stockMoney;
            }

            public int getIsFinish() {
                return isFinish;
            }

            public void setIsFinish(int isFinish) {
                this.isFinish = isFinish;
            }

            public int getIsCancle() {
                return isCancle;
            }

            public void setIsCancle(int isCancle) {
                this.isCancle = isCancle;
            }

            public int getIsDel() {
                return isDel;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getAddUserId() {
                return addUserId;
            }

            public void setAddUserId(String addUserId) {
                this.addUserId = addUserId;
            }

            public String getAddUserName() {
                return addUserName;
            }

            public void setAddUserName(String addUserName) {
                this.addUserName = addUserName;
            }

            public String getOrganizationId() {
                return organizationId;
            }

            public void setOrganizationId(String organizationId) {
                this.organizationId = organizationId;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getGoodsImagesId() {
                return goodsImagesId;
            }

            public void setGoodsImagesId(Object goodsImagesId) {
                this.goodsImagesId = goodsImagesId;
            }

            public Object getGoodsImagesUrl() {
                return goodsImagesUrl;
            }

            public void setGoodsImagesUrl(Object goodsImagesUrl) {
                this.goodsImagesUrl = goodsImagesUrl;
            }

            /**
             * Returns the shared instance, so edits made through it affect this record and any
             * other record that was given the same GoodsImagesBean.
             */
            public GoodsImagesBean getGoodsImages() {
                return goodsImages;
            }

            public void setGoodsImages(GoodsImagesBean goodsImages) {
                this.goodsImages = goodsImages;
            }

            public Object getGoodsStockDetailsDTO() {
                return goodsStockDetailsDTO;
            }

            public void setGoodsStockDetailsDTO(Object goodsStockDetailsDTO) {
                this.goodsStockDetailsDTO = goodsStockDetailsDTO;
            }

            /**
             * Appending to the returned list changes this record directly; a null result means no
             * list was ever set.
             */
            public List<GoodsStockDetailsBean> getGoodsStockDetails() {
                return goodsStockDetails;
            }

            /**
             * Keeps the caller's list by reference. Passing the same list to two records makes
             * them share their line items.
             */
            public void setGoodsStockDetails(List<GoodsStockDetailsBean> goodsStockDetails) {
                this.goodsStockDetails = goodsStockDetails;
            }

            /**
             * The image entry attached to a RowsBean. Its field names match GoodsImagesListBean,
             * but several types differ: supplierType, isDel, isValidity and checkState are int
             * here but Object there, while goodsId, imgCode, imageTypeName and validityTime are
             * Object here but String there. The two classes share no supertype, so one cannot be
             * passed where the other is expected, and copying between them needs per-field
             * conversion.
             */
            public static class GoodsImagesBean {

                /**
                 * A String id. Nothing here compares it with goodsImagesId on the owning RowsBean.
                 */
                private String id;
                /**
                 * Typed Object here, while GoodsImagesListBean and GoodsStockDetailsBean hold
                 * goodsId as a String.
                 */
                private Object goodsId;
                /**
                 * A String here but an Object on GoodsImagesListBean. No code compares it with the
                 * id of the RowsBean that holds this image.
                 */
                private String goodsStockRecordId;
                private Object baseBatchNum;
                /**
                 * A primitive int, so it reads 0 when unset. The list variant uses Object and
                 * reads null instead.
                 */
                private int supplierType;
                /**
                 * supplierId and supplierCard are Strings here; GoodsImagesListBean types both as
                 * Object.
                 */
                private String supplierId;
                private String supplierCard;
                private Object goodsBatchNum;
                /**
                 * imageType is a String but imageTypeName is an Object, so code that reads both
                 * cannot assume they share a type.
                 */
                private String imageType;
                private Object imageTypeName;
                /**
                 * The URL text is stored as given, with no format or emptiness check.
                 */
                private String imageUrl;
                /**
                 * Defaults to 0 when never set, so a missing value looks the same as an explicit
                 * 0.
                 */
                private int isDel;
                private Object imgCode;
                /**
                 * The int flag isValidity and the untyped validityTime below are set separately.
                 * An entry may carry a flag with no time, or a time with the flag still at 0.
                 */
                private int isValidity;
                private Object validityTime;
                /**
                 * addTime is a String while addUserId and addUserName are Object, so the three
                 * audit fields do not share a type.
                 */
                private String addTime;
                private Object addUserId;
                private Object addUserName;
                /**
                 * Set independently of orgName; nothing here checks that the pair matches.
                 */
                private String organizationId;
                private String orgName;
                /**
                 * Only checkState is primitive. The other check fields below are Object and stay
                 * null when never set, while checkState reads 0.
                 */
                private int checkState;
                private Object checkUserId;
                private Object checkUserName;
                private Object checkTime;
                private Object checkDesc;
                private Object checkOrgId;
                private Object checkOrgName;
                /**
                 * An untyped remark, null when unset.
                 */
                private Object remark;
                /**
                 * Despite the is prefix, isSupplierJoin and isAddRelation are Object, not boolean:
                 * if (bean.getIsSupplierJoin()) does not compile. Boolean.TRUE.equals(value)
                 * returns false when an Integer 1 was stored, so the test has to match the stored
                 * type.
                 */
                private Object isSupplierJoin;
                private Object isAddRelation;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(Object goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsStockRecordId() {
                    return goodsStockRecordId;
                }

                public void setGoodsStockRecordId(String goodsStockRecordId) {
                    this.goodsStockRecordId = goodsStockRecordId;
                }

                public Object getBaseBatchNum() {
                    return baseBatchNum;
                }

                public void setBaseBatchNum(Object baseBatchNum) {
                    this.baseBatchNum = baseBatchNum;
                }

                public int getSupplierType() {
                    return supplierType;
                }

                public void setSupplierType(int supplierType) {
                    this.supplierType = supplierType;
                }

                public String getSupplierId() {
                    return supplierId;
                }

                public void setSupplierId(String supplierId) {
                    this.supplierId = supplierId;
                }

                public String getSupplierCard() {
                    return supplierCard;
                }

                public void setSupplierCard(String supplierCard) {
                    this.supplierCard = supplierCard;
                }

                public Object getGoodsBatchNum() {
                    return goodsBatchNum;
                }

                public void setGoodsBatchNum(Object goodsBatchNum) {
                    this.goodsBatchNum = goodsBatchNum;
                }

                public String getImageType() {
                    return imageType;
                }

                public void setImageType(String imageType) {
                    this.imageType = imageType;
                }

                public Object getImageTypeName() {
                    return imageTypeName;
                }

                public void setImageTypeName(Object imageTypeName) {
                    this.imageTypeName = imageTypeName;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public int getIsDel() {
                    return isDel;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public Object getImgCode() {
                    return imgCode;
                }

                public void setImgCode(Object imgCode) {
                    this.imgCode = imgCode;
                }

                public int getIsValidity() {
                    return isValidity;
                }

                public void setIsValidity(int isValidity) {
                    this.isValidity = isValidity;
                }

                public Object getValidityTime() {
                    return validityTime;
                }

                public void setValidityTime(Object validityTime) {
                    this.validityTime = validityTime;
                }

                public String getAddTime() {
                    return addTime;
                }

                public void setAddTime(String addTime) {
                    this.addTime = addTime;
                }

                public Object getAddUserId() {
                    return addUserId;
                }

                public void setAddUserId(Object addUserId) {
                    this.addUserId = addUserId;
                }

                public Object getAddUserName() {
                    return addUserName;
                }

                public void setAddUserName(Object addUserName) {
                    this.addUserName = addUserName;
                }

                public String getOrganizationId() {
                    return organizationId;
                }

                public void setOrganizationId(String organizationId) {
                    this.organizationId = organizationId;
                }

                public String getOrgName() {
                    return orgName;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }

                public int getCheckState() {
                    return checkState;
                }

                public void setCheckState(int checkState) {
                    this.checkState = checkState;
                }

                public Object getCheckUserId() {
                    return checkUserId;
                }

                public void setCheckUserId(Object checkUserId) {
                    this.checkUserId = checkUserId;
                }

                public Object getCheckUserName() {
                    return checkUserName;
                }

                public void setCheckUserName(Object checkUserName) {
                    this.checkUserName = checkUserName;
                }

                public Object getCheckTime() {
                    return checkTime;
                }

                public void setCheckTime(Object checkTime) {
                    this.checkTime = checkTime;
                }

                public Object getCheckDesc() {
                    return checkDesc;
                }

                public void setCheckDesc(Object checkDesc) {
                    this.checkDesc = checkDesc;
                }

                public Object getCheckOrgId() {
                    return checkOrgId;
                }

                public void setCheckOrgId(Object checkOrgId) {
                    this.checkOrgId = checkOrgId;
                }

                public Object getCheckOrgName() {
                    return checkOrgName;
                }

                public void setCheckOrgName(Object checkOrgName) {
                    this.checkOrgName = checkOrgName;
                }

                public Object getRemark() {
                    return remark;
                }

                public void setRemark(Object remark) {
                    this.remark = remark;
                }

                public Object getIsSupplierJoin() {
                    return isSupplierJoin;
                }

                public void setIsSupplierJoin(Object isSupplierJoin) {
                    this.isSupplierJoin = isSupplierJoin;
                }

                public Object getIsAddRelation() {
                    return isAddRelation;
                }

                public void setIsAddRelation(Object isAddRelation) {
                    this.isAddRelation = isAddRelation;
                }
            }

            /**
             * A line item under a RowsBean and the largest class here. Several of its names repeat
             * RowsBean fields with other types: buyerName, buyerLink, buyerTel and isProduction
             * are Object here, provinceCode, cityCode and areaCode are String here, and
             * goodsImages is a String here but a GoodsImagesBean on RowsBean. Values moved between
             * the two classes therefore need per-field conversion. It owns a list of
             * GoodsImagesListBean entries.
             */
            public static class GoodsStockDetailsBean {

                /**
                 * A String id. No uniqueness check exists, so duplicates within one
                 * goodsStockDetails list are kept.
                 */
                private String id;
                /**
                 * No code here compares it with the id of the RowsBean that holds this item.
                 */
                private String stockRecordId;
                private int stockType;
                private String stockTime;
                /**
                 * buyerName, buyerLink and buyerTel are Object here, although RowsBean types the
                 * same names as String. Reading them as text needs a type check.
                 */
                private Object buyerName;
                private Object buyerLink;
                private Object buyerTel;
                /**
                 * Object here but int on RowsBean. An unset value reads null here and 0 there.
                 */
                private Object isProduction;
                /**
                 * goodsId and categoryId are Strings, while categoryName is set separately, so the
                 * id and the name need not agree.
                 */
                private String goodsId;
                private String categoryName;
                private String baseBatchNum;
                /**
                 * An int that reads 0 when unset.
                 */
                private int turnCount;
                private Object sellerBatchNum;
                /**
                 * goodsBatchNum is a String and goodsBatchShort is an int. They are set one at a
                 * time with no cross-check.
                 */
                private String goodsBatchNum;
                private int goodsBatchShort;
                private String productBatch;
                private String categoryId;
                private String goodsName;
                /**
                 * A plain String, not a list or an object. It and goodsImagesList are set
                 * independently, so their contents need not agree.
                 */
                private String goodsImages;
                /**
                 * The qualityControl and checkReport groups are all typed Object. Each reads null
                 * when unset, and the time and URL fields need a type check before use.
                 */
                private Object qualityControl;
                private Object qualityControlId;
                private Object qualityControlImgUrl;
                private Object qualityControlValidityTime;
                private Object checkReportImgUrl;
                private Object checkReportValidityTime;
                private Object checkReport;
                private Object checkReportId;
                /**
                 * goodsBrandNum is Object while goodsBrand, goodsTag and goodsLevel are Strings.
                 * No field is derived from another.
                 */
                private Object goodsBrandNum;
                private String goodsBrand;
                private String goodsTag;
                private String goodsLevel;
                /**
                 * Holds whole numbers only. A fractional rate such as 2.5 has no representation in
                 * an int field, and nothing here scales values.
                 */
                private int lossRate;
                /**
                 * basicUnit, goodsUnitName and goodsUnit are three separate Strings. No code
                 * converts between units or checks that they agree.
                 */
                private String basicUnit;
                private String goodsUnitName;
                private String goodsUnit;
                /**
                 * goodsSpecCode and goodsSpecName are Strings while goodsSpec is an int, and all
                 * three are set independently.
                 */
                private String goodsSpecCode;
                private String goodsSpecName;
                private int goodsSpec;
                /**
                 * The weight fields mix types: goodsWeight, sellerWeight, sellerWeightTon,
                 * sellerWeightBasic, buyerWeightTon and lossWeight are Object, while buyerWeight,
                 * buyerWeightBasic, surplusWeight and surplusWeightBasic are int. None is computed
                 * from another; for example, surplusWeight is not reduced when buyerWeight
                 * changes. Arithmetic across them needs a Number check on the Object ones first.
                 */
                private Object goodsWeight;
                private Object sellerWeight;
                private Object sellerWeightTon;
                private Object sellerWeightBasic;
                private int buyerWeight;
                private Object buyerWeightTon;
                private int buyerWeightBasic;
                private Object lossWeight;
                /**
                 * An untyped amount. It reads null when unset and needs an instanceof Number check
                 * before any sum.
                 */
                private Object money;
                private int surplusWeight;
                private int surplusWeightBasic;
                /**
                 * isSellOut and finishTime are both Object. They are set separately, and neither
                 * updates the other.
                 */
                private Object isSellOut;
                private Object finishTime;
                /**
                 * An int flag defaulting to 0.
                 */
                private int isImport;
                /**
                 * An int here but an Object on GoodsImagesListBean, so copying it into a list
                 * entry boxes it, and copying back needs a cast.
                 */
                private int supplierType;
                private String supplierId;
                private String supplierName;
                /**
                 * Object here, while GoodsImagesBean types supplierCard as a String.
                 */
                private Object supplierCard;
                /**
                 * productAddress, the three area codes and buyerAddresss are separate Strings. No
                 * code checks that they describe the same place.
                 */
                private String productAddress;
                private String provinceCode;
                private String cityCode;
                private String areaCode;
                private String buyerAddresss;
                /**
                 * Stored as given, with no check.
                 */
                private String goodsStore;
                /**
                 * Untyped despite the is prefix, so it cannot be used directly as a condition.
                 */
                private Object isPrepackaging;
                /**
                 * productFtime is a String but productStime is an Object, so the two cannot be
                 * handled alike without a type check.
                 */
                private String productFtime;
                private Object productStime;
                /**
                 * validDtime, validMtime and validYtime are three separate int fields set one by
                 * one. Each reads 0 when not set, and no code here combines them.
                 */
                private int validDtime;
                private int validMtime;
                private int validYtime;
                /**
                 * isDel, isGreen, isPollutionFree, isOrganic, isPublish, isDelist, isRecall and
                 * isSubmit are eight independent int flags. Each defaults to 0, and nothing
                 * restricts their values or combinations.
                 */
                private int isDel;
                private int isGreen;
                private int isPollutionFree;
                private int isOrganic;
                private int isPublish;
                private int isDelist;
                private int isRecall;
                private int isSubmit;
                /**
                 * Untyped and null when unset.
                 */
                private Object testState;
                /**
                 * The audit fields here are Strings, while GoodsImagesListBean keeps addTime,
                 * addUserId and addUserName as Object.
                 */
                private String addTime;
                private String addUserId;
                private String addUserName;
                private String organizationId;
                private String orgName;
                /**
                 * checkState is the only primitive among the check fields. It reads 0 when unset,
                 * while the Object ones read null.
                 */
                private int checkState;
                private Object checkUserId;
                private Object checkUserName;
                private Object checkTime;
                private Object checkDesc;
                private Object checkOrgId;
                private Object checkOrgName;
                /**
                 * An untyped remark, null when unset.
                 */
                private Object remark;
                /**
                 * Object here, while both image classes keep imageUrl as a String.
                 */
                private Object imageUrl;
                /**
                 * price and truePrice are Object while priceUnit is a String. No code here relates
                 * the two prices or applies the unit.
                 */
                private Object price;
                private String priceUnit;
                private Object truePrice;
                /**
                 * Null until set. The getter below returns the live list, so edits through it
                 * change this item.
                 */
                private List<GoodsImagesListBean> goodsImagesList;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getStockRecordId() {
                    return stockRecordId;
                }

                public void setStockRecordId(String stockRecordId) {
                    this.stockRecordId = stockRecordId;
                }

                public int getStockType() {
                    return stockType;
                }

                public void setStockType(int stockType) {
                    this.stockType = stockType;
                }

                public String getStockTime() {
                    return stockTime;
                }

                public void setStockTime(String stockTime) {
                    this.stockTime = stockTime;
                }

                public Object getBuyerName() {
                    return buyerName;
                }

                public void setBuyerName(Object buyerName) {
                    this.buyerName = buyerName;
                }

                public Object getBuyerLink() {
                    return buyerLink;
                }

                public void setBuyerLink(Object buyerLink) {
                    this.buyerLink = buyerLink;
                }

                public Object getBuyerTel() {
                    return buyerTel;
                }

                public void setBuyerTel(Object buyerTel) {
                    this.buyerTel = buyerTel;
                }

                public Object getIsProduction() {
                    return isProduction;
                }

                public void setIsProduction(Object isProduction) {
                    this.isProduction = isProduction;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public String getBaseBatchNum() {
                    return baseBatchNum;
                }

                public void setBaseBatchNum(String baseBatchNum) {
                    this.baseBatchNum = baseBatchNum;
                }

                public int getTurnCount() {
                    return turnCount;
                }

                public void setTurnCount(int turnCount) {
                    this.turnCount = turnCount;
                }

                public Object getSellerBatchNum() {
                    return sellerBatchNum;
                }

                public void setSellerBatchNum(Object sellerBatchNum) {
                    this.sellerBatchNum = sellerBatchNum;
                }

                public String getGoodsBatchNum() {
                    return goodsBatchNum;
                }

                public void setGoodsBatchNum(String goodsBatchNum) {
                    this.goodsBatchNum = goodsBatchNum;
                }

                public int getGoodsBatchShort() {
                    return goodsBatchShort;
                }

                public void setGoodsBatchShort(int goodsBatchShort) {
                    this.goodsBatchShort = goodsBatchShort;
                }

                public String getProductBatch() {
                    return productBatch;
                }

                public void setProductBatch(String productBatch) {
                    this.productBatch = productBatch;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsImages() {
                    return goodsImages;
                }

                public void setGoodsImages(String goodsImages) {
                    this.goodsImages = goodsImages;
                }

                public Object getQualityControl() {
                    return qualityControl;
                }

                public void setQualityControl(Object qualityControl) {
                    this.qualityControl = qualityControl;
                }

                public Object getQualityControlId() {
                    return qualityControlId;
                }

                public void setQualityControlId(Object qualityControlId) {
                    this.qualityControlId = qualityControlId;
                }

                public Object getQualityControlImgUrl() {
                    return qualityControlImgUrl;
                }

                public void setQualityControlImgUrl(Object qualityControlImgUrl) {
                    this.qualityControlImgUrl = qualityControlImgUrl;
                }

                public Object getQualityControlValidityTime() {
                    return qualityControlValidityTime;
                }

                public void setQualityControlValidityTime(Object qualityControlValidityTime) {
                    this.qualityControlValidityTime = qualityControlValidityTime;
                }

                public Object getCheckReportImgUrl() {
                    return checkReportImgUrl;
                }

                public void setCheckReportImgUrl(Object checkReportImgUrl) {
                    this.checkReportImgUrl = checkReportImgUrl;
                }

                public Object getCheckReportValidityTime() {
                    return checkReportValidityTime;
                }

                public void setCheckReportValidityTime(Object checkReportValidityTime) {
                    this.checkReportValidityTime = checkReportValidityTime;
                }

                public Object getCheckReport() {
                    return checkReport;
                }

                public void setCheckReport(Object checkReport) {
                    this.checkReport = checkReport;
                }

                public Object getCheckReportId() {
                    return checkReportId;
                }

                public void setCheckReportId(Object checkReportId) {
                    this.checkReportId = checkReportId;
                }

                public Object getGoodsBrandNum() {
                    return goodsBrandNum;
                }

                public void setGoodsBrandNum(Object goodsBrandNum) {
                    this.goodsBrandNum = goodsBrandNum;
                }

                public String getGoodsBrand() {
                    return goodsBrand;
                }

                public void setGoodsBrand(String goodsBrand) {
                    this.goodsBrand = goodsBrand;
                }

                public String getGoodsTag() {
                    return goodsTag;
                }

                public void setGoodsTag(String goodsTag) {
                    this.goodsTag = goodsTag;
                }

                public String getGoodsLevel() {
                    return goodsLevel;
                }

                public void setGoodsLevel(String goodsLevel) {
                    this.goodsLevel = goodsLevel;
                }

                public int getLossRate() {
                    return lossRate;
                }

                public void setLossRate(int lossRate) {
                    this.lossRate = lossRate;
                }

                public String getBasicUnit() {
                    return basicUnit;
                }

                public void setBasicUnit(String basicUnit) {
                    this.basicUnit = basicUnit;
                }

                public String getGoodsUnitName() {
                    return goodsUnitName;
                }

                public void setGoodsUnitName(String goodsUnitName) {
                    this.goodsUnitName = goodsUnitName;
                }

                public String getGoodsUnit() {
                    return goodsUnit;
                }

                public void setGoodsUnit(String goodsUnit) {
                    this.goodsUnit = goodsUnit;
                }

                public String getGoodsSpecCode() {
                    return goodsSpecCode;
                }

                public void setGoodsSpecCode(String goodsSpecCode) {
                    this.goodsSpecCode = goodsSpecCode;
                }

                public String getGoodsSpecName() {
                    return goodsSpecName;
                }

                public void setGoodsSpecName(String goodsSpecName) {
                    this.goodsSpecName = goodsSpecName;
                }

                public int getGoodsSpec() {
                    return goodsSpec;
                }

                public void setGoodsSpec(int goodsSpec) {
                    this.goodsSpec = goodsSpec;
                }

                public Object getGoodsWeight() {
                    return goodsWeight;
                }

                public void setGoodsWeight(Object goodsWeight) {
                    this.goodsWeight = goodsWeight;
                }

                public Object getSellerWeight() {
                    return sellerWeight;
                }

                public void setSellerWeight(Object sellerWeight) {
                    this.sellerWeight = sellerWeight;
                }

                public Object getSellerWeightTon() {
                    return sellerWeightTon;
                }

                public void setSellerWeightTon(Object sellerWeightTon) {
                    this.sellerWeightTon = sellerWeightTon;
                }

                public Object getSellerWeightBasic() {
                    return sellerWeightBasic;
                }

                public void setSellerWeightBasic(Object sellerWeightBasic) {
                    this.sellerWeightBasic = sellerWeightBasic;
                }

                /**
                 * Returns the stored int. An unset weight and a real weight of 0 both come back as
                 * 0.
                 */
                public int getBuyerWeight() {
                    return buyerWeight;
                }

                public void setBuyerWeight(int buyerWeight) {
                    this.buyerWeight = buyerWeight;
                }

                public Object getBuyerWeightTon() {
                    return buyerWeightTon;
                }

                public void setBuyerWeightTon(Object buyerWeightTon) {
                    this.buyerWeightTon = buyerWeightTon;
                }

                public int getBuyerWeightBasic() {
                    return buyerWeightBasic;
                }

                public void setBuyerWeightBasic(int buyerWeightBasic) {
                    this.buyerWeightBasic = buyerWeightBasic;
                }

                public Object getLossWeight() {
                    return lossWeight;
                }

                public void setLossWeight(Object lossWeight) {
                    this.lossWeight = lossWeight;
                }

                public Object getMoney() {
                    return money;
                }

                public void setMoney(Object money) {
                    this.money = money;
                }

                /**
                 * A plain stored value; it does not change when other weight fields are set.
                 */
                public int getSurplusWeight() {
                    return surplusWeight;
                }

                public void setSurplusWeight(int surplusWeight) {
                    this.surplusWeight = surplusWeight;
                }

                public int getSurplusWeightBasic() {
                    return surplusWeightBasic;
                }

                public void setSurplusWeightBasic(int surplusWeightBasic) {
                    this.surplusWeightBasic = surplusWeightBasic;
                }

                public Object getIsSellOut() {
                    return isSellOut;
                }

                public void setIsSellOut(Object isSellOut) {
                    this.isSellOut = isSellOut;
                }

                public Object getFinishTime() {
                    return finishTime;
                }

                public void setFinishTime(Object finishTime) {
                    this.finishTime = finishTime;
                }

                public int getIsImport() {
                    return isImport;
                }

                public void setIsImport(int isImport) {
                    this.isImport = isImport;
                }

                public int getSupplierType() {
                    return supplierType;
                }

                public void setSupplierType(int supplierType) {
                    this.supplierType = supplierType;
                }

                public String getSupplierId() {
                    return supplierId;
                }

                public void setSupplierId(String supplierId) {
                    this.supplierId = supplierId;
                }

                public String getSupplierName() {
                    return supplierName;
                }

                public void setSupplierName(String supplierName) {
                    this.supplierName = supplierName;
                }

                public Object getSupplierCard() {
                    return supplierCard;
                }

                public void setSupplierCard(Object supplierCard) {
                    this.supplierCard = supplierCard;
                }

                public String getProductAddress() {
                    return productAddress;
                }

                public void setProductAddress(String productAddress) {
                    this.productAddress = productAddress;
                }

                public String getProvinceCode() {
                    return provinceCode;
                }

                public void setProvinceCode(String provinceCode) {
                    this.provinceCode = provinceCode;
                }

                public String getCityCode() {
                    return cityCode;
                }

                public void setCityCode(String cityCode) {
                    this.cityCode = cityCode;
                }

                public String getAreaCode() {
                    return areaCode;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }

                public String getBuyerAddresss() {
                    return buyerAddresss;
                }

                public void setBuyerAddresss(String buyerAddresss) {
                    this.buyerAddresss = buyerAddresss;
                }

                public String getGoodsStore() {
                    return goodsStore;
                }

                public void setGoodsStore(String goodsStore) {
                    this.goodsStore = goodsStore;
                }

                public Object getIsPrepackaging() {
                    return isPrepackaging;
                }

                public void setIsPrepackaging(Object isPrepackaging) {
                    this.isPrepackaging = isPrepackaging;
                }

                public String getProductFtime() {
                    return productFtime;
                }

                public void setProductFtime(String productFtime) {
                    this.productFtime = productFtime;
                }

                public Object getProductStime() {
                    return productStime;
                }

                public void setProductStime(Object productStime) {
                    this.productStime = productStime;
                }

                public int getValidDtime() {
                    return validDtime;
                }

                public void setValidDtime(int validDtime) {
                    this.validDtime = validDtime;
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

                public int getIsDel() {
                    return isDel;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public int getIsGreen() {
                    return isGreen;
                }

                public void setIsGreen(int isGreen) {
                    this.isGreen = isGreen;
                }

                public int getIsPollutionFree() {
                    return isPollutionFree;
                }

                public void setIsPollutionFree(int isPollutionFree) {
                    this.isPollutionFree = isPollutionFree;
                }

                public int getIsOrganic() {
                    return isOrganic;
                }

                public void setIsOrganic(int isOrganic) {
                    this.isOrganic = isOrganic;
                }

                public int getIsPublish() {
                    return isPublish;
                }

                public void setIsPublish(int isPublish) {
                    this.isPublish = isPublish;
                }

                public int getIsDelist() {
                    return isDelist;
                }

                public void setIsDelist(int isDelist) {
                    this.isDelist = isDelist;
                }

                public int getIsRecall() {
                    return isRecall;
                }

                public void setIsRecall(int isRecall) {
                    this.isRecall = isRecall;
                }

                public int getIsSubmit() {
                    return isSubmit;
                }

                public void setIsSubmit(int isSubmit) {
                    this.isSubmit = isSubmit;
                }

                public Object getTestState() {
                    return testState;
                }

                public void setTestState(Object testState) {
                    this.testState = testState;
                }

                public String getAddTime() {
                    return addTime;
                }

                public void setAddTime(String addTime) {
                    this.addTime = addTime;
                }

                public String getAddUserId() {
                    return addUserId;
                }

                public void setAddUserId(String addUserId) {
                    this.addUserId = addUserId;
                }

                public String getAddUserName() {
                    return addUserName;
                }

                public void setAddUserName(String addUserName) {
                    this.addUserName = addUserName;
                }

                public String getOrganizationId() {
                    return organizationId;
                }

                public void setOrganizationId(String organizationId) {
                    this.organizationId = organizationId;
                }

                public String getOrgName() {
                    return orgName;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }

                public int getCheckState() {
                    return checkState;
                }

                public void setCheckState(int checkState) {
                    this.checkState = checkState;
                }

                public Object getCheckUserId() {
                    return checkUserId;
                }

                public void setCheckUserId(Object checkUserId) {
                    this.checkUserId = checkUserId;
                }

                public Object getCheckUserName() {
                    return checkUserName;
                }

                public void setCheckUserName(Object checkUserName) {
                    this.checkUserName = checkUserName;
                }

                public Object getCheckTime() {
                    return checkTime;
                }

                public void setCheckTime(Object checkTime) {
                    this.checkTime = checkTime;
                }

                public Object getCheckDesc() {
                    return checkDesc;
                }

                public void setCheckDesc(Object checkDesc) {
                    this.checkDesc = checkDesc;
                }

                public Object getCheckOrgId() {
                    return checkOrgId;
                }

                public void setCheckOrgId(Object checkOrgId) {
                    this.checkOrgId = checkOrgId;
                }

                public Object getCheckOrgName() {
                    return checkOrgName;
                }

                public void setCheckOrgName(Object checkOrgName) {
                    this.checkOrgName = checkOrgName;
                }

                public Object getRemark() {
                    return remark;
                }

                public void setRemark(Object remark) {
                    this.remark = remark;
                }

                public Object getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(Object imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public Object getPrice() {
                    return price;
                }

                public void setPrice(Object price) {
                    this.price = price;
                }

                public String getPriceUnit() {
                    return priceUnit;
                }

                public void setPriceUnit(String priceUnit) {
                    this.priceUnit = priceUnit;
                }

                public Object getTruePrice() {
                    return truePrice;
                }

                public void setTruePrice(Object truePrice) {
                    this.truePrice = truePrice;
                }

                /**
                 * Returns the same list reference that was stored, or null if none was.
                 */
                public List<GoodsImagesListBean> getGoodsImagesList() {
                    return goodsImagesList;
                }

                /**
                 * Keeps the caller's list without copying, so two items given one list share their
                 * image entries.
                 */
                public void setGoodsImagesList(List<GoodsImagesListBean> goodsImagesList) {
                    this.goodsImagesList = goodsImagesList;
                }

                /**
                 * An image entry in a detail item's list. Unlike GoodsImagesBean, it holds most
                 * flags and states as Object, so getIsDel, getIsValidity and getCheckState may
                 * return null. Its goodsId, imgCode, validityTime and imageTypeName are typed
                 * String, where GoodsImagesBean uses Object.
                 */
                public static class GoodsImagesListBean {

                    /**
                     * A String id with no uniqueness check within the list.
                     */
                    private String id;
                    private String goodsId;
                    /**
                     * Object here but String on GoodsImagesBean. Reading it as text needs a type
                     * check.
                     */
                    private Object goodsStockRecordId;
                    private Object baseBatchNum;
                    /**
                     * supplierType, supplierId and supplierCard are all Object here, so even the
                     * type code may hold any value or null.
                     */
                    private Object supplierType;
                    private Object supplierId;
                    private Object supplierCard;
                    /**
                     * A String here, while GoodsImagesBean keeps goodsBatchNum as Object.
                     */
                    private String goodsBatchNum;
                    /**
                     * imageType and imageTypeName are both Strings here, unlike GoodsImagesBean,
                     * where the name is Object.
                     */
                    private String imageType;
                    private String imageTypeName;
                    private String imageUrl;
                    /**
                     * Object rather than int, so an unset value reads null instead of 0. Writing
                     * int x = (Integer) getIsDel() compiles, but it throws NullPointerException on
                     * unboxing when the field is null.
                     */
                    private Object isDel;
                    /**
                     * A String here, while GoodsImagesBean types imgCode as Object.
                     */
                    private String imgCode;
                    /**
                     * isValidity is Object while validityTime below is a String. Each is set on
                     * its own, with no check between them.
                     */
                    private Object isValidity;
                    private String validityTime;
                    /**
                     * addTime is Object here, unlike the String addTime in the other three
                     * classes.
                     */
                    private Object addTime;
                    private Object addUserId;
                    private Object addUserName;
                    /**
                     * organizationId and orgName are Strings set independently.
                     */
                    private String organizationId;
                    private String orgName;
                    /**
                     * Object here and int on GoodsImagesBean, so a test written for one class does
                     * not carry over unchanged.
                     */
                    private Object checkState;
                    private Object checkUserId;
                    private Object checkUserName;
                    private Object checkTime;
                    private Object checkDesc;
                    private Object checkOrgId;
                    private Object checkOrgName;
                    /**
                     * An untyped remark, null when unset.
                     */
                    private Object remark;
                    /**
                     * Object despite the is prefix. Boolean.TRUE.equals(value) is false for an
                     * Integer 1, so the check has to match what was actually stored.
                     */
                    private Object isSupplierJoin;
                    private Object isAddRelation;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getGoodsId() {
                        return goodsId;
                    }

                    public void setGoodsId(String goodsId) {
                        this.goodsId = goodsId;
                    }

                    public Object getGoodsStockRecordId() {
                        return goodsStockRecordId;
                    }

                    public void setGoodsStockRecordId(Object goodsStockRecordId) {
                        this.goodsStockRecordId = goodsStockRecordId;
                    }

                    public Object getBaseBatchNum() {
                        return baseBatchNum;
                    }

                    public void setBaseBatchNum(Object baseBatchNum) {
                        this.baseBatchNum = baseBatchNum;
                    }

                    public Object getSupplierType() {
                        return supplierType;
                    }

                    public void setSupplierType(Object supplierType) {
                        this.supplierType = supplierType;
                    }

                    public Object getSupplierId() {
                        return supplierId;
                    }

                    public void setSupplierId(Object supplierId) {
                        this.supplierId = supplierId;
                    }

                    public Object getSupplierCard() {
                        return supplierCard;
                    }

                    public void setSupplierCard(Object supplierCard) {
                        this.supplierCard = supplierCard;
                    }

                    public String getGoodsBatchNum() {
                        return goodsBatchNum;
                    }

                    public void setGoodsBatchNum(String goodsBatchNum) {
                        this.goodsBatchNum = goodsBatchNum;
                    }

                    public String getImageType() {
                        return imageType;
                    }

                    public void setImageType(String imageType) {
                        this.imageType = imageType;
                    }

                    public String getImageTypeName() {
                        return imageTypeName;
                    }

                    public void setImageTypeName(String imageTypeName) {
                        this.imageTypeName = imageTypeName;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                    }

                    /**
                     * May return null, an Integer or any other object. Test it with instanceof
                     * Number before calling intValue().
                     */
                    public Object getIsDel() {
                        return isDel;
                    }

                    public void setIsDel(Object isDel) {
                        this.isDel = isDel;
                    }

                    public String getImgCode() {
                        return imgCode;
                    }

                    public void setImgCode(String imgCode) {
                        this.imgCode = imgCode;
                    }

                    public Object getIsValidity() {
                        return isValidity;
                    }

                    public void setIsValidity(Object isValidity) {
                        this.isValidity = isValidity;
                    }

                    public String getValidityTime() {
                        return validityTime;
                    }

                    public void setValidityTime(String validityTime) {
                        this.validityTime = validityTime;
                    }

                    public Object getAddTime() {
                        return addTime;
                    }

                    public void setAddTime(Object addTime) {
                        this.addTime = addTime;
                    }

                    public Object getAddUserId() {
                        return addUserId;
                    }

                    public void setAddUserId(Object addUserId) {
                        this.addUserId = addUserId;
                    }

                    public Object getAddUserName() {
                        return addUserName;
                    }

                    public void setAddUserName(Object addUserName) {
                        this.addUserName = addUserName;
                    }

                    public String getOrganizationId() {
                        return organizationId;
                    }

                    public void setOrganizationId(String organizationId) {
                        this.organizationId = organizationId;
                    }

                    public String getOrgName() {
                        return orgName;
                    }

                    public void setOrgName(String orgName) {
                        this.orgName = orgName;
                    }

                    /**
                     * Returns null when unset, unlike GoodsImagesBean.getCheckState, which returns
                     * 0.
                     */
                    public Object getCheckState() {
                        return checkState;
                    }

                    public void setCheckState(Object checkState) {
                        this.checkState = checkState;
                    }

                    public Object getCheckUserId() {
                        return checkUserId;
                    }

                    public void setCheckUserId(Object checkUserId) {
                        this.checkUserId = checkUserId;
                    }

                    public Object getCheckUserName() {
                        return checkUserName;
                    }

                    public void setCheckUserName(Object checkUserName) {
                        this.checkUserName = checkUserName;
                    }

                    public Object getCheckTime() {
                        return checkTime;
                    }

                    public void setCheckTime(Object checkTime) {
                        this.checkTime = checkTime;
                    }

                    public Object getCheckDesc() {
                        return checkDesc;
                    }

                    public void setCheckDesc(Object checkDesc) {
                        this.checkDesc = checkDesc;
                    }

                    public Object getCheckOrgId() {
                        return checkOrgId;
                    }

                    public void setCheckOrgId(Object checkOrgId) {
                        this.checkOrgId = checkOrgId;
                    }

                    public Object getCheckOrgName() {
                        return checkOrgName;
                    }

                    public void setCheckOrgName(Object checkOrgName) {
                        this.checkOrgName = checkOrgName;
                    }

                    public Object getRemark() {
                        return remark;
                    }

                    public void setRemark(Object remark) {
                        this.remark = remark;
                    }

                    public Object getIsSupplierJoin() {
                        return isSupplierJoin;
                    }

                    public void setIsSupplierJoin(Object isSupplierJoin) {
                        this.isSupplierJoin = isSupplierJoin;
                    }

                    public Object getIsAddRelation() {
                        return isAddRelation;
                    }

                    public void setIsAddRelation(Object isAddRelation) {
                        this.isAddRelation = isAddRelation;
                    }
                }
            }
        }
    }
}
