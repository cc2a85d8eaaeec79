/*
 * Carries the filter criteria for querying file-upload log records, on top of whatever the
 * QueryParam base class supplies. Lombok @Data generates the getters, setters, equals, hashCode
 * and toString, and the Swagger annotations describe each field in the generated API
 * documentation.
 */
package com.el.coordinator.file.parameter;

import com.el.coordinator.core.common.jpa.param.QueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Description 查询日志的入参
 */
@Data
@ApiModel("FileUploadInfoQueryParam[文件上传日志查询的入参]")
public class FileUploadInfoQueryParam<T> extends QueryParam implements Serializable {

  private static final long serialVersionUID = -345386902171320600L;

  @ApiModelProperty("文件标识,由前端进行维护")
  private String docCode;

  /**
   * Tenant, project and business are marked required only in the API documentation; the Swagger
   * flag does not validate or reject a missing value.
   */
  @ApiModelProperty(value = "租户标识", required = true)
  private String tenant;

  @ApiModelProperty(value = "项目标识", required = true)
  private String project;

  @ApiModelProperty(value = "业务标识", required = true)
  private String business;

  @ApiModelProperty("日期标识")
  private String dateFlag;

  @ApiModelProperty("分组标识")
  private String groupFlag;

  @ApiModelProperty("文件原名称")
  private String originalName;

  @ApiModelProperty("后缀名")
  private String suffix;

  /**
   * This is a list, so one query can carry several file codes.
   */
  @ApiModelProperty("文件编码")
  private List<String> fileCode;

  @ApiModelProperty("文件标识集合")
  private List<String> orderCodeList;

  @ApiModelProperty("扩展自定义属性1")
  private String attribute;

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

  /**
   * The caller picks this field's type through the class parameter T. It has no Swagger
   * description.
   */
  private T extraInfo;
}
