/*
 * Shows one picture full screen. The "img" extra from the starting intent is loaded with Picasso,
 * and tapping the picture closes the screen, as does the back control enabled by setTitleBack.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.squareup.picasso.Picasso;

/*预览图片
* */

public class PreviewPicturesActivity extends TopBarBaseActivity  {
    @BindView(R.id.iv_preview_pictures)
    ImageView ivPreviewPictures;


    @Override
    protected int getConentView() {
        return R.layout.activity_preview_pictures;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("预览图片","#000000",R.color.white);
        setTitleBack(true);
        Intent intent = getIntent();
        // The extra goes straight to Picasso, so the caller decides whether it is a web address or
        // a local path.
        String img = intent.getStringExtra("img");

        Picasso.with(this).load(img).into(ivPreviewPictures);
        ivPreviewPictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
