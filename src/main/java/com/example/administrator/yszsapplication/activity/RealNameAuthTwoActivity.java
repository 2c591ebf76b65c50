package com.example.administrator.yszsapplication.activity;

/**
 * RealNameAuthOneActivity 的下一步（附加参数 "name"、"number"）：
 * 即 RealNameAuthActivity 的身份证正反面页面，姓名和证件号由这两个参数预填，
 * 之后同样进入 RealNameAuthNextActivity。
 */
public class RealNameAuthTwoActivity extends RealNameAuthActivity {
}
