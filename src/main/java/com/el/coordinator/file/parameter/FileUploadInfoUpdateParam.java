/*
 * Request body for updating file-upload records, identified by project, business and order code,
 * plus a list of file codes. Lombok @Data supplies the accessors, and no field is marked required.
 */
package com.el.coordinator.file.parameter;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
@ApiModel(value = "FileUploadInfoUpdateParam[文件上传更新入参]")
public class FileUploadInfoUpdateParam implements Serializable {

  private static final long serialVersionUID = 8414066802582951496L;

  @ApiModelProperty(value = "项目标识")
  private String project;

  @ApiModelProperty(value = "业务标识")
  private String business;

  @ApiModelProperty(value = "单据号")
  private String orderCode;

  @ApiModelProperty(value = "文件编码集合")
  private List<String> fileCodeList;
}
