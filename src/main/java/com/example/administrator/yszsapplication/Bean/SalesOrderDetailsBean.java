/*
 * Holds the details of one sales order as three nested levels of plain fields: an outer envelope
 * with a message, a date string and an integer code; a DataBean with the order's header values;
 * and a list of GoodsStockDetailsBean entries, one per goods line. None of the classes contains
 * logic. Each getter returns its field exactly as stored, and each setter overwrites it with no
 * check, conversion or copy. A line item is reached through getData() and then
 * getGoodsStockDetails(). Either link stays null until its setter runs, so each step needs a null
 * check before the next call.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * The outer level. Its fields start as Java defaults and keep them until the setters run, so a
 * freshly built instance reports code 0 and a null msg, date and data.
 */
public class SalesOrderDetailsBean {

    private String msg;
    /**
     * Kept as text. Nothing here parses or checks its format, so whatever string is set comes back
     * unchanged from getDate.
     */
    private String date;
    /**
     * A primitive int, so an unset code reads as 0 and cannot be told apart from a code that was
     * explicitly set to 0.
     */
    private int code;
    /**
     * The single order payload. It is null until setData is called, and getData does not create
     * one on demand.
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
     * Returns the stored reference itself rather than a copy, so changes made through the returned
     * DataBean change this envelope's data as well.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright. Passing null clears the payload, and the getter then
     * returns null again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The order header. Flags and type codes are plain ints that default to 0, text values are
     * Strings that default to null, and many fields are declared Object so they accept any value.
     * Code that reads an Object field must test its runtime type before casting, or a
     * ClassCastException follows. The class gives no meaning to any particular int value.
     */
    public static class DataBean {

        private String id;
        /**
         * Held as an int at this level but as an Object in GoodsStockDetailsBean. The header value
         * and a line's value are therefore read through different types and cannot be compared or
         * assigned without a conversion.
         */
        private int isProduction;
        private int stockType;
        /**
         * The batch number is text, while stockBatchShort beside it is an int. The two are
         * independent fields, and nothing here keeps them consistent with each other.
         */
        private String stockBatchNum;
        private int stockBatchShort;
        /**
         * payType is an int code, while payNumber and trafficNumber below are free text. None of
         * the three is checked against the others.
         */
        private int payType;
        private String payNumber;
        private String trafficNumber;
        /**
         * Every seller field is typed: sellerType is an int and the rest are Strings. This differs
         * from the buyer group further down, where most fields are untyped Objects.
         */
        private String sellerId;
        private int sellerType;
        private String sellerName;
        private String sellerCard;
        private String sellerLink;
        private String sellerTel;
        /**
         * The accessors use exactly this name, getSellerAddresss and setSellerAddresss. Any code
         * or property mapping that refers to this value must use that same name.
         */
        private String sellerAddresss;
        /**
         * Apart from buyerName, every buyer and region field from here through buyerAddresss is
         * declared Object. Getters such as getBuyerTel hand back whatever was set, which may be a
         * String, a Number or null, so callers need an instanceof check before any cast.
         */
        private Object buyerType;
        private Object buyerId;
        /**
         * The only typed buyer field at this level. In GoodsStockDetailsBean the field with the
         * same name is an Object, so copying between the two levels needs a conversion.
         */
        private String buyerName;
        private Object buyerCard;
        private Object buyerLink;
        private Object buyerTel;
        /**
         * The region codes are Objects here but Strings on each line item. String.valueOf on a
         * null Object yields the four-character text null, not an empty string, so a conversion
         * through valueOf must handle null first.
         */
        private Object provinceCode;
        private Object cityCode;
        private Object areaCode;
        private Object buyerAddresss;
        /**
         * Kept as text with no parsing. Sorting orders by this field compares the strings
         * character by character, not by time.
         */
        private String stockTime;
        /**
         * A binary floating-point amount. Decimal fractions are not exact in a double; for
         * example, 0.1 + 0.2 evaluates to 0.30000000000000004. Comparisons with other double
         * amounts therefore need a tolerance rather than ==, and an unset value reads as 0.0.
         */
        private double stockMoney;
        /**
         * isFinish, isCancle and isDel are ints rather than booleans, so any integer is accepted.
         * An unset flag reads as 0, and this class does not stop more than one of them from being
         * non-zero at once.
         */
        private int isFinish;
        private int isCancle;
        private int isDel;
        /**
         * The creation details below are plain Strings with no format check. addUserId and
         * addUserName are stored independently, and nothing ties one to the other.
         */
        private String addTime;
        private String addUserId;
        private String addUserName;
        /**
         * organizationId and orgName are separate Strings. Setting one leaves the other unchanged.
         */
        private String organizationId;
        private String orgName;
        /**
         * An untyped note. It may hold any object or null, so display code must convert it to text
         * itself.
         */
        private Object remark;
        /**
         * The image fields and goodsStockDetailsDTO are untyped Objects with no link to the typed
         * goodsStockDetails list below. Setting one has no effect on the other.
         */
        private Object goodsImagesId;
        private Object goodsImagesUrl;
        private Object goodsImages;
        private Object goodsStockDetailsDTO;
        /**
         * The order's line items. The list reference is stored as given, so a caller that keeps
         * the list it passed in and later adds or removes entries changes this order's items too.
         * An empty list simply yields no rows, but a null list throws on size() or a for-each
         * loop.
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

        public String getTrafficNumber() {
            return trafficNumber;
        }

        public void setTrafficNumber(String trafficNumber) {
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

        public Object getBuyerType() {
            return buyerType;
        }

        public void setBuyerType(Object buyerType) {
            this.buyerType = buyerType;
        }

        public Object getBuyerId() {
            return buyerId;
        }

        public void setBuyerId(Object buyerId) {
            this.buyerId = buyerId;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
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

        public String getStockTime() {
            return stockTime;
        }

        public void setStockTime(String stockTime) {
            this.stockTime = stockTime;
        }

        /**
         * Returns the stored double unchanged. It reads 0.0 when setStockMoney was never called,
         * which looks the same as an order explicitly set to zero.
         */
        public double getStockMoney() {
            return stockMoney;
        }

