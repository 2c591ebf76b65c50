/*
 * Holds one sales record response as a tree of plain data objects: the top level carries msg,
 * date, code and a DataBean, the DataBean carries a total and a list of RowsBean entries, and each
 * RowsBean can carry a list of GoodsStockDetailsDTOBean entries. Every method only reads or writes
 * one field, with no validation, conversion or null check, and no class declares a constructor, so
 * each gets the implicit no-argument one and every field starts at null or 0. Nothing here keeps
 * related fields in step, so whoever fills the tree decides whether they agree.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * None of these classes overrides equals, hashCode or toString, so two instances holding the same
 * values are still unequal, both stay in a HashSet, and printing one shows only the class name and
 * identity hash.
 */
public class SalesManagementBean {

    /**
     * The text is stored as given; it may be null or empty, and nothing in this class reads it.
     */
    private String msg;
    private String date;
    /**
     * Being a primitive int, code is 0 both when never set and when set to 0, so a caller cannot
     * tell those cases apart from this field alone.
     */
    private int code;
    /**
     * Stays null until setData is called, so a chain such as getData().getRows() throws
     * NullPointerException on a bean whose data was never set.
     */
    private DataBean data;

    /**
     * Returns the stored reference, which is null on a fresh instance.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The date is kept as a String, not parsed, so any format or ordering must be handled by the
     * reader of this value.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * A fresh instance returns 0 here.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference itself, so later changes made through the passed DataBean are visible
     * through getData as well.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own with new SalesManagementBean.DataBean()
     * and needs no outer instance.
     */
    public static class DataBean {

        /**
         * Set independently of rows: nothing here computes it from rows.size(), so a DataBean with
         * total 25 and a rows list of 10 entries is a valid state, and a reader must not assume
         * the two match.
         */
        private int total;
        /**
         * Null until setRows is called; an empty list and a null list are different states, and
         * only the empty one can be looped over without a null check.
         */
        private List<RowsBean> rows;

        /**
         * Returns 0 on a fresh instance, the same as an explicitly stored 0.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands out the same List object the field holds, so adding to or removing from the
         * returned list changes this DataBean's contents.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's list rather than a copy; if that list is unmodifiable, later add
         * calls through getRows will throw UnsupportedOperationException.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Static nested class for one row; its many fields fall into String, int, Object and one
         * List, and the declared type decides how a reader has to treat each value.
         */
        public static class RowsBean {

            private String id;
            /**
             * An int here, whereas the field of the same name in GoodsStockDetailsDTOBean is an
             * Object, so a value read from one cannot be assigned to the other without a cast or
             * conversion.
             */
            private int isProduction;
            /**
             * Primitive, so 0 when unset; the same name is also an int in the detail class, but
             * nothing copies one into the other.
             */
            private int stockType;
            private String stockBatchNum;
            /**
             * Typed Object, so it accepts any value; a reader wanting text should use
             * String.valueOf, which turns a null into the four-letter string null rather than
             * throwing.
             */
            private Object stockBatchShort;
            private String payType;
            private String payNumber;
            /**
             * Also Object; calling a String method on it needs an instanceof check first, because
             * a direct cast throws ClassCastException when a non-String value was stored.
             */
            private Object trafficNumber;
            private String sellerId;
            /**
             * Primitive int alongside the String seller fields, so it defaults to 0 while those
             * default to null.
             */
            private int sellerType;
            private String sellerName;
            /**
             * Declared Object while the neighbouring seller fields are String, so it cannot be
             * passed straight to code expecting a String.
             */
            private Object sellerCard;
            private String sellerLink;
            private String sellerTel;
            private String sellerAddresss;
            private int buyerType;
            /**
             * From here to buyerAddresss every buyer and region field is Object, so each one needs
             * a type check before use as text or number.
             */
            private Object buyerId;
            private Object buyerName;
            private Object buyerCard;
            private Object buyerLink;
            private Object buyerTel;
            /**
             * Object here but String in the detail class; copying the detail value into this field
             * compiles, while copying this one back needs a cast.
             */
            private Object provinceCode;
            private Object cityCode;
            private Object areaCode;
            private Object buyerAddresss;
            /**
             * Kept as text with no parsing, so comparing two rows by time is a String comparison
             * unless the reader parses it.
             */
            private String stockTime;
            /**
             * Stored as a String, so arithmetic needs parsing first; for example new
             * BigDecimal("12.50") gives 12.50, while a null or non-numeric value makes that
             * constructor throw.
             */
            private String stockMoney;
            /**
             * These three flags are primitive ints, so each reads 0 when never set, and this class
             * does not limit them to any range.
             */
            private int isFinish;
            private int isCancle;
            private int isDel;
            /**
             * The add fields are plain Strings; the same names also exist in the detail class and
             * are set separately.
             */
            private String addTime;
            private String addUserId;
            private String addUserName;
            private String organizationId;
            private String orgName;
            /**
             * Object, so it may hold a String, a number or null, and readers must check before
             * casting.
             */
            private Object remark;
            private Object goodsImagesId;
            private Object goodsImagesUrl;
            private Object goodsImages;
            /**
             * Separate from goodsStockDetailsDTO below: setting one leaves the other untouched, so
             * the two can disagree or one can be null while the other is filled.
             */
            private Object goodsStockDetails;
            /**
             * Typed list of detail entries; null until set, and the element class is the nested
             * GoodsStockDetailsDTOBean.
             */
            private List<GoodsStockDetailsDTOBean> goodsStockDetailsDTO;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns 0 when unset, so unset and an explicit 0 look the same.
             */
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

