/*
 * Lists the file-service API operations, each pairing a human-readable Chinese description with a
 * relative URL path. The download and single-file delete paths contain a {fileCode} template
 * placeholder, while the others are fixed paths.
 */
package com.el.coordinator.file.enums;

public enum FsmApiConstantEnum {
    API_POST_UPLOAD("文件上传", "/upload"),
    API_GET_DOWNLOAD(" 文件下载", "/download/{fileCode}"),
    API_POST_SEARCH("文件信息检索", "/search"),
    API_PUT_DELETE_FILE("文件逻辑删除", "/deleteFile/{fileCode}"),
    API_POST_DELETEBATCH("已上传文件批量删除", "/deleteBatch"),
    API_PUT_ADDFILEBINDBUSINESS("已上传文件信息复制", "/addFileBindBusiness"),
    API_PUT_UPDATE("已上传文件修改", "/update");

    private final String des;
    private final String url;

    FsmApiConstantEnum(String des, String url) {
        this.des = des;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getDes() {
        return des;
    }
}
