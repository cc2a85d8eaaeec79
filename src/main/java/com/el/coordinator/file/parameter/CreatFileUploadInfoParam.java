/*
 * Carries the first-stage input of a file upload. Tenant, project, business and attribute are
 * described as shaping the storage directory; the other fields record the uploader, grouping,
 * parent/child linkage, original name, size, extra access URLs, five free-form attributes and a
 * generic extraInfo payload of type T. A childFlag is described as required whenever
 * parentFileCode is set, though no annotation enforces that pairing.
 */
package com.el.coordinator.file.parameter;

import com.el.coordinator.file.enums.FsmUploadAttributeEnum;
import com.el.coordinator.file.enums.FsmUploadTypeEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * The javax.validation constraints act only when a validator checks the object, so an unchecked
 * instance may still hold a blank tenant, project, business or uploaderCode and a null attribute.
 * Java serialization of an instance also needs the runtime extraInfo value to be serializable.
 */
@Data
@ApiModel(value = "CreatFileUploadInfoParam[文件上传第一段入参]")
public class CreatFileUploadInfoParam<T> implements Serializable {
    /**
     * Fixed version id, so serialized forms stay readable after recompilation as long as field
     * changes remain compatible.
     */
    private static final long serialVersionUID = 131518464150036712L;

    /**
     * 文件标识
     */
    @ApiModelProperty(value = "文件标识,由前端进行维护", position = 1)
    private String docCode;

    /**
     * 租户
     */
    @NotBlank
    @ApiModelProperty(value = "租户标识-影响目录", required = true, position = 2)
    private String tenant;
    /**
     * 项目标识
     */
    @NotBlank
    @ApiModelProperty(value = "项目标识-影响目录", required = true, position = 3)
    private String project;
    /**
     * 业务标识
     */
    @NotBlank
    @ApiModelProperty(value = "业务标识-影响目录", required = true, position = 4)
    private String business;
    /**
     * 动态 / 静态
     */
    @NotNull
    @ApiModelProperty(value = "上传动静属性-影响目录", required = true, position = 6)
    private FsmUploadAttributeEnum attribute;
    /**
     * 上传人（编码）
     */
    @NotBlank
    @ApiModelProperty(value = "上传人编码", position = 5)
    private String uploaderCode;

    /**
     * 分组
     */
    @ApiModelProperty(value = "分组标识", position = 7)
    private String groupFlag;

    /**
     * 文件 还是 图片 ，由前端提供
     */
    @ApiModelProperty(value = "上传类型 文件：file 图片：image 由前端维护", required = true, position = 8)
    private FsmUploadTypeEnum type;

    /**
     * 父类文件的文件标识
     */
    @ApiModelProperty(value = "父文件的文件标识", position = 9)
    private String parentFileCode;
    /**
     * 子文件Flag
     */
    @ApiModelProperty(value = "子文件标识，当parentFireCode不空时必填", position = 10)
    private String childFlag;

    /**
     * 文件原始名称
     */
    @ApiModelProperty("文件原始名称")
    private String originalFilename;
    /**
     * 文件上传大小
     */
    @ApiModelProperty("文件大小")
    private Long size;
    /**
     * web访问路径 静态文件地址2 业务系统设置使用 如:nginx代理地址
     */
    @ApiModelProperty("web访问路径 静态文件地址2 业务系统设置使用 如:nginx代理地址")
    private String fileUrl2;
    /**
     * Third static web address, such as a CDN URL, filled in by the business system rather than
     * derived from the upload itself.
     */
    @ApiModelProperty("web访问路径 静态文件地址3 业务系统设置使用 如:cdn地址")
    private String fileUrl3;

    /**
     * 扩展自定义属性1
     */
    @ApiModelProperty("扩展自定义属性1")
    private String attribute1;
    /**
     * 扩展自定义属性2
     */
    @ApiModelProperty("扩展自定义属性2")
    private String attribute2;
    /**
     * 扩展自定义属性3
     */
    @ApiModelProperty("扩展自定义属性3")
    private String attribute3;
    /**
     * 扩展自定义属性4
     */
    @ApiModelProperty("扩展自定义属性4")
    private String attribute4;
    /**
     * 扩展自定义属性5
     */
    @ApiModelProperty("扩展自定义属性5")
    private String attribute5;

    /**
     * 扩展区
     */
    private T extraInfo;
}
