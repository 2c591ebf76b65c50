/*
 * Holds values for a three-level nested record and computes nothing itself. The outer object
 * carries a message, a date string, an integer code and one DataBean. The DataBean carries an
 * integer total and a list of RowsBean entries, and each RowsBean carries many string, int and
 * untyped Object fields plus a list of GoodsImagesListBean entries. Each getter returns its field
 * as stored and each setter overwrites it, with no checks, copies or conversions. No call order is
 * needed: a getter called before its setter yields null for reference fields and 0 for int fields.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument constructor exists and every field
 * starts at its default. No equals or hashCode is declared either, so two instances holding equal
 * values still compare unequal under equals and hash as distinct objects.
 */
public class WarehousingBean {

    /**
     * The message text is kept exactly as set. Nothing here reads or checks it, so whether it is
     * empty, null or meaningful is decided entirely by whoever calls setMsg.
     */
    private String msg;
    /**
     * Stored as a plain String rather than a date type, so no parsing or format check happens. Any
     * text, including an empty string or null, is accepted and returned unchanged by getDate.
     */
    private String date;
    /**
     * Being a primitive int, this reads 0 both when it was never set and when it was set to 0.
     * Callers cannot tell those two cases apart from getCode alone.
     */
    private int code;
    /**
     * Starts null, so a chained call such as getData().getRows() throws NullPointerException until
     * setData has stored a non-null DataBean. Callers must check each level before descending.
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

    /**
     * Returns the primitive directly, so there is no null case to handle, unlike getMsg and
     * getData.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same DataBean instance that is held, not a copy. Calling setTotal or setRows on
     * the result therefore changes what every later getData call sees.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference passed in. Passing null clears the nested payload, and a DataBean
     * shared between two outer objects is changed for both by any setter called on it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it needs no enclosing WarehousingBean instance and can be created with
     * new WarehousingBean.DataBean(). Like the outer class, it has only the implicit no-argument
     * constructor.
     */
    public static class DataBean {

        /**
         * Kept independently of rows, because nothing ties it to the list size. For example, after
         * setTotal(25) and setRows with a ten-element list, getTotal() returns 25 while
         * getRows().size() returns 10. Neither value is adjusted to match the other.
         */
        private int total;
        /**
         * Null until setRows is called. An empty list and a null list are different states here,
         * and code that loops over getRows() must guard against the null one.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands back the held list itself. Adding or removing elements through the returned list
         * changes the contents this object reports on the next call.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's list reference without copying it. Later changes the caller makes to
         * that list stay visible through getRows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Static nested class holding one row's values. Its only typed child collection is
         * goodsImagesList, while goodsStockDetailsDTOs is held as a bare Object with no element
         * type.
         */
        public static class RowsBean {

