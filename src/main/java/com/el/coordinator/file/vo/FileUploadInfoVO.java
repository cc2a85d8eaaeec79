/*
 * Carries the metadata of one uploaded file for the coordinator's API: the codes that identify and
 * group it, its name and type, where it is stored, and the URLs and physical paths to reach it.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString, and the Swagger
 * annotations describe each field in the generated API documentation.
 */
package com.el.coordinator.file.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <pre>
 * 文件上传信息 实体定义
 * </pre>
 *
 */
@Data
public class FileUploadInfoVO implements Serializable {

	/**
	 * Fixes the serialized form's version, so changing it stops earlier serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = -5142546837114942792L;
	
	@ApiModelProperty("文件编码")
	private String fileCode;
	
	@ApiModelProperty("文件编码父编码")
	private String fileCodeParent;
	
	@ApiModelProperty("上传者编码")
	private String uploaderCode;
	
	@ApiModelProperty("租户标识'")
	private String tenant;
	
	@ApiModelProperty("文件编号标识")
	private String docCode;
	
	@ApiModelProperty("项目标识")
	private String project;
	
	@ApiModelProperty("业务标识")
	private String business;
	
	@ApiModelProperty("日期标识")
	private String dateFlag;
	
	@ApiModelProperty("分组标识")
	private String groupFlag;
	
	/**
	 * The position value only sets where this field appears in the Swagger model listing.
	 */
	@ApiModelProperty(value="子文件标识", position = 10)
	private String childFlag;
	
	@ApiModelProperty("文件原名称")
	private String originalName;
	
	@ApiModelProperty("上传类型 文件：file 图片：image 前端传入")
	private String type;
	
	/**
	 * The values 1 and 2 are kept as strings, not numbers.
	 */
	@ApiModelProperty("文件属性：1.动态文件 2.静态文件")
	private String attribute;
	
	/**
	 * As a wrapper type, the size can be null when unknown.
	 */
	@ApiModelProperty("文件大小")
	private Long fileSize;
	
	@ApiModelProperty("后缀名")
	private String suffix;
	
	/**
	 * Being a primitive int, an unset status reads as 0, never null.
	 */
	@ApiModelProperty("上传状态：0未删除 1.成功  -1失败")
	private int uploadStatus;
	
	@ApiModelProperty("文件上传名称")
	private String uploadName;
	
	@ApiModelProperty("文件目录")
	private String fileDirectoryPath;
	
	@ApiModelProperty("文件地址")
	private String filePath;
	
	@ApiModelProperty("上传时间")
	private LocalDateTime created;
	
	@ApiModelProperty("web访问路径 静态文件地址")
	private String fileUrl;
	
	@ApiModelProperty("web访问路径 静态文件地址2 业务系统设置使用")
	private String fileUrl2;
	
	@ApiModelProperty("web访问路径 静态文件地址3 业务系统设置使用")
	private String fileUrl3;
	
	@ApiModelProperty("外部可访问的完整链接")
	private String url;
	
	@ApiModelProperty("动态文件路径-物理路径")
	private String downloadPath;
	
	@ApiModelProperty("静态文件路径-物理路径")
	private String downloadPath2;
	
	@ApiModelProperty("存储方式: 本地/FTP/云盘")
	private String storageType;
	
	@ApiModelProperty("文件的内容类型 mime-type")
	private String mimeType;
	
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
