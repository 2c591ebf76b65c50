/*
 * Holds one integer constant, _all, whose value is zero.
 */
package com.example.administrator.yszsapplication;

public class BR {
  public static final int _all = 0;
}
