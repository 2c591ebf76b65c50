/*
 * Holds a recognition result in public fields: words_result groups five named entries, each
 * keeping its text in one words string, with no checks.
 */
package com.example.administrator.yszsapplication.Bean;

import java.io.Serializable;

/**
 * 百度识别API身份证
 */
public class BaiduIdentityCardBean implements Serializable{
    public WordResult words_result;

    public class WordResult {
        public DatieObject 住址;
        public DatieObject 公民身份号码;
        public DatieObject 姓名;
        public DatieObject 性别;
        public DatieObject 民族;

        public class DatieObject {
            public String words;
        }

    }
}
