/*
 * Feeds one sample OCR result into the label-recognition call: the JSON text is parsed with Gson,
 * cast to an object, and the call's return value is printed.
 */
package com.ChinaMobile.wy;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class TestCase {
    public static void main(String[] args) {

        WangYouAI wy = new WangYouAI();

        // 标签OCR识别数据
        String str = "{\"log_id\":563649924623914135,\"words_result_num\":1,\"words_result\":[{\"words\":\" SN: 2102311VBKNOL1009578 Y WD2K0BBU5900\"}]}";

        // 解析标签OCR识别数据
        JsonObject json = (JsonObject) new JsonParser().parse(str);

        System.out.println(wy.LableOCR(json));

    }
}
