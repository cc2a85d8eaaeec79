/*
 * Marks an upload as a general file or an image, each constant holding a Chinese description and a
 * lowercase string value returned by getValue.
 */
package com.el.coordinator.file.enums;

public enum FsmUploadTypeEnum {
    /**
     * 文件
     */
    FILE("文件", "file"),
    /**
     * 图片
     */
    IMAGE("图片", "image");

    private final String des;
    private final String value;

    FsmUploadTypeEnum(String des, String value) {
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
