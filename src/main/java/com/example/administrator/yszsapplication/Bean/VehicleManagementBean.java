/*
 * Gson model of the vehicle list response. Only the data object is mapped. The "code" and "msg"
 * keys have no fields here, so Gson skips them and callers cannot read them from this bean.
 * Vehicles sit in data.rows, one RowsBean per vehicle, with every value kept as a string.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * 车辆列表，由 Gson 解析：
 * {"code":0,"msg":"...","data":{"rows":[{"id":"...","carNumber":"...","carKindsName":"...",
 * "carBrandName":"...","owerName":"...","driverName":"...","carCapacity":"..."}]}}
 */
public class VehicleManagementBean {

    /**
     * Null when the response has no "data" object, for example on an error reply, so check it
     * before calling getRows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 分页数据，rows 为车辆。
     */
    public static class DataBean {

        /**
         * Null when "rows" is absent, and empty when the server sends an empty array. Callers need
         * to handle both.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * 一辆车。carCapacity（载重）按原文保存为文本。
         */
        public static class RowsBean {

            private String id;
            private String carNumber;
            private String carKindsName;
            private String carBrandName;
            /**
             * The field name must stay spelled exactly as the JSON key "owerName", otherwise Gson
             * leaves it null.
             */
            private String owerName;
            private String driverName;
            /**
             * Stored as text, so any arithmetic on the capacity needs an explicit parse that can
             * fail.
             */
            private String carCapacity;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public void setCarNumber(String carNumber) {
                this.carNumber = carNumber;
            }

            public String getCarKindsName() {
                return carKindsName;
            }

            public void setCarKindsName(String carKindsName) {
                this.carKindsName = carKindsName;
            }

            public String getCarBrandName() {
                return carBrandName;
            }

            public void setCarBrandName(String carBrandName) {
                this.carBrandName = carBrandName;
            }

            public String getOwerName() {
                return owerName;
            }

            public void setOwerName(String owerName) {
                this.owerName = owerName;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getCarCapacity() {
                return carCapacity;
            }

            public void setCarCapacity(String carCapacity) {
                this.carCapacity = carCapacity;
            }
        }
    }
}
