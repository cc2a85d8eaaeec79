/*
 * Carries the request fields for a file upload; Lombok generates accessors, equals, hashCode and
 * toString, and the Bean Validation constraints reject an instance only when a caller validates
 * it.
 */
package com.el.coordinator.file.parameter;

import com.el.coordinator.file.enums.FsmUploadAttributeEnum;
import com.el.coordinator.file.enums.FsmUploadTypeEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel("FileUploadParam[文件上传的入参]")
public class FileUploadParam implements Serializable {

  private static final long serialVersionUID = 131518464150036712L;

  @ApiModelProperty("文件标识,由前端进行维护")
  private String docCode;

  /**
   * NotEmpty rejects null and the empty string but accepts whitespace-only text, so a blank tenant
   * still passes; the same holds for project, business, uploaderCode and originalFilename.
   */
  @ApiModelProperty(value = "租户标识-影响目录", required = true)
  @NotEmpty
  private String tenant;

  @ApiModelProperty(value = "项目标识-影响目录", required = true)
  @NotEmpty
  private String project;

  @ApiModelProperty(value = "业务标识-影响目录", required = true)
  @NotEmpty
  private String business;

  @ApiModelProperty(value = "上传人编码-影响目录", required = true)
  @NotEmpty
  private String uploaderCode;

  /**
   * The attribute enum must be non-null, while type and size carry no constraint and may stay
   * null.
   */
  @NotNull
  @ApiModelProperty("上传动静属性-影响目录")
  private FsmUploadAttributeEnum attribute;

  @ApiModelProperty(value = "分组标识", required = true)
  private String groupFlag;

  @ApiModelProperty("上传类型 文件：file 图片：image 由前端维护")
  private FsmUploadTypeEnum type;

  @ApiModelProperty("文件原始名称")
  @NotEmpty
  private String originalFilename;

  @ApiModelProperty("文件大小")
  private Long size;
}
