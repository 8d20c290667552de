/*
 * Reply holding retcode, msg and a single recognition box rather than a list, so results
 * serializes as one object and not as an array.
 */
package com.ChinaMobile.wy;

/*
 * 只带第一个识别框的应答
 */
public class Cabinet_First {

    // 返回码，"0" 为成功
    private String retcode;

    // 返回信息
    private String msg;

    // 第一个识别框
    private Cabinet.Results results;

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResults(Cabinet.Results results) {
        this.results = results;
    }

    public Cabinet.Results getResults() {
        return results;
    }
}
