/*
 * Stand-in for the date picker library (com.codbking.widget.bean.DateType), written from the
 * app's calls: the kind of value DatePickDialog lets the user pick. The app only uses TYPE_YMD
 * (year, month and day).
 */
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD
}
