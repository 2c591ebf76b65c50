/*
 * Holds one result as plain mutable objects: an outer holder with msg, date, code and one
 * DataBean, and inside the DataBean many scalar fields plus a list of GoodsStockDetailsDTOBean
 * entries. Every getter returns its field as stored and every setter overwrites it, with no
 * checks, conversions or derived values, so whatever fills an instance decides every value.
 * Callers walk the tree top-down, getData(), then getGoodsStockDetailsDTO(), then each entry's
 * getters. They must test for null at each step, because nothing here creates the nested objects
 * or the list.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. A fresh instance has msg
 * and date null, code 0 and data null until setters run or something else assigns the fields. The
 * class does not override equals, hashCode or toString. Two instances holding identical values
 * therefore compare unequal, and they print in the default class-name-and-hash form.
 */
public class PrintInformationBean {

    /**
     * Starts null. getMsg hands it back unchanged, so text shown from it needs a null check first.
     */
    private String msg;
    private String date;
    /**
     * A primitive int, so an instance never given a code reports 0. A caller cannot tell that
     * apart from an explicit 0.
     */
    private int code;
    /**
     * The only link to the nested payload. It starts null and stays null unless setData is called,
     * so getData().getId() on a fresh instance throws NullPointerException.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    /**
     * Accepts any String, including null or an empty one, and overwrites the previous value
     * without looking at it.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the text exactly as stored. Nothing here parses it as a date, so any date arithmetic
     * needs a parse step outside this class.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCode() {
        return code;
    }

    /**
     * Stores any int, negatives included. No range or known set of values is enforced here.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same DataBean reference that was stored. Changes made through it are visible to
     * every other holder of this PrintInformationBean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright. Passing null is accepted and clears the payload, and the
     * previous DataBean is left untouched.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be built with new PrintInformationBean.DataBean() without an
     * outer instance, and it keeps no hidden reference to one. Like the outer class it has only
     * the implicit no-argument constructor and inherits identity-based equals and hashCode.
     */
    public static class DataBean {

        /**
         * Read only through getId. Nothing in this class compares it or uses it as a key.
         */
        private String id;
        /**
         * An int here, while the entry class keeps a field of the same name typed Object. Code
         * that copies one into the other has to convert, for example by unboxing an Integer entry
         * value or boxing this int.
         */
        private int isProduction;
        /**
         * Shares its name with the entry class's stockType, and both are int. They are still
         * stored separately, and nothing keeps an entry's value equal to its parent's.
         */
        private int stockType;
        private String stockBatchNum;
        /**
         * An int, unlike stockBatchNum, which is a String. The two are held independently and
         * nothing here keeps them consistent.
         */
        private int stockBatchShort;
        private int payType;
        private String payNumber;
        private String trafficNumber;
        private String sellerId;
        /**
         * sellerType is an int while the buyer-side buyerType below is an Object. A seller value
         * and a buyer value need different handling even when they carry the same number.
         */
        private int sellerType;
        private String sellerName;
        private String sellerCard;
        private String sellerLink;
        private String sellerTel;
        private String sellerAddresss;
        /**
         * Fields typed Object accept any value: a String, a Number, a Map or null. Callers must
         * check with instanceof before casting, because a cast such as (String) getBuyerType()
         * throws ClassCastException if a number was stored.
         */
        private Object buyerType;
        private Object buyerId;
        private String buyerName;
        private Object buyerCard;
        private String buyerLink;
        private Object buyerTel;
        private Object provinceCode;
        private Object cityCode;
        private Object areaCode;
        private Object buyerAddresss;
        /**
         * Kept as a String with no parsing. stockTime and addTime are independent, and no ordering
         * between them is checked.
         */
        private String stockTime;
        /**
         * A double, so sums of money values can pick up binary rounding. For example, 0.1 + 0.2
         * gives 0.30000000000000004, so display code has to format the value rather than print it
         * raw. If never set, it reads 0.0.
         */
        private double stockMoney;
        /**
         * isFinish, isCancle and isDel are plain ints with no range check. Any int, negatives
         * included, is stored as given, and an unset flag reads 0.
         */
        private int isFinish;
        private int isCancle;
        private int isDel;
        private String addTime;
        private String addUserId;
        private String addUserName;
        private String organizationId;
        private String orgName;
        /**
         * Object-typed, so it may hold text or any other value. String.valueOf on it yields the
         * word null when it was never set.
         */
        private Object remark;
        private Object goodsImagesId;
        private Object goodsImagesUrl;
        private Object goodsImages;
        /**
         * Separate from goodsStockDetailsDTO below: this one is an untyped Object, the other a
         * typed list. Setting one has no effect on the other.
         */
        private Object goodsStockDetails;
        /**
         * Null until assigned. Nothing here supplies an empty list, so iterating
         * getGoodsStockDetailsDTO() without a null check throws NullPointerException when no list
         * was set.
         */
        private List<GoodsStockDetailsDTOBean> goodsStockDetailsDTO;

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