            /**
             * The returned Object may be any type; for instance a stored Integer 7 is returned as
             * an Integer, and casting it to String throws ClassCastException.
             */
            public Object getStockBatchShort() {
                return stockBatchShort;
            }

            public void setStockBatchShort(Object stockBatchShort) {
                this.stockBatchShort = stockBatchShort;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPayNumber() {
                return payNumber;
            }

            public void setPayNumber(String payNumber) {
                this.payNumber = payNumber;
            }

            /**
             * Returns whatever object was stored, with no conversion.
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

            public Object getSellerCard() {
                return sellerCard;
            }

            public void setSellerCard(Object sellerCard) {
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

            /**
             * Primitive, so a fresh row reports 0 here even though every buyer detail field next
             * to it reports null.
             */
            public int getBuyerType() {
                return buyerType;
            }

            public void setBuyerType(int buyerType) {
                this.buyerType = buyerType;
            }

            /**
             * Returns Object, so comparing two rows by this value should use Objects.equals, which
             * also handles either side being null.
             */
            public Object getBuyerId() {
                return buyerId;
            }

            public void setBuyerId(Object buyerId) {
                this.buyerId = buyerId;
            }

            public Object getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(Object buyerName) {
                this.buyerName = buyerName;
            }

            public Object getBuyerCard() {
                return buyerCard;
            }

            public void setBuyerCard(Object buyerCard) {
                this.buyerCard = buyerCard;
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

            public Object getBuyerAddresss() {
                return buyerAddresss;
            }

            public void setBuyerAddresss(Object buyerAddresss) {
                this.buyerAddresss = buyerAddresss;
            }

            /**
             * Returns the stored text unchanged; no time zone or format is applied.
             */
            public String getStockTime() {
                return stockTime;
            }

            public void setStockTime(String stockTime) {
                this.stockTime = stockTime;
            }

            /**
             * Returns the raw String; callers summing rows must parse each value, and one null
             * entry will break a sum built with new BigDecimal.
             */
            public String getStockMoney() {
                return stockMoney;
            }

            /**
             * Accepts any String, including one that is not a number, since no check runs here.
             */
            public void setStockMoney(String stockMoney) {
                this.stockMoney = stockMoney;
            }

            public int getIsFinish() {
                return isFinish;
            }

            public void setIsFinish(int isFinish) {
                this.isFinish = isFinish;
            }

            /**
             * Returns the stored int with no mapping to a boolean; any int value can come back.
             */
            public int getIsCancle() {
                return isCancle;
            }

            public void setIsCancle(int isCancle) {
                this.isCancle = isCancle;
            }

            /**
             * Same rule as the other flags: 0 on a fresh row.
             */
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

            /**
             * Returns an Object that may be null; String.valueOf on it yields the text null in
             * that case.
             */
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

            public Object getGoodsImages() {
                return goodsImages;
            }

            public void setGoodsImages(Object goodsImages) {
                this.goodsImages = goodsImages;
            }

            /**
             * Returns the raw Object field, not the typed list held in goodsStockDetailsDTO.
             */
            public Object getGoodsStockDetails() {
                return goodsStockDetails;
            }

            public void setGoodsStockDetails(Object goodsStockDetails) {
                this.goodsStockDetails = goodsStockDetails;
            }

            /**
             * Returns the live list or null, so a loop like for (GoodsStockDetailsDTOBean d :
             * row.getGoodsStockDetailsDTO()) throws NullPointerException on a row where the list
             * was never set.
             */
            public List<GoodsStockDetailsDTOBean> getGoodsStockDetailsDTO() {
                return goodsStockDetailsDTO;
            }

            /**
             * Stores the given list reference, so the row and the caller share one list
             * afterwards.
             */
            public void setGoodsStockDetailsDTO(List<GoodsStockDetailsDTOBean> goodsStockDetailsDTO) {
                this.goodsStockDetailsDTO = goodsStockDetailsDTO;
            }

            /**
             * Static nested class for one detail entry inside a row; it repeats several row field
             * names, sometimes with a different declared type, and nothing here copies values
             * between a row and its details.
             */
            public static class GoodsStockDetailsDTOBean {

                private String id;
                /**
                 * A String with no link enforced to the enclosing RowsBean's id, so a detail
                 * placed in a row's list can carry any value here.
                 */
                private String stockRecordId;
                private int stockType;
                private String stockTime;
                /**
                 * These buyer fields are Object, matching the row class, so the same type checks
                 * apply before use.
                 */
                private Object buyerName;
                private Object buyerLink;
                private Object buyerTel;
                /**
                 * Object in this class but int in RowsBean; reading it as a number needs an
                 * instanceof Number check, then for example ((Number) v).intValue().
                 */
                private Object isProduction;
                private String goodsId;
                private String categoryName;
                /**
                 * Object-typed batch fields beside the String goodsBatchNum, so only goodsBatchNum
                 * can be used as text without a check.
                 */
                private Object baseBatchNum;
                private Object turnCount;
                private Object sellerBatchNum;
                private String goodsBatchNum;
                private Object goodsBatchShort;
                private Object productBatch;
                private String categoryId;
                private String goodsName;
                /**
                 * A String here while the row's goodsImages is Object, so the two getters have
                 * different return types despite the same name.
                 */
                private String goodsImages;
                /**
                 * From here to checkReportId every field is Object; each may be null and needs a
                 * type check before use.
                 */
                private Object qualityControl;
                private Object qualityControlId;
                private Object qualityControlImgUrl;
                private Object qualityControlValidityTime;
                private Object checkReportImgUrl;
                private Object checkReportValidityTime;
                private Object checkReport;
                private Object checkReportId;
                private Object goodsBrandNum;
                private String goodsBrand;
                private String goodsTag;
                private String goodsLevel;
                /**
                 * An int, so only whole numbers can be stored; a value such as 2.5 cannot be held,
                 * and an unset field reads 0.
                 */
                private int lossRate;
                private String basicUnit;
                private String goodsUnitName;
                private String goodsUnit;
                private String goodsSpecCode;
                private String goodsSpecName;
                /**
                 * The int goodsSpec sits beside the String goodsSpecCode and goodsSpecName;
                 * nothing here derives one from the others.
                 */
                private int goodsSpec;
                private Object goodsWeight;
                /**
                 * sellerWeight and sellerWeightBasic are ints defaulting to 0, while
                 * sellerWeightTon between them is Object and defaults to null, so the three are
                 * not converted into one another here.
                 */
                private int sellerWeight;
                private Object sellerWeightTon;
                private int sellerWeightBasic;
                /**
                 * All three buyer weights are Object, unlike the seller weights, so they start
                 * null instead of 0.
                 */
                private Object buyerWeight;
                private Object buyerWeightTon;
                private Object buyerWeightBasic;
                /**
                 * Object; nothing computes it from the seller and buyer weights.
                 */
                private Object lossWeight;
                /**
                 * Money as a String, the same handling as stockMoney in the row: parse before
                 * arithmetic, and expect a failure on null or non-numeric text.
                 */
                private String money;
                private Object surplusWeight;
                private Object surplusWeightBasic;
                private Object isSellOut;
                private Object finishTime;
                /**
                 * Primitive int flag, 0 when unset.
                 */
                private int isImport;
                /**
                 * The supplier fields are all Object, so each may be null and needs checking
                 * before a cast.
                 */
                private Object supplierType;
                private Object supplierId;
                private Object supplierName;
                private Object supplierCard;
                private String productAddress;
                /**
                 * The region codes are String here, unlike the Object fields of the same names in
                 * RowsBean.
                 */
                private String provinceCode;
                private String cityCode;
                private String areaCode;
                private Object buyerAddresss;
                private String goodsStore;
                private Object isPrepackaging;
                private Object productFtime;
                private Object productStime;
                /**
                 * Three separate ints, each 0 when unset; nothing in this class combines them into
                 * one value.
                 */
                private int validDtime;
                private int validMtime;
                private int validYtime;
                /**
                 * These flags from isDel to isSubmit are all primitive ints, so each defaults to 0
                 * and none is limited to 0 or 1 here.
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
                 * Object, unlike the int flags around it, so it starts as null.
                 */
                private Object testState;
                private String addTime;
                private String addUserId;
                private String addUserName;
                private String organizationId;
                private String orgName;
                /**
                 * The check fields up to checkOrgName are all Object and start as null.
                 */
                private Object checkState;
                private Object checkUserId;
                private Object checkUserName;
                private Object checkTime;
                private Object checkDesc;
                private Object checkOrgId;
                private Object checkOrgName;
                private Object remark;
                /**
                 * A String, separate from the goodsImages String and the goodsImagesList Object;
                 * setting one does not update the others.
                 */
                private String imageUrl;
                /**
                 * price, priceUnit and truePrice are all Object; reading them as numbers needs an
                 * instanceof Number check and a conversion.
                 */
                private Object price;
                private Object priceUnit;
                private Object truePrice;
                private Object goodsImagesList;
                /**
                 * Present in both this class and RowsBean; the two values are stored
                 * independently.
                 */
                private String stockBatchNum;
                private String sellerAddresss;
                private String goodsStockId;
                private Object goodsBatchShortSort;
                /**
                 * Object rather than a typed list, so iterating it needs an instanceof List check
                 * and per-element casts.
                 */
                private Object goodsStockDetailsDTOs;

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

                /**
                 * Returns 0 when unset, the same as RowsBean's getStockType.
                 */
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

                /**
                 * Returns Object here, while RowsBean.getIsProduction returns int; code that
                 * handles both must convert.
                 */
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

                public Object getBaseBatchNum() {
                    return baseBatchNum;
                }

                public void setBaseBatchNum(Object baseBatchNum) {
                    this.baseBatchNum = baseBatchNum;
                }

                public Object getTurnCount() {
                    return turnCount;
                }

                public void setTurnCount(Object turnCount) {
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

                public Object getGoodsBatchShort() {
                    return goodsBatchShort;
                }

                public void setGoodsBatchShort(Object goodsBatchShort) {
                    this.goodsBatchShort = goodsBatchShort;
                }

                public Object getProductBatch() {
                    return productBatch;
                }

                public void setProductBatch(Object productBatch) {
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

                /**
                 * Returns a String, while the row's getGoodsImages returns Object.
                 */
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

                /**
                 * Always returns a whole number because the field is an int.
                 */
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

                /**
                 * Returns 0 for an unset detail, whereas getSellerWeightTon returns null in that
                 * case.
                 */
                public int getSellerWeight() {
                    return sellerWeight;
                }

                public void setSellerWeight(int sellerWeight) {
                    this.sellerWeight = sellerWeight;
                }

                public Object getSellerWeightTon() {
                    return sellerWeightTon;
                }

                public void setSellerWeightTon(Object sellerWeightTon) {
                    this.sellerWeightTon = sellerWeightTon;
                }

                public int getSellerWeightBasic() {
                    return sellerWeightBasic;
                }

                public void setSellerWeightBasic(int sellerWeightBasic) {
                    this.sellerWeightBasic = sellerWeightBasic;
                }

                /**
                 * Returns Object, possibly null, so a reader wanting a number must check before
                 * converting.
                 */
                public Object getBuyerWeight() {
                    return buyerWeight;
                }

                public void setBuyerWeight(Object buyerWeight) {
                    this.buyerWeight = buyerWeight;
                }

                public Object getBuyerWeightTon() {
                    return buyerWeightTon;
                }

                public void setBuyerWeightTon(Object buyerWeightTon) {
                    this.buyerWeightTon = buyerWeightTon;
                }

                public Object getBuyerWeightBasic() {
                    return buyerWeightBasic;
                }

                public void setBuyerWeightBasic(Object buyerWeightBasic) {
                    this.buyerWeightBasic = buyerWeightBasic;
                }

                public Object getLossWeight() {
                    return lossWeight;
                }

                public void setLossWeight(Object lossWeight) {
                    this.lossWeight = lossWeight;
                }

                /**
                 * Returns the raw String; callers must parse it before doing arithmetic.
                 */
                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public Object getSurplusWeight() {
                    return surplusWeight;
                }

                public void setSurplusWeight(Object surplusWeight) {
                    this.surplusWeight = surplusWeight;
                }

                public Object getSurplusWeightBasic() {
                    return surplusWeightBasic;
                }

                public void setSurplusWeightBasic(Object surplusWeightBasic) {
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

                public Object getSupplierName() {
                    return supplierName;
                }

                public void setSupplierName(Object supplierName) {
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

                public Object getBuyerAddresss() {
                    return buyerAddresss;
                }

                public void setBuyerAddresss(Object buyerAddresss) {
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

                public Object getProductFtime() {
                    return productFtime;
                }

                public void setProductFtime(Object productFtime) {
                    this.productFtime = productFtime;
                }

                public Object getProductStime() {
                    return productStime;
                }

                public void setProductStime(Object productStime) {
                    this.productStime = productStime;
                }

                /**
                 * Returns 0 when unset, the same default as getValidMtime and getValidYtime.
                 */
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

                /**
                 * Independent of the row's isDel; setting one does not change the other.
                 */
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

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                /**
                 * The returned Object may be null or of any type, so check it before casting.
                 */
                public Object getPrice() {
                    return price;
                }

                public void setPrice(Object price) {
                    this.price = price;
                }

                public Object getPriceUnit() {
                    return priceUnit;
                }

                public void setPriceUnit(Object priceUnit) {
                    this.priceUnit = priceUnit;
                }

                public Object getTruePrice() {
                    return truePrice;
                }

                public void setTruePrice(Object truePrice) {
                    this.truePrice = truePrice;
                }

                public Object getGoodsImagesList() {
                    return goodsImagesList;
                }

                public void setGoodsImagesList(Object goodsImagesList) {
                    this.goodsImagesList = goodsImagesList;
                }

                /**
                 * Independent of the enclosing row's stockBatchNum, which is set separately.
                 */
                public String getStockBatchNum() {
                    return stockBatchNum;
                }

                public void setStockBatchNum(String stockBatchNum) {
                    this.stockBatchNum = stockBatchNum;
                }

                public String getSellerAddresss() {
                    return sellerAddresss;
                }

                public void setSellerAddresss(String sellerAddresss) {
                    this.sellerAddresss = sellerAddresss;
                }

                public String getGoodsStockId() {
                    return goodsStockId;
                }

                public void setGoodsStockId(String goodsStockId) {
                    this.goodsStockId = goodsStockId;
                }

                public Object getGoodsBatchShortSort() {
                    return goodsBatchShortSort;
                }

                public void setGoodsBatchShortSort(Object goodsBatchShortSort) {
                    this.goodsBatchShortSort = goodsBatchShortSort;
                }

                /**
                 * Returns the raw Object stored, not a typed list and not the row's
                 * goodsStockDetailsDTO.
                 */
                public Object getGoodsStockDetailsDTOs() {
                    return goodsStockDetailsDTOs;
                }

                public void setGoodsStockDetailsDTOs(Object goodsStockDetailsDTOs) {
                    this.goodsStockDetailsDTOs = goodsStockDetailsDTOs;
                }
            }
        }
    }
}
