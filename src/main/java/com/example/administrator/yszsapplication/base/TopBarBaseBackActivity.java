package com.example.administrator.yszsapplication.base;

/**
 * 带返回键的标题栏基类（店铺、员工、车辆、证照等页面用的彩色标题栏）。
 * 这些页面用的都是 TopBarBaseActivity 的方法：setTitle(标题, "#FFFFFF", R.color.lan)、
 * setTitleBack(true)、setToolBarMenuOne/Two，所以直接继承它。
 */
public abstract class TopBarBaseBackActivity extends TopBarBaseActivity {
}