        /**
         * Returns the seller address text unchanged. The entry class has its own sellerAddresss
         * field, which is not filled from this one.
         */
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

        public String getBuyerLink() {
            return buyerLink;
        }

        public void setBuyerLink(String buyerLink) {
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
         * Returns the stored double exactly. Nothing here sums the entries' money fields into it,
         * so the two can disagree; for example, entries of 10.0 and 5.5 with stockMoney still 0.0.
         */
        public double getStockMoney() {
            return stockMoney;
        }

        /**
         * Accepts any double, including negative values, NaN or infinity, because no validation
         * runs.
         */
        public void setStockMoney(double stockMoney) {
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

        public Object getGoodsImages() {
            return goodsImages;
        }

        public void setGoodsImages(Object goodsImages) {
            this.goodsImages = goodsImages;
        }

        public Object getGoodsStockDetails() {
            return goodsStockDetails;
        }

        public void setGoodsStockDetails(Object goodsStockDetails) {
            this.goodsStockDetails = goodsStockDetails;
        }

        /**
         * Hands back the stored list itself, not a copy. Adding or removing entries through the
         * returned list changes what this DataBean holds.
         */
        public List<GoodsStockDetailsDTOBean> getGoodsStockDetailsDTO() {
            return goodsStockDetailsDTO;
        }

        /**
         * Keeps the caller's list reference as is. Later changes the caller makes to that list
         * show up here, and null is accepted.
         */
        public void setGoodsStockDetailsDTO(List<GoodsStockDetailsDTOBean> goodsStockDetailsDTO) {
            this.goodsStockDetailsDTO = goodsStockDetailsDTO;
        }

        /**
         * Static nested again, so an entry can be created as new
         * PrintInformationBean.DataBean.GoodsStockDetailsDTOBean() with no DataBean around it. An
         * entry does not know which DataBean list it sits in. Several names repeat those of
         * DataBean with different types, so values from the two levels are not interchangeable
         * without conversion.
         */
        public static class GoodsStockDetailsDTOBean {

            private String id;
            /**
             * A String with no enforced link to any DataBean id. Matching an entry to its parent
             * by this value is left to the caller.
             */
            private String stockRecordId;
            private int stockType;
            private String stockTime;
            /**
             * Object here, while DataBean declares buyerName as String. A value read from one
             * level needs a type check or String.valueOf before it can be used as text at the
             * other.
             */
            private Object buyerName;
            private Object buyerLink;
            private Object buyerTel;
            /**
             * Object here versus int in DataBean. An unset value reads null rather than 0, so a
             * null check must come before unboxing: ((Integer) getIsProduction()).intValue() on
             * null throws NullPointerException.
             */
            private Object isProduction;
            private String goodsId;
            private String categoryName;
            private String baseBatchNum;
            private Object turnCount;
            private Object sellerBatchNum;
            private String goodsBatchNum;
            private Object goodsBatchShort;
            private Object productBatch;
            private String categoryId;
            private String goodsName;
            /**
             * A String in this class, while DataBean's goodsImages is an Object and
             * goodsImagesList here is another Object. The three are stored separately and none is
             * derived from another.
             */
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
             * An int, so it carries only whole numbers. A fractional value would have to be
             * truncated or rounded by whatever assigns it.
             */
            private int lossRate;
            private String basicUnit;
            private String goodsUnitName;
            private String goodsUnit;
            private String goodsSpecCode;
            private String goodsSpecName;
            /**
             * goodsSpec is an int while goodsSpecCode and goodsSpecName are Strings. The three are
             * stored independently, and no method keeps them in step.
             */
            private int goodsSpec;
            private Object goodsWeight;
            /**
             * sellerWeight and sellerWeightBasic are ints, yet sellerWeightTon and the buyer
             * weights are Objects. Nothing here converts between them, so any relation between the
             * ton and basic figures must be computed by callers.
             */
            private int sellerWeight;
            private Object sellerWeightTon;
            private int sellerWeightBasic;
            private Object buyerWeight;
            private Object buyerWeightTon;
            private Object buyerWeightBasic;
            /**
             * lossWeight is not computed from sellerWeight and buyerWeight. With seller 100 and
             * buyer 95 it still reads whatever was set, or null if nothing was.
             */
            private Object lossWeight;
            /**
             * money, price and truePrice are doubles stored without rounding. Nothing here derives
             * money from price and a weight, so they can disagree, and an unset one reads 0.0.
             */
            private double money;
            private Object surplusWeight;
            private Object surplusWeightBasic;
            private Object isSellOut;
            private Object finishTime;
            private int isImport;
            private Object supplierType;
            private Object supplierId;
            private Object supplierName;
            private Object supplierCard;
            private String productAddress;
            /**
             * provinceCode, cityCode and areaCode are Strings in this class but Objects in
             * DataBean. Comparing an entry's code with its parent's needs a conversion to String
             * and equals, since == compares references.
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
             * validDtime, validMtime and validYtime are three separate ints with no combined form.
             * Each unset one reads 0, and any arithmetic joining them happens outside this class.
             */
            private int validDtime;
            private int validMtime;
            private int validYtime;
            /**
             * isDel through isSubmit are plain int flags. Any int is accepted, and an unset flag
             * reads 0, the same as an explicit 0.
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
             * An Object, so it may hold a number, a string or null depending on what was assigned.
             * Callers test the type before comparing.
             */
            private Object testState;
            private String addTime;
            private String addUserId;
            private String addUserName;
            private String organizationId;
            private String orgName;
            private Object checkState;
            private Object checkUserId;
            private Object checkUserName;
            private Object checkTime;
            private Object checkDesc;
            private Object checkOrgId;
            private Object checkOrgName;
            private Object remark;
            private Object imageUrl;
            private double price;
            private String priceUnit;
            /**
             * Held apart from price. Nothing here derives truePrice from price, so price 8.0 and
             * truePrice 0.0 can sit side by side.
             */
            private double truePrice;
            private Object goodsImagesList;
            private String stockBatchNum;
            private String sellerAddresss;
            private String goodsStockId;
            private Object goodsBatchShortSort;
            /**
             * An int that reads 0 when unset and is stored without validation.
             */
            private int status;
            /**
             * Typed Object rather than a list, so any nested details must be cast after an
             * instanceof check. Nothing here builds a tree of entries from it.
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
             * Returns the raw Object. Callers wanting text must check for null and for a String
             * before casting.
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

            public Object getIsProduction() {
                return isProduction;
            }

            /**
             * Accepts any object, so a String, an Integer or null can all be stored. Later readers
             * get back exactly that type.
             */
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
             * Returns the String unchanged. Nothing here splits it or resolves it against the
             * separate imageUrl field.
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

            /**
             * An Object, so a weight may come back as a Double, an Integer, a String or null.
             * Numeric use needs a type check first.
             */
            public Object getGoodsWeight() {
                return goodsWeight;
            }

            public void setGoodsWeight(Object goodsWeight) {
                this.goodsWeight = goodsWeight;
            }

            /**
             * An int, so a seller weight of 12.5 cannot be held here. It reads 0 when never set.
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
             * Returns the stored double as is. No rounding to two decimals happens here.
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

            /**
             * Returns the String as stored. It is unrelated to DataBean's Object-typed
             * provinceCode unless a caller copies one into the other.
             */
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
             * A plain int that reads 0 if never set. Callers cannot tell a missing period from an
             * explicit zero.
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
             * Returns the raw double. Multiplying it by a weight, for example 3.5 by 2, is left to
             * callers, and the result is not written back to money.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            /**
             * Returns the stored value with no comparison to price. Either one can be 0.0 while
             * the other is set.
             */
            public double getTruePrice() {
                return truePrice;
            }

            public void setTruePrice(double truePrice) {
                this.truePrice = truePrice;
            }

            public Object getGoodsImagesList() {
                return goodsImagesList;
            }

            public void setGoodsImagesList(Object goodsImagesList) {
                this.goodsImagesList = goodsImagesList;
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

            public Object getGoodsBatchShortSort() {
                return goodsBatchShortSort;
            }

            public void setGoodsBatchShortSort(Object goodsBatchShortSort) {
                this.goodsBatchShortSort = goodsBatchShortSort;
            }

            /**
             * Returns the int as stored. Nothing here maps it to any meaning or restricts its
             * range.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns the stored value unchanged. With no type information the caller decides how
             * to read it, and null comes back when it was never set.
             */
            public Object getGoodsStockDetailsDTOs() {
                return goodsStockDetailsDTOs;
            }

            /**
             * Stores any object, including null, overwriting the previous value without checks.
             */
            public void setGoodsStockDetailsDTOs(Object goodsStockDetailsDTOs) {
                this.goodsStockDetailsDTOs = goodsStockDetailsDTOs;
            }
        }
    }
}
