/*
 * Stand-in for the date picker library (com.codbking.widget.OnChangeLisener): the parameter type
 * of DatePickDialog.setOnChangeLisener (the app passes null). Called with the new date each time
 * the user changes the picker.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