            /**
             * Identifier fields in this class, such as id, goodsId, categoryId and supplierId, are
             * plain Strings with no format or uniqueness check. Duplicates across rows are stored
             * as given.
             */
            private String id;
            private String stockRecordId;
            /**
             * An int with no range check: any value, including a negative one, is stored and
             * returned unchanged. An unset row also reports 0.
             */
            private int stockType;
            private String stockTime;
            private String buyerName;
            private String buyerLink;
            private String buyerTel;
            /**
             * Declared as Object, so the getter gives no static type. A caller must test for null
             * and the runtime type with instanceof before casting, or a mismatched cast throws
             * ClassCastException.
             */
            private Object isProduction;
            private String goodsId;
            private String categoryName;
            private String baseBatchNum;
            private int turnCount;
            /**
             * This is Object while goodsBatchNum and baseBatchNum beside it are Strings. Code
             * treating the batch numbers alike must convert this one first; String.valueOf on a
             * null value yields the text "null" rather than null.
             */
            private Object sellerBatchNum;
            private String goodsBatchNum;
            /**
             * goodsBatchShort and goodsBatchShortSort are separate ints. Setting one never changes
             * the other, so any ordering built on the sort value must be kept in step by the
             * caller.
             */
            private int goodsBatchShort;
            private String productBatch;
            private String categoryId;
            private String goodsName;
            private String goodsImages;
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
             * Held as an int, so it carries no fractional part. A fractional rate must be
             * converted before calling setLossRate; for example, passing (int) 2.7 stores 2.
             */
            private int lossRate;
            private String basicUnit;
            private String goodsUnitName;
            private String goodsUnit;
            private String goodsSpecCode;
            private String goodsSpecName;
            /**
             * goodsSpec is an int beside the goodsSpecCode and goodsSpecName strings. Nothing
             * keeps the three consistent, so updating one leaves the others as they were.
             */
            private int goodsSpec;
            /**
             * The weight fields mix types. goodsWeight, sellerWeight, sellerWeightTon,
             * sellerWeightBasic, buyerWeightTon and lossWeight are Object, while buyerWeight,
             * buyerWeightBasic, surplusWeight and surplusWeightBasic are int. Arithmetic across
             * them needs the Object ones converted first.
             */
            private Object goodsWeight;
            private Object sellerWeight;
            private Object sellerWeightTon;
            private Object sellerWeightBasic;
            /**
             * As an int it holds only whole quantities. A value such as 500 is stored exactly, and
             * no relation to buyerWeightBasic or buyerWeightTon is computed or checked.
             */
            private int buyerWeight;
            private Object buyerWeightTon;
            private int buyerWeightBasic;
            private Object lossWeight;
            private Object money;
            /**
             * Not derived from any other weight: surplusWeight keeps whatever was last set. It
             * stays unchanged if buyerWeight is later updated.
             */
            private int surplusWeight;
            private int surplusWeightBasic;
            private Object isSellOut;
            private Object finishTime;
            /**
             * The is-prefixed fields isImport, isDel, isGreen, isPollutionFree, isOrganic,
             * isPublish, isDelist, isRecall and isSubmit are ints rather than booleans, so any
             * integer is accepted. The value 2 or -1 is stored as readily as 0 or 1, and callers
             * choose their own comparison.
             */
            private int isImport;
            private int supplierType;
            private String supplierId;
            private String supplierName;
            private Object supplierCard;
            private String productAddress;
            /**
             * provinceCode, cityCode and areaCode are independent Strings. None is derived from or
             * checked against another or against productAddress.
             */
            private String provinceCode;
            private String cityCode;
            private String areaCode;
            private String buyerAddresss;
            private String goodsStore;
            private Object isPrepackaging;
            private String productFtime;
            private Object productStime;
            /**
             * validDtime, validMtime and validYtime are three separate ints that are never
             * combined or normalised. setValidMtime(13) stores 13 rather than carrying a year into
             * validYtime.
             */
            private int validDtime;
            private int validMtime;
            private int validYtime;
            private int isDel;
            private int isGreen;
            private int isPollutionFree;
            private int isOrganic;
            private int isPublish;
            private int isDelist;
            private int isRecall;
            private int isSubmit;
            private Object testState;
            /**
             * addTime is a String, like stockTime and productFtime. By contrast checkTime,
             * finishTime and productStime are Object, so comparing times across these fields
             * requires the caller to convert both kinds.
             */
            private String addTime;
            private String addUserId;
            private String addUserName;
            private String organizationId;
            private String orgName;
            /**
             * checkState is an int while the other check fields below it are Object. A row can
             * therefore report any checkState with null checker fields; nothing here links them.
             */
            private int checkState;
            private Object checkUserId;
            private Object checkUserName;
            private Object checkTime;
            private Object checkDesc;
            private Object checkOrgId;
            private Object checkOrgName;
            private Object remark;
            private String imageUrl;
            /**
             * price and truePrice are Object while priceUnit is a String. No arithmetic or
             * rounding is applied, and the two prices are never compared or kept in step.
             */
            private Object price;
            private String priceUnit;
            private Object truePrice;
            private String stockBatchNum;
            private String sellerAddresss;
            private String goodsStockId;
            private int goodsBatchShortSort;
            private String payNumber;
            private int status;
            /**
             * Held as a bare Object, so the caller must inspect its runtime type before iterating.
             * goodsImagesList right below it is typed instead.
             */
            private Object goodsStockDetailsDTOs;
            /**
             * Null until set. Each element is a GoodsImagesListBean, but no element's goodsId or
             * goodsBatchNum is checked against this row's values.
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

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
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

            /**
             * Returns the stored Object as is. Null comes back both when the field was never set
             * and when null was set explicitly.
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

            /**
             * The int parameter means a long or double argument needs an explicit cast, and a long
             * above Integer.MAX_VALUE wraps on that cast. For example, (int) 2147483648L becomes
             * -2147483648.
             */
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
             * Returns a primitive, so unlike getSellerWeight it never yields null. An unset value
             * reads as 0.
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