        public void setStockMoney(double stockMoney) {
            this.stockMoney = stockMoney;
        }

        public int getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(int isFinish) {
            this.isFinish = isFinish;
        }

        /**
         * Returns the raw int as set. Deciding which values count as cancelled is left to the
         * caller.
         */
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

        /**
         * Returns the untyped remark exactly as stored. A caller expecting text should check for
         * String before casting.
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
         * Returns whatever object was stored, unrelated to getGoodsStockDetails. The two accessors
         * do not read from each other.
         */
        public Object getGoodsStockDetailsDTO() {
            return goodsStockDetailsDTO;
        }

        public void setGoodsStockDetailsDTO(Object goodsStockDetailsDTO) {
            this.goodsStockDetailsDTO = goodsStockDetailsDTO;
        }

        /**
         * Hands back the same list object that was stored, not a copy. Adding to it extends this
         * order's items directly, provided a non-null list was set first.
         */
        public List<GoodsStockDetailsBean> getGoodsStockDetails() {
            return goodsStockDetails;
        }

        /**
         * Replaces the whole list, and no method here adds a single entry. Appending therefore
         * goes through the list returned by the getter. That works only if the stored list is
         * modifiable; an unmodifiable list throws UnsupportedOperationException on add.
         */
        public void setGoodsStockDetails(List<GoodsStockDetailsBean> goodsStockDetails) {
            this.goodsStockDetails = goodsStockDetails;
        }

        /**
         * One goods line of the order. It repeats several header names, such as stockType,
         * stockTime, buyerName, provinceCode, isDel, addTime and orgName, as independent fields of
         * its own. Nothing here copies them from the enclosing DataBean or checks them against it,
         * and the class holds no reference back to its order.
         */
        public static class GoodsStockDetailsBean {

