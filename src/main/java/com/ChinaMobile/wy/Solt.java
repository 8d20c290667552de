/*
 * Describes a device's slot layout as read from slotNumber.json: a product name and a list of
 * slots, each with a slot number, a board name, a score and a position. Unlike Cabinet.Results,
 * Panel and its Location are static nested classes, so they can be built without an enclosing
 * object. They also have setters, so a recognized box's name, score and position can be copied
 * onto a slot. platetype has a getter but no setter here, so the slot number is set only by
 * deserialization.
 */
package com.ChinaMobile.wy;

import java.util.List;

/*
 * 槽位模型类，读自 slotNumber.json
 */
public class Solt {

    // 设备型号
    private String productName;

    // 槽位
    private List<Panel> panel;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setPanel(List<Panel> panel) {
        this.panel = panel;
    }

    public List<Panel> getPanel() {
        return panel;
    }

    /*
     * 一个槽位
     */
    public static class Panel {

        // 槽位号
        private String platetype;

        // 板卡名称，空槽位为 ""
        private String name;

        // 置信度
        private double score;

        // 位置
        private Location location;

        public String getPlatetype() {
            return platetype;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setScore(double score) {
            this.score = score;
        }

        /**
         * Stores the reference as given, so the panel and the caller share one Location object.
         */
        public void setLocation(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }

        /*
         * 槽位的位置
         */
        public static class Location {

            private int top;

            private int left;

            private int width;

            private int height;

            public void setTop(int top) {
                this.top = top;
            }

            public int getTop() {
                return top;
            }

            public void setLeft(int left) {
                this.left = left;
            }

            public int getLeft() {
                return left;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
