/*
 * Holds a recognition answer as Gson maps it. On failure the service fills error_code and
 * error_msg; on success it fills results. retcode and msg are set by the library when it builds
 * its own reply. Results and its Location are inner classes, not static ones, so each instance
 * belongs to an enclosing object. Location has getters only and takes its values from
 * deserialization. The tests turn an answer's JSON into a Cabinet with Gson and then read its
 * results list.
 */
package com.ChinaMobile.wy;

import java.util.List;

/*
 * 识别结果类：识别服务的应答，以及本库返回的 retcode/msg/results 应答
 */
public class Cabinet {

    // 识别服务的错误码，成功时没有
    private String error_code;

    // 识别服务的错误信息
    private String error_msg;

    // 返回码，"0" 为成功
    private String retcode;

    // 返回信息
    private String msg;

    // 识别出的框
    private List<Results> results;

    /**
     * Gson reads a numeric code such as 216 into this String field.
     */
    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setResults(List<Results> results) {
        this.results = results;
    }

    public List<Results> getResults() {
        return results;
    }

    /*
     * 一个识别框（内部类，由 cabinet.new Results() 创建）
     */
    public class Results {

        // 名称
        private String name;

        // 置信度
        private double score;

        // 位置
        private Location location;

        // 槽位号
        private String platetype;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * score is a primitive double, so a box with no score reads as 0.0 rather than null.
         */
        public double getScore() {
            return score;
        }

        public Location getLocation() {
            return location;
        }

        public void setPlatetype(String platetype) {
            this.platetype = platetype;
        }

        public String getPlatetype() {
            return platetype;
        }

        /*
         * 框的位置
         */
        public class Location {

            private int top;

            private int left;

            private int width;

            private int height;

            public int getTop() {
                return top;
            }

            public int getLeft() {
                return left;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
