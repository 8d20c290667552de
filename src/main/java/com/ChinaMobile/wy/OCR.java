/*
 * Maps an OCR answer; each Words_result holds one recognized line, read only through getWords.
 */
package com.ChinaMobile.wy;

/*
 * 标签OCR识别结果：{"words_result":[{"words":"..."}]}
 */
public class OCR {

    /*
     * OCR识别出的一行文字
     */
    public static class Words_result {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
