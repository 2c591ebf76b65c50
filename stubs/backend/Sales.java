/*
 * Part of the backend stand-in (see Backend): the endpoints of sales, sale records and sale orders.
 *
 * A sale (or a clearing out of one batch with its picture) is a record of table "sales" (stockType
 * 2) with its lines in "stockDetails" (stockType 2), each line taken from a batch of the shop
 * (see Stock): the batch's remainder goes down by the line's quantity in the basic unit, and the
 * inventory follows. The order's trace code names the sale's id; a shop or a person that scans it
 * sees the order (goods/ewmSales/orgStock, personStock) and may once take its goods into their
 * own stock, as a record of that order (payNumber = the order number).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Stock.num;
import static backend.Stock.text;

/**
 * Registers the sale endpoints on the in-memory backend, each answering through Backend.ok or
 * Backend.fail. Both selling endpoints build the same line maps and hand them to sell, which
 * checks every line against its shop batch, summing lines of one batch, before writing anything,
 * so one bad line leaves all stock untouched. Only then does it cut each remainder, add the lines
 * and the sale, and refresh the shop's inventory. Scanning goes through scanned, which records
 * each buyer as "user:" or "shop:" in the sale's receivedBy list so receive runs once per buyer;
 * view drops that list from every answer.
 */
public final class Sales {

    private Sales() {
    }

