/*
 * Names the two storage attributes an upload can have, dynamic and static, each with a Chinese
 * description and a lowercase string value from getValue.
 */
package com.el.coordinator.file.enums;

public enum FsmUploadAttributeEnum {
    /**
     * 动态
     */
    ACTIVITY("动态", "activity"),
    /**
     * 静态
     */
    STATIC("静态", "static");

    private final String des;
    private final String value;

    FsmUploadAttributeEnum(String des, String value) {
        this.des = des;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getDes() {
        return des;
    }

}
