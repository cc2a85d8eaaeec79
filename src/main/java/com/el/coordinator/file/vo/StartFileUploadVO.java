/*
 * Serializable data carrier describing an uploaded file: its codes, owner and tenant markers,
 * naming, type, size, status, storage paths, access URLs and five free extension attributes.
 * Lombok generates all accessors, and the Swagger annotations document each field for API
 * consumers; the class holds no logic of its own.
 */
package com.el.coordinator.file.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;

@ApiModel(value = "StartFileUploadVO[文件上传返回]")
@Data
public class StartFileUploadVO implements Serializable {

    /**
     * Fixed serialization id, so Java deserialization of instances written before a compatible
     * field change still succeeds; changing this value makes previously serialized objects
     * unreadable.
     */
    private static final long serialVersionUID = -5142546837114942792L;

    @ApiModelProperty("文件编码")
    private String fileCode;
    @ApiModelProperty("文件编码父编码")
    private String fileCodeParent;
    @ApiModelProperty("上传者编码")
    private String uploaderCode;
    /**
     * 租户标识'
     */
    @ApiModelProperty("租户标识'")
    private String tenant;
    @ApiModelProperty("文件编号标识")
    private String docCode;
    /**
     * 项目标识
     */
    @ApiModelProperty("项目标识")
    private String project;
    /**
     * 业务标识
     */
    @ApiModelProperty("业务标识")
    private String business;
    /**
     * 日期标识
     */
    @ApiModelProperty("日期标识")
    private String dateFlag;
    /**
     * 分组标识
     */
    @ApiModelProperty("分组标识")
    private String groupFlag;

    /**
     * 子文件标识，当parentFireCode不空时必填
     */
    @ApiModelProperty(value = "子文件标识，当parentFireCode不空时必填", position = 10)
    private String childFlag;
    @ApiModelProperty("文件原名称")
    private String originalName;
    /**
     * 上传类型 文件：file 图片：image 前端传入
     */
    @ApiModelProperty("上传类型 文件：file 图片：image 前端传入")
    private String type;
    @Column(name = "mime_type", columnDefinition = "varchar(256) comment '文件内容类型'")
    private String mimeType;
    @ApiModelProperty("文件属性：1.动态文件 2.静态文件") // 文件属性：1.动态文件 2.静态文件
    private String attribute;
    /**
     * Boxed Long, so the size can stay null when unknown, unlike the primitive uploadStatus.
     */
    @ApiModelProperty("文件大小")
    private Long fileSize;
    @ApiModelProperty("后缀名")
    private String suffix;

    @ApiModelProperty("上传时间")
    private LocalDateTime created;

    /**
     * Primitive int defaults to 0 when never set, which reads as the documented "0" state rather
     * than as missing.
     */
    @ApiModelProperty("上传状态：0未删除 1.成功  -1失败")
    private int uploadStatus;

    @ApiModelProperty(value = "文件目录")
    private String fileDirectoryPath;
    //文件路径
    @ApiModelProperty(value = "文件地址")
    private String filePath;
    //文件访问路径
    @ApiModelProperty(value = "web访问路径 静态文件地址")
    private String fileUrl;
    @ApiModelProperty(value = "web访问路径 静态文件地址2 业务系统设置使用")
    private String fileUrl2;
    @ApiModelProperty(value = "web访问路径 静态文件地址3 业务系统设置使用")
    private String fileUrl3;
    //开放链接
    @ApiModelProperty(value = "外部可访问的完整链接")
    private String url;
    /**
     * 动态文件路径--物理路径
     */
    @ApiModelProperty("动态文件路径-物理路径")
    private String downloadPath;
    /**
     * 静态文件路径--物理路径
     */
    @ApiModelProperty("静态文件路径-物理路径")
    private String downloadPath2;
    /**
     * 存储方式: 本地/FTP/云盘
     */
    @ApiModelProperty("存储方式: 本地/FTP/云盘")
    private String storageType;
    @ApiModelProperty("扩展自定义属性1")
    private String attribute1;
    @ApiModelProperty("扩展自定义属性2")
    private String attribute2;
    @ApiModelProperty("扩展自定义属性3")
    private String attribute3;

    @ApiModelProperty("扩展自定义属性4")
    private String attribute4;
    @ApiModelProperty("扩展自定义属性5")
    private String attribute5;


}
