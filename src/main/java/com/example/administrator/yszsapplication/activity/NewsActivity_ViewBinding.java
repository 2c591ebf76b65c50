package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class NewsActivity_ViewBinding implements Unbinder {
        private NewsActivity target;

        @UiThread
        public NewsActivity_ViewBinding(NewsActivity target) {
                this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public NewsActivity_ViewBinding(NewsActivity target, View source) {
                this.target = target;

                target.tvSubtitle1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle1, "field 'tvSubtitle1'", TextView.class);
                target.tvSubtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle2, "field 'tvSubtitle2'", TextView.class);
                target.tvSubtitle3 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle3, "field 'tvSubtitle3'", TextView.class);
                target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
                target.llTvSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_tv_subtitle, "field 'llTvSubtitle'", LinearLayout.class);
        }

        @Override
        @CallSuper
        public void unbind() {
                NewsActivity target = this.target;
                if(target == null)throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.tvSubtitle1 = null;
                target.tvSubtitle2 = null;
                target.tvSubtitle3 = null;
                target.viewPager = null;
                target.llTvSubtitle = null;
        }
}
