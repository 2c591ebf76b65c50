/*
 * Part of the backend stand-in (see Backend): the endpoints of warehousing: stock in, stock records and bills, inventory.
 *
 * Tables: "stockRecords" holds the stock-in records (a supplier's delivery with its bill pictures,
 * or the shop's own produce), "stockDetails" the goods lines (stockType 1: a batch put into stock,
 * stockType 2: a line sold or cleared out of a batch, see Sales), "stock" the inventory of each
 * commodity of a shop, worked out again from its batches after every change. A batch counts its
 * remainder in the basic unit (surplusWeightBasic) and in the goods unit (surplusWeight = basic / spec);
 * a commodity's row sums them (surplusStockBasic, surplusStock).
 * A batch is submitted by the shop and then checked by the market regulator: audit() stands in for
 * that outside party.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Stock {

    private Stock() {
    }

    static void register(final Backend backend) {
        // Stock in from a supplier, step 1: the record with the supplier and the bill pictures.
        backend.signedIn("appGoods/goodsStockRecord/save", call -> {
            if (call.param("sellerId").isEmpty()) {
                return Backend.fail(1, "请先选择供应商");
            }
            if (Sales.split(call.param("imageUrl")).isEmpty()) {
                return Backend.fail(1, "请上传进货票据");
            }
            Map<String, Object> supplier = backend.find("suppliers", call.param("sellerId"));
            Map<String, Object> record = newRecord(backend, call, call.param("shopId"), 0);
            record.put("payType", num(call.param("payType")));
            record.put("sellerId", call.param("sellerId"));
            record.put("sellerType", supplier == null ? 1 : num(supplier.get("type")));
            record.put("sellerName", call.param("sellerName"));
            record.put("sellerLink", call.param("sellerLink"));
            record.put("sellerTel", call.param("sellerTel"));
            record.put("buyerName", call.param("sellerName"));
            record.put("buyerAddresss", supplier == null ? "" : text(supplier.get("address")));
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("id", backend.newId());
            bill.put("goodsStockRecordId", record.get("id"));
            bill.put("supplierType", record.get("sellerType"));
            bill.put("supplierId", call.param("sellerId"));
            bill.put("imageType", "bill");
            bill.put("imageTypeName", "进货票据");
            bill.put("imageUrl", call.param("imageUrl"));
            bill.put("isDel", 0);
            bill.put("isValidity", 0);
            bill.put("checkState", 10);
            bill.put("addTime", now());
            bill.put("organizationId", record.get("organizationId"));
            bill.put("orgName", record.get("orgName"));
            record.put("goodsImages", bill);
            backend.table("stockRecords").add(record);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goodsStockRecord", record);
            return Backend.ok(data);
        });
        // Stock in from a supplier, step 2: one commodity of that record.
        backend.signedIn("appGoods/goodsStockDetails/saveGoods", call -> {
            Map<String, Object> record = backend.find("stockRecords", call.param("stockRecordId"));
            if (record == null) {
                return Backend.fail(1, "入库单不存在");
            }
            Map<String, Object> refused = checkGoods(call);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> detail = newDetail(backend, call, record);
            detail.put("supplierId", call.param("supplierId"));
            detail.put("supplierType", num(call.param("supplierType")));
            detail.put("supplierName", call.param("supplierName"));
            detail.put("buyerAddresss", call.param("buyerAddresss"));
            backend.table("stockDetails").add(detail);
            refresh(backend, text(detail.get("organizationId")), text(detail.get("goodsId")));
            return Backend.ok(detail);
        });
        // The shop's own produce: record and commodity at once.
        backend.signedIn("appGoods/goodsStockRecord/saveShopsStock", call -> {
            Map<String, Object> refused = checkGoods(call);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> record = newRecord(backend, call, call.param("shopId"), 1);
            record.put("payType", 1);
            record.put("sellerId", call.param("shopId"));
            record.put("sellerType", 0);
            record.put("sellerName", record.get("orgName"));
            record.put("sellerLink", call.param("sellerLink"));
            record.put("sellerTel", call.param("sellerTel"));
            record.put("buyerName", record.get("orgName"));
            record.put("goodsImages", null);
            backend.table("stockRecords").add(record);
            Map<String, Object> detail = newDetail(backend, call, record);
            detail.put("productBatch", call.param("productBatch"));
            detail.put("supplierId", call.param("shopId"));
            detail.put("supplierType", 0);
            detail.put("supplierName", record.get("orgName"));
            Map<String, Object> shop = backend.find("shops", call.param("shopId"));
            detail.put("buyerAddresss", shop == null ? "" : text(shop.get("address")));
            backend.table("stockDetails").add(detail);
            refresh(backend, text(detail.get("organizationId")), text(detail.get("goodsId")));
            return Backend.ok(record);
        });
        // The shop's stock-in records, newest first, each with its commodities.
        backend.signedIn("appGoods/goodsStockRecord/list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> record : backend.table("stockRecords")) {
                if (call.param("organizationId").equals(record.get("organizationId"))) {
                    Map<String, Object> row = new LinkedHashMap<>(record);
                    row.put("goodsStockDetails", detailsOf(backend, text(record.get("id"))));
                    rows.add(0, row);
                }
            }
            return Backend.ok(Backend.page(rows, call));
        });
        // Before the bill of a record is changed: not once a commodity of it is submitted.
        backend.signedIn("appGoods/goodsStockRecord/exitGoodsByIdIsSubmit", call -> {
            Map<String, Object> record = backend.find("stockRecords", call.param("stockRecordId"));
            if (record == null) {
                return Backend.fail(1, "入库单不存在");
            }
            for (Map<String, Object> detail : detailsOf(backend, text(record.get("id")))) {
                if (num(detail.get("isSubmit")) == 1) {
                    return Backend.fail(1, "该入库单已有商品提交审核，不能修改");
                }
            }
            return Backend.ok(null);
        });
        // The bill pictures of a record, named by the bill's id.
        backend.signedIn("appGoods/goodsStockRecord/update", call -> {
            if (Sales.split(call.param("goodsImagesUrl")).isEmpty()) {
                return Backend.fail(1, "请上传进货票据");
            }
            for (Map<String, Object> record : backend.table("stockRecords")) {
                Object bill = record.get("goodsImages");
                if (bill instanceof Map && call.param("goodsImagesId").equals(((Map<?, ?>) bill).get("id"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> images = (Map<String, Object>) bill;
                    images.put("imageUrl", call.param("goodsImagesUrl"));
                    return Backend.ok(record);
                }
            }
            return Backend.fail(1, "进货票据不存在");
        });
        // Before a record is removed: not once a commodity of it is submitted or sold from.
        backend.signedIn("appGoods/goodsStockRecord/exitGoodsById", call -> {
            Map<String, Object> record = backend.find("stockRecords", call.param("stockRecordId"));
            if (record == null) {
                return Backend.fail(1, "入库单不存在");
            }
            for (Map<String, Object> detail : detailsOf(backend, text(record.get("id")))) {
                Map<String, Object> refused = removable(detail);
                if (refused != null) {
                    return refused;
                }
            }
            return Backend.ok(null);
        });
        backend.signedIn("appGoods/goodsStockRecord/remove", call -> {
            Map<String, Object> record = backend.find("stockRecords", call.param("id"));
            if (record == null) {
                return Backend.fail(1, "入库单不存在");
            }
            List<Map<String, Object>> details = detailsOf(backend, text(record.get("id")));
            for (Map<String, Object> detail : details) {
                Map<String, Object> refused = removable(detail);
                if (refused != null) {
                    return refused;
                }
            }
            backend.table("stockRecords").remove(record);
            for (Map<String, Object> detail : details) {
                backend.table("stockDetails").remove(detail);
                refresh(backend, text(detail.get("organizationId")), text(detail.get("goodsId")));
            }
            return Backend.ok(null);
        });
        // The shop's batches by their check state: to submit (10, not submitted), to check (10,
        // submitted), refused (30), passed (20).
        backend.signedIn("appGoods/goodsStockDetails/list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> detail : backend.table("stockDetails")) {
                if (num(detail.get("stockType")) == 1
                        && call.param("organizationId").equals(detail.get("organizationId"))
                        && (call.param("checkState").isEmpty() || num(call.param("checkState")) == num(detail.get("checkState")))
                        && (call.param("isSubmit").isEmpty() || num(call.param("isSubmit")) == num(detail.get("isSubmit")))) {
                    rows.add(0, detail);
                }
            }
            return Backend.ok(Backend.page(rows, call));
        });
        backend.signedIn("appGoods/goodsStockDetails/details", call -> {
            Map<String, Object> detail = backend.find("stockDetails", call.param("id"));
            return detail == null ? Backend.fail(1, "入库商品不存在") : Backend.ok(detail);
        });
        // A batch changed before it is submitted, or after it was refused (then it waits to be
        // submitted again). A batch of an order (payNumber) cannot take in more than was sold.
        backend.signedIn("appGoods/goodsStockDetails/update", call -> {
            Map<String, Object> detail = backend.find("stockDetails", call.param("id"));
            if (detail == null) {
                return Backend.fail(1, "入库商品不存在");
            }
            if (num(detail.get("isSubmit")) == 1 && num(detail.get("checkState")) != 30) {
                return Backend.fail(1, "已提交审核，不能修改");
            }
            int weight = num(call.param("buyerWeight"));
            int basic = num(call.param("buyerWeightBasic"));
            if (weight <= 0 || basic <= 0) {
                return Backend.fail(1, "请输入入库量");
            }
            int sold = num(detail.get("buyerWeightBasic")) - num(detail.get("surplusWeightBasic"));
            if (basic < sold) {
                return Backend.fail(1, "入库量不能小于已售出的数量");
            }
            if (detail.get("payNumber") != null && basic > num(detail.get("sellerWeightBasic"))) {
                return Backend.fail(1, "入库量不能大于进货数量");
            }
            detail.put("productBatch", call.param("productBatch"));
            detail.put("productFtime", call.param("productFtime"));
            detail.put("buyerWeight", weight);
            detail.put("buyerWeightBasic", basic);
            detail.put("basicUnit", call.param("basicUnit"));
            setSurplus(detail, basic - sold);
            if (num(detail.get("checkState")) == 30) {
                detail.put("checkState", 10);
                detail.put("isSubmit", 0);
            }
            refresh(backend, text(detail.get("organizationId")), text(detail.get("goodsId")));
            return Backend.ok(detail);
        });
        backend.signedIn("appGoods/goodsStockDetails/submit", call -> {
            Map<String, Object> detail = backend.find("stockDetails", call.param("id"));
            if (detail == null) {
                return Backend.fail(1, "入库商品不存在");
            }
            if (num(detail.get("isSubmit")) == 1) {
                return Backend.fail(1, "已提交审核");
            }
            for (Object image : (List<?>) detail.get("goodsImagesList")) {
                if (((Map<?, ?>) image).get("id") == null) {
                    return Backend.fail(1, "请上传相关证照");
                }
            }
            detail.put("isSubmit", 1);
            detail.put("checkState", 10);
            return Backend.ok(null);
        });
        backend.signedIn("appGoods/goodsStockDetails/remove", call -> {
            Map<String, Object> detail = backend.find("stockDetails", call.param("id"));
            if (detail == null) {
                return Backend.fail(1, "入库商品不存在");
            }
            if (num(detail.get("stockType")) == 1) {
                Map<String, Object> refused = removable(detail);
                if (refused != null) {
                    return refused;
                }
            } else {
                // A sale line removed: its quantity goes back to its batch.
                Map<String, Object> batch = backend.find("stockDetails", text(detail.get("goodsStockDetailsId")));
                if (batch != null) {
                    setSurplus(batch, num(batch.get("surplusWeightBasic")) + num(detail.get("sellerWeightBasic")));
                }
            }
            backend.table("stockDetails").remove(detail);
            refresh(backend, text(detail.get("organizationId")), text(detail.get("goodsId")));
            return Backend.ok(null);
        });
        // A certificate of a batch, named by the batch number and the certificate's type.
        backend.signedIn("appGoods/goodsStockDetails/uploadSave", call -> {
            if (Sales.split(call.param("imageUrl")).isEmpty()) {
                return Backend.fail(1, "请添加检测报告");
            }
            for (Map<String, Object> detail : backend.table("stockDetails")) {
                if (num(detail.get("stockType")) != 1 || !call.param("goodsBatchNum").equals(detail.get("goodsBatchNum"))) {
                    continue;
                }
                for (Object item : (List<?>) detail.get("goodsImagesList")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> image = (Map<String, Object>) item;
                    if (call.param("imageType").equals(image.get("imageType"))) {
                        if (image.get("id") == null) {
                            image.put("id", backend.newId());
                        }
                        image.put("imageUrl", call.param("imageUrl"));
                        image.put("imgCode", call.param("imgCode"));
                        image.put("addTime", now());
                        detail.put("qualitycontrol".equals(image.get("imageType")) ? "qualityControlImgUrl" : "checkReportImgUrl",
                                call.param("imageUrl"));
                        return Backend.ok(image);
                    }
                }
            }
            return Backend.fail(1, "证照不存在");
        });
        // The inventory: one row per commodity of the shop.
        backend.signedIn("appGoods/goodsStock/list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> stock : backend.table("stock")) {
                if (call.param("organizationId").equals(stock.get("organizationId"))
                        && (call.param("categoryId").isEmpty() || call.param("categoryId").equals(text(stock.get("categoryId"))))
                        && text(stock.get("goodsName")).contains(call.param("searchName"))) {
                    rows.add(stock);
                }
            }
            return Backend.ok(Backend.page(rows, call));
        });
        // One commodity of the inventory with its batches (stockType 1) or its sold lines (2).
        backend.signedIn("appGoods/goodsStock/getDetails", call -> {
            Map<String, Object> stock = backend.find("stock", call.param("id"));
            if (stock == null) {
                return Backend.fail(1, "库存不存在");
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> detail : backend.table("stockDetails")) {
                if (num(detail.get("stockType")) == num(call.param("stockType"))
                        && stock.get("organizationId").equals(detail.get("organizationId"))
                        && stock.get("goodsId").equals(detail.get("goodsId"))
                        && (call.param("checkState").isEmpty() || num(call.param("checkState")) == num(detail.get("checkState")))) {
                    lines.add(0, detail);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>(stock);
            data.put("goodsStockDetailss", Backend.page(lines, call).get("rows"));
            return Backend.ok(data);
        });
    }

    /**
     * The market regulator's check of a submitted batch: checkState 20 passed, 30 refused with the
     * reason in checkDesc. Returns the batch, or null when there is no such batch.
     */
    public static Map<String, Object> audit(Backend backend, String detailId, int checkState, String checkDesc) {
        Map<String, Object> detail = backend.find("stockDetails", detailId);
        if (detail != null) {
            detail.put("checkState", checkState);
            detail.put("checkDesc", checkDesc);
            detail.put("checkTime", now());
        }
        return detail;
    }

    private static Map<String, Object> checkGoods(Backend.Call call) {
        if (call.param("goodsId").isEmpty()) {
            return Backend.fail(1, "请选择商品");
        }
        if (num(call.param("buyerWeight")) <= 0) {
            return Backend.fail(1, "请输入入库量");
        }
        if (call.param("productFtime").isEmpty()) {
            return Backend.fail(1, "请选择生产日期");
        }
        return null;
    }

    private static Map<String, Object> removable(Map<String, Object> detail) {
        if (num(detail.get("isSubmit")) == 1 && num(detail.get("checkState")) != 30) {
            return Backend.fail(1, "已提交审核的商品不能删除");
        }
        if (num(detail.get("surplusWeightBasic")) < num(detail.get("buyerWeightBasic"))) {
            return Backend.fail(1, "已有销货的商品不能删除");
        }
        return null;
    }

    static Map<String, Object> newRecord(Backend backend, Backend.Call call, String shopId, int isProduction) {
        return newRecord(backend, call.user, shopId, isProduction, call.param("stockTime"));
    }

    static Map<String, Object> newRecord(Backend backend, Map<String, Object> user, String shopId, int isProduction, String stockTime) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", backend.newId());
        record.put("isProduction", isProduction);
        record.put("stockType", 1);
        record.put("stockBatchNum", batchNumber(backend, "R"));
        record.put("payNumber", null);
        record.put("stockTime", dateTime(stockTime));
        record.put("organizationId", shopId);
        record.put("orgName", shopName(backend, shopId));
        record.put("addTime", now());
        record.put("addUserId", user.get("id"));
        record.put("addUserName", userName(user));
        return record;
    }

    /** A batch put into stock from the goods parameters that both stock-in screens send. */
    private static Map<String, Object> newDetail(Backend backend, Backend.Call call, Map<String, Object> record) {
        Map<String, Object> goods = backend.find("goods", call.param("goodsId"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", backend.newId());
        detail.put("goodsStockDetailsId", detail.get("id"));
        detail.put("stockRecordId", record.get("id"));
        detail.put("stockType", 1);
        detail.put("stockTime", record.get("stockTime"));
        detail.put("isProduction", record.get("isProduction"));
        detail.put("goodsId", call.param("goodsId"));
        detail.put("goodsName", call.param("goodsName"));
        copyGoods(goods, detail);
        String batch = batchNumber(backend, "P");
        detail.put("baseBatchNum", batch);
        detail.put("goodsBatchNum", batch);
        detail.put("productBatch", "");
        detail.put("productFtime", dateTime(call.param("productFtime")));
        detail.put("isPrepackaging", num(call.param("isPrepackaging")));
        detail.put("goodsUnit", call.param("goodsUnit"));
        detail.put("goodsUnitName", call.param("goodsUnitName"));
        detail.put("goodsSpec", num(call.param("goodsSpec")));
        detail.put("goodsSpecCode", call.param("goodsSpecCode"));
        detail.put("goodsSpecName", call.param("goodsSpecName"));
        detail.put("basicUnit", call.param("basicUnit"));
        int weight = num(call.param("buyerWeight"));
        int basic = num(call.param("buyerWeightBasic"));
        if (basic <= 0) {
            basic = weight * Math.max(1, num(call.param("goodsSpec")));
        }
        detail.put("buyerWeight", weight);
        detail.put("buyerWeightBasic", basic);
        setSurplus(detail, basic);
        detail.put("sellerWeight", 0);
        detail.put("sellerWeightBasic", 0);
        detail.put("lossRate", 0);
        detail.put("payNumber", record.get("payNumber"));
        detail.put("priceUnit", null);
        detail.put("organizationId", record.get("organizationId"));
        detail.put("orgName", record.get("orgName"));
        detail.put("qualityControlImgUrl", call.param("qualityControlImgUrl"));
        detail.put("checkReportImgUrl", call.param("checkReportImgUrl"));
        List<Map<String, Object>> images = new ArrayList<>();
        images.add(certificate(backend, detail, "qualitycontrol", "质量检测报告", call.param("qualityControlImgUrl")));
        images.add(certificate(backend, detail, "checkreport", "出入库检查照片", call.param("checkReportImgUrl")));
        detail.put("goodsImagesList", images);
        detail.put("isSubmit", 0);
        detail.put("checkState", 10);
        detail.put("checkDesc", null);
        detail.put("isDel", 0);
        detail.put("addTime", now());
        detail.put("addUserId", call.user.get("id"));
        detail.put("addUserName", userName(call.user));
        return detail;
    }

    /** A certificate place of a batch; its id stays null until a picture is given. */
    private static Map<String, Object> certificate(Backend backend, Map<String, Object> detail, String type, String name, String url) {
        boolean given = !Sales.split(url).isEmpty();
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", given ? backend.newId() : null);
        image.put("goodsId", detail.get("goodsId"));
        image.put("goodsBatchNum", detail.get("goodsBatchNum"));
        image.put("imageType", type);
        image.put("imageTypeName", name);
        image.put("imageUrl", given ? url : "");
        image.put("imgCode", "");
        image.put("isDel", 0);
        image.put("isValidity", 0);
        image.put("validityTime", "");
        image.put("organizationId", detail.get("organizationId"));
        image.put("checkState", 10);
        return image;
    }

    static void copyGoods(Map<String, Object> goods, Map<String, Object> into) {
        String[] keys = {"categoryId", "categoryName", "goodsImages", "goodsBrand", "goodsLevel", "goodsStore",
            "province", "provinceCode", "city", "cityCode", "area", "areaCode", "address"};
        for (String key : keys) {
            into.put(key, goods == null || goods.get(key) == null ? "" : text(goods.get(key)));
        }
        into.put("isImport", goods == null ? 0 : num(goods.get("isImport")));
    }

    static void setSurplus(Map<String, Object> batch, int basic) {
        batch.put("surplusWeightBasic", basic);
        batch.put("surplusWeight", basic / Math.max(1, num(batch.get("goodsSpec"))));
    }

    /** The commodities (batches) of a stock-in record. */
    static List<Map<String, Object>> detailsOf(Backend backend, String recordId) {
        List<Map<String, Object>> details = new ArrayList<>();
        for (Map<String, Object> detail : backend.table("stockDetails")) {
            if (recordId.equals(detail.get("stockRecordId"))) {
                details.add(detail);
            }
        }
        return details;
    }

    /** Works out the inventory row of a commodity of a shop again from its batches. */
    static void refresh(Backend backend, String shopId, String goodsId) {
        Map<String, Object> stock = null;
        for (Map<String, Object> row : backend.table("stock")) {
            if (shopId.equals(row.get("organizationId")) && goodsId.equals(row.get("goodsId"))) {
                stock = row;
            }
        }
        int total = 0;
        int surplus = 0;
        int surplusBasic = 0;
        Map<String, Object> latest = null;
        for (Map<String, Object> detail : backend.table("stockDetails")) {
            if (num(detail.get("stockType")) == 1 && shopId.equals(detail.get("organizationId")) && goodsId.equals(detail.get("goodsId"))) {
                total += num(detail.get("buyerWeight"));
                surplus += num(detail.get("surplusWeight"));
                surplusBasic += num(detail.get("surplusWeightBasic"));
                if (latest == null || text(detail.get("stockTime")).compareTo(text(latest.get("stockTime"))) >= 0) {
                    latest = detail;
                }
            }
        }
        if (latest == null) {
            if (stock != null) {
                backend.table("stock").remove(stock);
            }
            return;
        }
        if (stock == null) {
            stock = new LinkedHashMap<>();
            stock.put("id", backend.newId());
            stock.put("organizationId", shopId);
            stock.put("goodsId", goodsId);
            backend.table("stock").add(stock);
        }
        String[] keys = {"goodsName", "categoryId", "categoryName", "goodsImages", "goodsBrand", "province", "provinceCode",
            "city", "cityCode", "area", "areaCode", "address", "goodsUnit", "goodsUnitName", "goodsSpec", "goodsSpecName", "basicUnit"};
        for (String key : keys) {
            stock.put(key, latest.get(key));
        }
        stock.put("totalStock", total);
        stock.put("surplusStock", surplus);
        stock.put("surplusStockBasic", surplusBasic);
        stock.put("lastStockTime", latest.get("stockTime"));
        for (Map<String, Object> detail : backend.table("stockDetails")) {
            if (shopId.equals(detail.get("organizationId")) && goodsId.equals(detail.get("goodsId"))) {
                detail.put("goodsStockId", stock.get("id"));
            }
        }
    }

    static String shopName(Backend backend, String shopId) {
        Map<String, Object> shop = backend.find("shops", shopId);
        return shop == null ? "" : text(shop.get("shopName"));
    }

    static String userName(Map<String, Object> user) {
        for (String key : new String[]{"trueName", "nickName", "loginName"}) {
            if (!text(user.get(key)).isEmpty()) {
                return text(user.get(key));
            }
        }
        return "";
    }

    /** A batch or order number: a letter, the date and a running number, e.g. P202501011005. */
    static String batchNumber(Backend backend, String letter) {
        return letter + new SimpleDateFormat("yyyyMMdd").format(new Date()) + backend.newId();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A date as the screens send it ("yyyy-MM-dd") with the time of day the server adds. */
    static String dateTime(String date) {
        return date.length() == 10 ? date + " 00:00:00" : date;
    }

    static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** A whole number from a parameter or a stored value; 0 when there is none. */
    static int num(Object value) {
        try {
            return (int) Double.parseDouble(text(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