            /**
             * Returns the raw int. Rows are not filtered by it here, so a list from getRows can
             * contain rows with any isDel value.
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

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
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

            public int getGoodsBatchShortSort() {
                return goodsBatchShortSort;
            }

            public void setGoodsBatchShortSort(int goodsBatchShortSort) {
                this.goodsBatchShortSort = goodsBatchShortSort;
            }

            public String getPayNumber() {
                return payNumber;
            }

            public void setPayNumber(String payNumber) {
                this.payNumber = payNumber;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns the untyped value as stored. Casting it to a List is only valid when
             * setGoodsStockDetailsDTOs was last given one.
             */
            public Object getGoodsStockDetailsDTOs() {
                return goodsStockDetailsDTOs;
            }

            public void setGoodsStockDetailsDTOs(Object goodsStockDetailsDTOs) {
                this.goodsStockDetailsDTOs = goodsStockDetailsDTOs;
            }

            /**
             * Returns the held list, not a copy, so edits to the returned list are edits to this
             * row's images.
             */
            public List<GoodsImagesListBean> getGoodsImagesList() {
                return goodsImagesList;
            }

            /**
             * Stores the reference given. The same list passed to two rows is then shared by both,
             * and a change through one row appears in the other.
             */
            public void setGoodsImagesList(List<GoodsImagesListBean> goodsImagesList) {
                this.goodsImagesList = goodsImagesList;
            }


            /**
             * Static nested class for one image entry. Several field names repeat those in
             * RowsBean but with different types: baseBatchNum, supplierType, supplierId and
             * orgName are Object here, while RowsBean declares them as String, int, String and
             * String. Copying between the two needs an explicit conversion for each of these
             * fields.
             */
            public static class GoodsImagesListBean {

                private String id;
                private String goodsId;
                /**
                 * Held as Object, and nothing links it to the stockRecordId String of the
                 * containing row.
                 */
                private Object goodsStockRecordId;
                private Object baseBatchNum;
                private Object supplierType;
                private Object supplierId;
                private Object supplierCard;
                private String goodsBatchNum;
                /**
                 * imageType and imageTypeName are separate Strings. Setting one does not update
                 * the other.
                 */
                private String imageType;
                private String imageTypeName;
                /**
                 * Separate from RowsBean's imageUrl and goodsImages fields. Changing an entry's
                 * URL leaves those row fields untouched.
                 */
                private String imageUrl;
                /**
                 * A plain int. An entry with a nonzero value stays in the containing list, because
                 * no filtering happens in this class.
                 */
                private int isDel;
                private String imgCode;
                /**
                 * isValidity and validityTime are stored independently. An entry may hold
                 * isValidity 0 with a non-empty validityTime, or the reverse, and nothing here
                 * reconciles them.
                 */
                private int isValidity;
                private String validityTime;
                private String addTime;
                private String addUserId;
                private String addUserName;
                private String organizationId;
                /**
                 * Object here, whereas organizationId beside it is a String. Reading it as text
                 * needs a null check and conversion first.
                 */
                private Object orgName;
                /**
                 * Defaults to 0 when never set, the same value as an explicit 0, as with
                 * RowsBean's checkState.
                 */
                private int checkState;
                private Object checkUserId;
                private Object checkUserName;
                private Object checkTime;
                private Object checkDesc;
                private Object checkOrgId;
                private Object checkOrgName;
                private Object remark;
                /**
                 * isSupplierJoin and isAddRelation are Object, unlike the int is-fields of
                 * RowsBean. A caller must check for null and the runtime type before reading them
                 * as numbers or booleans.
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

                /**
                 * Returns Object, so a caller comparing it with a row's stockRecordId must convert
                 * it to a String first.
                 */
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

                public int getIsDel() {
                    return isDel;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public String getImgCode() {
                    return imgCode;
                }

                public void setImgCode(String imgCode) {
                    this.imgCode = imgCode;
                }

                /**
                 * Returns the primitive flag as stored. It is not recomputed from validityTime.
                 */
                public int getIsValidity() {
                    return isValidity;
                }

                public void setIsValidity(int isValidity) {
                    this.isValidity = isValidity;
                }

                /**
                 * Returns the text unparsed, so any date comparison is left to the caller.
                 */
                public String getValidityTime() {
                    return validityTime;
                }

                public void setValidityTime(String validityTime) {
                    this.validityTime = validityTime;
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

                public Object getOrgName() {
                    return orgName;
                }

                public void setOrgName(Object orgName) {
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

                /**
                 * Returns the untyped value as stored, or null when setIsAddRelation has not been
                 * called.
                 */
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
