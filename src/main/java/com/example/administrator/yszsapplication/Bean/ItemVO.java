/*
 * Wraps one int, mImg, set by the only constructor and replaceable through setmImg.
 */
package com.example.administrator.yszsapplication.Bean;

public class ItemVO {



    private  int mImg;
    public ItemVO(int mImg){
        this.mImg = mImg;
    }

    public void setmImg(int mImg) {
        this.mImg = mImg;
    }

    public int getmImg() {
        return mImg;
    }
}