            /**
             * The line's own id. It is separate from stockRecordId below and from the header's id.
             */
            private String id;
            /**
             * A plain String. No link to the owning DataBean's id is enforced, so a line added to
             * an order's list may carry any value here.
             */
            private String stockRecordId;
            private String goodsId;
            /**
             * stockType is an int both here and on the header, but the two are stored separately.
             * A line can hold a different value from its order.
             */
            private int stockType;
            private String stockTime;
            /**
             * The buyer fields on a line are all Objects, including buyerName, which is a String
             * on the header. Assigning this value to DataBean.setBuyerName needs a cast or a
             * conversion.
             */
            private Object buyerName;
            private Object buyerLink;
            private Object buyerTel;
            /**
             * An Object here, whereas the header stores isProduction as an int. The line value may
             * therefore be null, which the header value can never be.
             */
            private Object isProduction;
            /**
             * categoryId and categoryName are stored separately, so renaming a category on one
             * line does not touch the id or any other line.
             */
            private String categoryId;
            private String categoryName;
            /**
             * Of the batch fields, baseBatchNum and goodsBatchNum are Strings, while turnCount,
             * sellerBatchNum, goodsBatchShort and productBatch are untyped Objects that stay null
             * until set.
             */
            private String baseBatchNum;
            private Object turnCount;
            private Object sellerBatchNum;
            private String goodsBatchNum;
            /**
             * An Object here, while the similarly named stockBatchShort on the header is an int.
             */
            private Object goodsBatchShort;
            private Object productBatch;
            private String goodsName;
            /**
             * A String on each line, but the header's goodsImages is an Object. The two are not
             * interchangeable without a conversion.
             */
            private String goodsImages;
            /**
             * The quality-control and check-report fields through checkReportId are all Objects.
             * Their validity times and image URLs get no date or URL handling in this class.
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
             * goodsBrandNum is untyped, while goodsBrand, goodsTag and goodsLevel below are
             * Strings.
             */
            private Object goodsBrandNum;
            private String goodsBrand;
            private String goodsTag;
            private String goodsLevel;
            /**
             * A whole-number rate. A fractional value cannot be stored; for example, (int) 2.5
             * passed to setLossRate stores 2.
             */
            private int lossRate;
            /**
             * basicUnit, goodsUnitName and goodsUnit are three independent Strings. No unit
             * conversion happens here.
             */
            private String basicUnit;
            private String goodsUnitName;
            private String goodsUnit;
            private String goodsSpecCode;
            private String goodsSpecName;
            /**
             * goodsSpec is an int, while goodsSpecCode and goodsSpecName above are Strings.
             * Nothing keeps the three in step.
             */
            private int goodsSpec;
            /**
             * sellerWeight and sellerWeightBasic are ints that default to 0, while goodsWeight,
             * every buyer weight and lossWeight are Objects that stay null until set. No method
             * here converts between the plain, Ton and Basic variants or derives lossWeight from
             * the others.
             */
            private Object goodsWeight;
            private int sellerWeight;
            private Object sellerWeightTon;
            private int sellerWeightBasic;
            private Object buyerWeight;
            private Object buyerWeightTon;
            private Object buyerWeightBasic;
            private Object lossWeight;
            /**
             * The line amount as a double, defaulting to 0.0. The class does not add line amounts
             * up or check them against the header's stockMoney.
             */
            private double money;
            /**
             * The surplus weights, isSellOut and finishTime are untyped. An unset value is null
             * rather than zero or false.
             */
            private Object surplusWeight;
            private Object surplusWeightBasic;
            private Object isSellOut;
            private Object finishTime;
            /**
             * A plain int flag. An unset value reads as 0.
             */
            private int isImport;
            /**
             * All four supplier fields are untyped Objects and default to null. None of them is
             * derived from the seller fields on the header.
             */
            private Object supplierType;
            private Object supplierId;
            private Object supplierName;
            private Object supplierCard;
            private String productAddress;
            /**
             * The region codes are Strings on a line but Objects on the header, so copying them
             * upward is direct while copying them downward needs a cast.
             */
            private String provinceCode;
            private String cityCode;
            private String areaCode;
            /**
             * Untyped here, just like the header's buyerAddresss. It is still stored separately
             * from the header's value.
             */
            private Object buyerAddresss;
            private String goodsStore;
            /**
             * isPrepackaging, productFtime and productStime are Objects, so any timestamp they
             * hold arrives in whatever form it was set.
             */
            private Object isPrepackaging;
            private Object productFtime;
            private Object productStime;
            /**
             * validDtime, validMtime and validYtime are three separate ints, each defaulting to 0.
             * This class does not combine or normalise them.
             */
            private int validDtime;
            private int validMtime;
            private int validYtime;
            /**
             * The flags from isDel through isSubmit are ints, not booleans, so any integer is kept
             * as given. None is derived from another.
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
             * Untyped, unlike the int flags above. It can be null.
             */
            private Object testState;
            /**
             * The creation and organisation fields mirror the header names but belong to this line
             * alone. Changing the header's orgName leaves this one as it was.
             */
            private String addTime;
            private String addUserId;
            private String addUserName;
            private String organizationId;
            private String orgName;
            /**
             * Every check field through checkOrgName is an Object. checkTime therefore gets no
             * date parsing here.
             */
            private Object checkState;
            private Object checkUserId;
            private Object checkUserName;
            private Object checkTime;
            private Object checkDesc;
            private Object checkOrgId;
            private Object checkOrgName;
            /**
             * remark, imageUrl, price, priceUnit, truePrice and goodsImagesList are all Objects.
             * Unlike the double money field, arithmetic on price or truePrice needs a runtime type
             * check and a conversion first.
             */
            private Object remark;
            private Object imageUrl;
            private Object price;
            private Object priceUnit;
            private Object truePrice;
            private Object goodsImagesList;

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
             * Returns this line's own value, which may differ from the enclosing order's
             * getStockType.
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

            /**
             * Returns an Object, so the result cannot be assigned to a String without a cast or
             * conversion, unlike the header's getBuyerName.
             */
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
             * May return null, whereas the header's getIsProduction returns a primitive int.
             */
            public Object getIsProduction() {
                return isProduction;
            }

            public void setIsProduction(Object isProduction) {
                this.isProduction = isProduction;
            }

            /**
             * The accessors are declared in a different order from the fields, which has no effect
             * on how each one reads or writes its own field.
             */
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
             * Returns the stored int, which is 0 when unset.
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
             * Returns 0 when sellerWeight was never set, with no way to tell that apart from a
             * real zero weight.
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
             * May return null, unlike getSellerWeight, because the buyer weight is an Object.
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
             * Returns the stored double, which is 0.0 when unset.
             */
            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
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
             * Returns the raw int with no carry into the other valid fields; for example, a value
             * of 45 stays 45.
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
             * Reads this line's own flag, which is independent of the header's getIsDel.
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

            public Object getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(Object imageUrl) {
                this.imageUrl = imageUrl;
            }

            /**
             * Returns whatever was set, possibly a Number, a String or null. Check it with
             * instanceof before doing arithmetic.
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

            /**
             * Returns the stored Object unchanged. It is unrelated to the String returned by
             * getGoodsImages.
             */
            public Object getGoodsImagesList() {
                return goodsImagesList;
            }

            public void setGoodsImagesList(Object goodsImagesList) {
                this.goodsImagesList = goodsImagesList;
            }
        }
    }
}
