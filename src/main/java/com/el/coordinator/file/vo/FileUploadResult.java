package com.el.coordinator.file.vo;

/**
 * <pre>
 * 文件上传结果
 * </pre>
 *
 */
public class FileUploadResult {
}
