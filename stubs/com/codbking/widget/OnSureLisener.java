/*
 * Stand-in for the date picker library (com.codbking.widget.OnSureLisener), written from the
 * app's calls: called with the picked date when the sure button of DatePickDialog is pressed.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