    static void register(final Backend backend) {
        // The shop's sale records: 3 all, 0 offline (no payment order), 1 online.
        backend.signedIn("appGoods/goodsStockRecord/clearAndGoodsList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> sale : backend.table("sales")) {
                String kind = call.param("payNumber");
                boolean online = sale.get("payNumber") != null;
                if (call.param("organizationId").equals(sale.get("organizationId"))
                        && ("3".equals(kind) || kind.isEmpty() || online == "1".equals(kind))) {
                    rows.add(0, view(backend, sale, "goodsStockDetailsDTO"));
                }
            }
            return Backend.ok(Backend.page(rows, call));
        });
        backend.signedIn("appGoods/goodsStockRecord/getGoodsStockRecordAndGoodsDetails", call -> {
            Map<String, Object> sale = backend.find("sales", call.param("id"));
            return sale == null ? Backend.fail(1, "订单不存在") : Backend.ok(view(backend, sale, "goodsStockDetails"));
        });
        backend.signedIn("goods/ewmSales/showGoodsStockRecord", call -> {
            Map<String, Object> sale = backend.find("sales", call.param("stockRecordId"));
            return sale == null ? Backend.fail(1, "订单不存在") : Backend.ok(view(backend, sale, "goodsStockDetailsDTO"));
        });
        // The address a trace code holds, for whoever opens it without the app.
        backend.open("qrcode/queryStockRecord", call -> {
            Map<String, Object> sale = backend.find("sales", call.param("id"));
            return sale == null ? Backend.fail(1, "订单不存在") : Backend.ok(view(backend, sale, "goodsStockDetailsDTO"));
        });
        // The commodities the shop has any basic unit left of, to choose what to sell.
        backend.signedIn("appGoods/goodsStock/getGoodsList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> stock : backend.table("stock")) {
                if (call.param("shopId").equals(stock.get("organizationId")) && num(stock.get("surplusStockBasic")) > 0
                        && text(stock.get("goodsName")).contains(call.param("goodsName"))) {
                    rows.add(stock);
                }
            }
            return Backend.ok(Backend.page(rows, call).get("rows"));
        });
        // The batches of a commodity of the shop with at least surplusWeightBasic left.
        backend.signedIn("appGoods/goodsStockDetails/getListByShopId", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> detail : backend.table("stockDetails")) {
                if (num(detail.get("stockType")) == 1
                        && call.param("organizationId").equals(detail.get("organizationId"))
                        && call.param("goodsId").equals(detail.get("goodsId"))
                        && num(detail.get("surplusWeightBasic")) >= num(call.param("surplusWeightBasic"))) {
                    rows.add(detail);
                }
            }
            return Backend.ok(Backend.page(rows, call));
        });
        // One batch of the shop with the lines sold from it.
        backend.signedIn("appGoods/goodsStockDetails/clearList", call -> {
            Map<String, Object> batch = null;
            for (Map<String, Object> detail : backend.table("stockDetails")) {
                if (num(detail.get("stockType")) == 1 && call.param("organizationId").equals(detail.get("organizationId"))
                        && (call.param("goodsBatchNum").equals(detail.get("goodsBatchNum"))
                        || call.param("goodsBatchNum").isEmpty() && call.param("baseBatchNum").equals(detail.get("baseBatchNum")))) {
                    batch = detail;
                }
            }
            if (batch == null) {
                return Backend.fail(1, "批次不存在");
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> detail : backend.table("stockDetails")) {
                if (num(detail.get("stockType")) == 2 && batch.get("id").equals(detail.get("goodsStockDetailsId"))) {
                    lines.add(0, detail);
                }
            }
            Map<String, Object> list = new LinkedHashMap<>(batch);
            list.put("goodsStockDetailsDTOs", Backend.page(lines, call).get("rows"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goodsStockDetailsList", list);
            return Backend.ok(data);
        });
        // A sale of one or more batches (the AddSalesBean list of AddSalesActivity).
        backend.signedIn("goods/goodsStockDetails/goodsClearList", call -> {
            List<Map<String, Object>> items;
            try {
                items = new Gson().fromJson(call.param("addSalesBeanArrayList"),
                        new TypeToken<List<Map<String, Object>>>() { }.getType());
            } catch (RuntimeException e) {
                items = null;
            }
            if (items == null || items.isEmpty()) {
                return Backend.fail(1, "请选择销货商品");
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> item : items) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("batch", text(item.get("id")));
                line.put("count", num(item.get("sellerCount")));
                line.put("priceUnit", text(item.get("priceUnit")));
                line.put("price", money(item.get("price")));
                line.put("money", money(item.get("money")));
                line.put("imageUrl", "");
                lines.add(line);
            }
            return sell(backend, call, call.param("organizationId"), lines);
        });
        // One batch sold or cleared out with a picture (AdditionalSalesActivity).
        backend.signedIn("goods/goodsStockDetails/appGoodsClear", call -> {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("batch", call.param("goodsStockDetailsId"));
            line.put("count", num(call.param("sellerCount")));
            line.put("priceUnit", call.param("PriceUnit"));
            line.put("price", money(call.param("Price")));
            line.put("money", money(call.param("money")));
            line.put("imageUrl", call.param("imageUrl"));
            return sell(backend, call, call.param("sellerId"), new ArrayList<>(Arrays.asList(line)));
        });
        backend.signedIn("goods/ewmSales/orgStock", call -> scanned(backend, call, call.param("buyerShopId")));
        backend.signedIn("goods/ewmSales/personStock", call -> scanned(backend, call, null));
    }

    /**
     * Takes each line (batch id, count in the unit priceUnit names, price, money, imageUrl) out of
     * its batch of the shop, all or none, and stores the sale with its lines.
     */
    private static Map<String, Object> sell(Backend backend, Backend.Call call, String shopId, List<Map<String, Object>> lines) {
        Map<String, Integer> taken = new LinkedHashMap<>();
        for (Map<String, Object> line : lines) {
            Map<String, Object> batch = backend.find("stockDetails", text(line.get("batch")));
            if (batch == null || num(batch.get("stockType")) != 1 || !shopId.equals(batch.get("organizationId"))) {
                return Backend.fail(1, "库存批次不存在");
            }
            int count = num(line.get("count"));
            if (count <= 0) {
                return Backend.fail(1, "请输入销货数量");
            }
            int spec = Math.max(1, num(batch.get("goodsSpec")));
            String unit = text(line.get("priceUnit"));
            boolean basicUnit = !unit.isEmpty() && unit.equals(batch.get("basicUnit")) && !unit.equals(batch.get("goodsUnitName"));
            int basic = basicUnit ? count : count * spec;
            int used = basic + (taken.containsKey(batch.get("id")) ? taken.get(batch.get("id")) : 0);
            if (used > num(batch.get("surplusWeightBasic"))) {
                return Backend.fail(1, batch.get("goodsName") + "剩余库存不足");
            }
            taken.put(text(batch.get("id")), used);
            line.put("batch", batch);
            line.put("weight", basicUnit ? count / spec : count);
            line.put("basic", basic);
            line.put("priceUnit", unit.isEmpty() ? batch.get("goodsUnitName") : unit);
        }
        Map<String, Object> sale = Stock.newRecord(backend, call, shopId, 0);
        sale.put("stockType", 2);
        sale.put("stockBatchNum", Stock.batchNumber(backend, "S"));
        sale.put("payType", call.param("payType").isEmpty() ? 1 : num(call.param("payType")));
        sale.put("trafficNumber", call.param("carNumber").isEmpty() ? null : call.param("carNumber"));
        sale.put("isDistribution", num(call.param("isDistribution")));
        sale.put("sellerId", shopId);
        sale.put("sellerType", 0);
        sale.put("sellerName", sale.get("orgName"));
        sale.put("sellerLink", sale.get("addUserName"));
        sale.put("sellerTel", text(call.user.get("telephone")));
        Map<String, Object> shop = backend.find("shops", shopId);
        sale.put("sellerAddresss", shop == null ? "" : text(shop.get("address")));
        sale.put("buyerType", 0);
        sale.put("buyerName", null);
        sale.put("isFinish", 1);
        sale.put("isCancle", 0);
        sale.put("isDel", 0);
        sale.put("receivedBy", new ArrayList<String>());
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> line : lines) {
            @SuppressWarnings("unchecked")
            Map<String, Object> batch = (Map<String, Object>) line.get("batch");
            int basic = num(line.get("basic"));
            Stock.setSurplus(batch, num(batch.get("surplusWeightBasic")) - basic);
            Map<String, Object> sold = new LinkedHashMap<>();
            sold.put("id", backend.newId());
            sold.put("stockRecordId", sale.get("id"));
            sold.put("stockType", 2);
            sold.put("stockTime", sale.get("stockTime"));
            sold.put("stockBatchNum", sale.get("stockBatchNum"));
            String[] keys = {"goodsId", "goodsName", "categoryId", "categoryName", "goodsImages", "goodsBrand", "goodsLevel",
                "productAddress", "provinceCode", "cityCode", "areaCode", "goodsStore", "isImport", "baseBatchNum", "goodsBatchNum",
                "goodsUnit", "goodsUnitName", "goodsSpec", "goodsSpecCode", "goodsSpecName", "basicUnit", "goodsStockId"};
            for (String key : keys) {
                sold.put(key, batch.get(key));
            }
            sold.put("goodsStockDetailsId", batch.get("id"));
            sold.put("sellerWeight", line.get("weight"));
            sold.put("sellerWeightBasic", basic);
            sold.put("price", line.get("price"));
            sold.put("truePrice", line.get("price"));
            sold.put("priceUnit", line.get("priceUnit"));
            sold.put("money", line.get("money"));
            // The line's picture, or else the commodity's own, for the lists that show one.
            String picture = split(text(line.get("imageUrl"))).isEmpty() ? text(batch.get("goodsImages")) : text(line.get("imageUrl"));
            sold.put("imageUrl", picture);
            sold.put("buyerName", null);
            sold.put("buyerTel", null);
            sold.put("buyerAddresss", null);
            sold.put("lossRate", 0);
            sold.put("isSubmit", 0);
            sold.put("isDel", 0);
            sold.put("status", 0);
            sold.put("organizationId", shopId);
            sold.put("orgName", sale.get("orgName"));
            sold.put("addTime", Stock.now());
            sold.put("addUserId", call.user.get("id"));
            sold.put("addUserName", sale.get("addUserName"));
            backend.table("stockDetails").add(sold);
            total = total.add(BigDecimal.valueOf((Double) line.get("money")));
            Stock.refresh(backend, shopId, text(batch.get("goodsId")));
        }
        sale.put("stockMoney", total.doubleValue());
        backend.table("sales").add(sale);
        return Backend.ok(view(backend, sale, "goodsStockDetailsDTO"));
    }

    /**
     * A scanned trace code. Without flag the order is shown; with flag=false a shop or person that
     * has not taken it in yet (and did not sell it) is asked first (msg "1"); with flag=true its goods
     * become a stock-in record of theirs, once.
     */
    private static Map<String, Object> scanned(Backend backend, Backend.Call call, String buyerShopId) {
        Map<String, Object> sale = backend.find("sales", call.param("stockRecordId"));
        if (sale == null) {
            return Backend.fail(1, "订单不存在");
        }
        String buyer = buyerShopId == null ? "user:" + call.user.get("id") : "shop:" + buyerShopId;
        @SuppressWarnings("unchecked")
        List<String> received = (List<String>) sale.get("receivedBy");
        boolean open = !received.contains(buyer) && (buyerShopId == null || !buyerShopId.equals(sale.get("organizationId")));
        if (open && "false".equals(call.param("flag"))) {
            Map<String, Object> answer = Backend.ok(view(backend, sale, "goodsStockDetailsDTO"));
            answer.put("msg", "1");
            return answer;
        }
        if (open && "true".equals(call.param("flag"))) {
            receive(backend, call.user, sale, buyerShopId);
            received.add(buyer);
        }
        return Backend.ok(view(backend, sale, "goodsStockDetailsDTO"));
    }

    /** The goods of an order taken into the buyer's stock, as batches of a record of that order. */
    private static void receive(Backend backend, Map<String, Object> user, Map<String, Object> sale, String buyerShopId) {
        Map<String, Object> record = Stock.newRecord(backend, user, buyerShopId, 0, Stock.now().substring(0, 10));
        record.put("payType", sale.get("payType"));
        record.put("payNumber", sale.get("stockBatchNum"));
        record.put("sellerId", sale.get("organizationId"));
        record.put("sellerType", 2);
        record.put("sellerName", sale.get("orgName"));
        record.put("sellerLink", sale.get("sellerLink"));
        record.put("sellerTel", sale.get("sellerTel"));
        record.put("buyerName", sale.get("orgName"));
        record.put("buyerAddresss", sale.get("sellerAddresss"));
        record.put("goodsImages", null);
        if (buyerShopId == null) {
            record.put("userId", user.get("id"));
        }
        backend.table("stockRecords").add(record);
        for (Map<String, Object> line : lines(backend, text(sale.get("id")))) {
            Map<String, Object> source = backend.find("stockDetails", text(line.get("goodsStockDetailsId")));
            Map<String, Object> batch = new LinkedHashMap<>(source == null ? line : source);
            String id = backend.newId();
            batch.put("id", id);
            batch.put("goodsStockDetailsId", id);
            batch.put("stockRecordId", record.get("id"));
            batch.put("stockType", 1);
            batch.put("stockTime", record.get("stockTime"));
            batch.put("isProduction", 0);
            batch.put("baseBatchNum", line.get("baseBatchNum"));
            batch.put("goodsBatchNum", Stock.batchNumber(backend, "P"));
            batch.put("buyerWeight", line.get("sellerWeight"));
            batch.put("buyerWeightBasic", line.get("sellerWeightBasic"));
            batch.put("sellerWeight", line.get("sellerWeight"));
            batch.put("sellerWeightBasic", line.get("sellerWeightBasic"));
            Stock.setSurplus(batch, num(line.get("sellerWeightBasic")));
            batch.put("priceUnit", line.get("priceUnit"));
            batch.put("payNumber", sale.get("stockBatchNum"));
            batch.put("supplierId", sale.get("organizationId"));
            batch.put("supplierType", 2);
            batch.put("supplierName", sale.get("orgName"));
            batch.put("buyerAddresss", sale.get("sellerAddresss"));
            batch.put("organizationId", buyerShopId);
            batch.put("orgName", record.get("orgName"));
            List<Map<String, Object>> images = new ArrayList<>();
            Object given = batch.get("goodsImagesList");
            if (given instanceof List) {
                for (Object item : (List<?>) given) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> image = new LinkedHashMap<>((Map<String, Object>) item);
                    image.put("id", image.get("id") == null ? null : backend.newId());
                    image.put("goodsBatchNum", batch.get("goodsBatchNum"));
                    image.put("organizationId", buyerShopId);
                    images.add(image);
                }
            }
            batch.put("goodsImagesList", images);
            batch.put("isSubmit", 0);
            batch.put("checkState", 10);
            batch.put("checkDesc", null);
            batch.put("addTime", Stock.now());
            batch.put("addUserId", user.get("id"));
            batch.put("addUserName", Stock.userName(user));
            backend.table("stockDetails").add(batch);
            if (buyerShopId != null) {
                Stock.refresh(backend, buyerShopId, text(batch.get("goodsId")));
            }
        }
    }

    /** A sale as the order screens read it: the record with its lines under key. */
    private static Map<String, Object> view(Backend backend, Map<String, Object> sale, String key) {
        Map<String, Object> view = new LinkedHashMap<>(sale);
        view.remove("receivedBy");
        view.put(key, lines(backend, text(sale.get("id"))));
        return view;
    }

    private static List<Map<String, Object>> lines(Backend backend, String saleId) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> detail : backend.table("stockDetails")) {
            if (num(detail.get("stockType")) == 2 && saleId.equals(detail.get("stockRecordId"))) {
                lines.add(detail);
            }
        }
        return lines;
    }

    private static double money(Object value) {
        try {
            return new BigDecimal(text(value).trim()).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The pictures of a comma-separated list, without empty items. */
    static List<String> split(String urls) {
        List<String> list = new ArrayList<>();
        for (String url : urls.split(",")) {
            if (!url.trim().isEmpty() && !"null".equals(url.trim())) {
                list.add(url.trim());
            }
        }
        return list;
    }
}
