package com.el.coordinator.file.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * This is the result returned by applyFileUploadInfo. Unlike StartFileUploadParam, it does not
 * implement Serializable.
 */
@ApiModel("CreatFileUploadInfoVO[创建上传信息返回]")
public class CreatFileUploadInfoVO {
	@ApiModelProperty(value = "文件号", required = true)
    private String fileCode;
	
	@ApiModelProperty(value = "创建后的文件信息", required = true)
	private FileUploadInfoVO fileUploadInfoVO;
	
	@ApiModelProperty(value = "文件上传令牌", required = true)
	private String fileToKen;
	
	
	/**
	 * The label marks uploadUrl as the proxied upload address and uploadUrl2 as the direct-connect
	 * one. Both are marked as required.
	 */
	@ApiModelProperty(value = "上传接口地址 代理上传", required = true)
    private String uploadUrl;
	
	@ApiModelProperty(value = "上传接口地址2 直连上传", required = true)
    private String uploadUrl2;

	@ApiModelProperty(value = "返回消息内容", required = true)
    private String message;

	public String getFileCode() {
		return fileCode;
	}

	public FileUploadInfoVO getFileUploadInfoVO() {
		return fileUploadInfoVO;
	}

	public String getFileToKen() {
		return fileToKen;
	}

	public String getUploadUrl() {
		return uploadUrl;
	}

	public String getUploadUrl2() {
		return uploadUrl2;
	}

	public String getMessage() {
		return message;
	}

	public void setFileCode(String fileCode) {
		this.fileCode = fileCode;
	}

	public void setFileUploadInfoVO(FileUploadInfoVO fileUploadInfoVO) {
		this.fileUploadInfoVO = fileUploadInfoVO;
	}

	public void setFileToKen(String fileToKen) {
		this.fileToKen = fileToKen;
	}

	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

	public void setUploadUrl2(String uploadUrl2) {
		this.uploadUrl2 = uploadUrl2;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public boolean equals(final Object o) {
	   if (o == this) return true;
	   if (!(o instanceof CreatFileUploadInfoVO)) return false;
	   final CreatFileUploadInfoVO other = (CreatFileUploadInfoVO) o;
	   // canEqual lets a subclass refuse to equal this class, which keeps equals symmetric.
	   if (!other.canEqual(this)) return false;
	   final Object this$fileCode = this.getFileCode();
	   final Object other$fileCode = other.getFileCode();
	   if (this$fileCode == null ? other$fileCode != null : !this$fileCode.equals(other$fileCode)) return false;
	   final Object this$fileUploadInfoVO = this.getFileUploadInfoVO();
	   final Object other$fileUploadInfoVO = other.getFileUploadInfoVO();
	   // The nested FileUploadInfoVO is compared with its own equals and hashCode. Equality of
	   // this class therefore depends on that class defining value equality.
	   if (this$fileUploadInfoVO == null ? other$fileUploadInfoVO != null : !this$fileUploadInfoVO.equals(other$fileUploadInfoVO))
	       return false;
	   final Object this$fileToKen = this.getFileToKen();
	   final Object other$fileToKen = other.getFileToKen();
	   if (this$fileToKen == null ? other$fileToKen != null : !this$fileToKen.equals(other$fileToKen)) return false;
	   final Object this$uploadUrl = this.getUploadUrl();
	   final Object other$uploadUrl = other.getUploadUrl();
	   if (this$uploadUrl == null ? other$uploadUrl != null : !this$uploadUrl.equals(other$uploadUrl)) return false;
	   final Object this$uploadUrl2 = this.getUploadUrl2();
	   final Object other$uploadUrl2 = other.getUploadUrl2();
	   if (this$uploadUrl2 == null ? other$uploadUrl2 != null : !this$uploadUrl2.equals(other$uploadUrl2)) return false;
	   final Object this$message = this.getMessage();
	   final Object other$message = other.getMessage();
	   if (this$message == null ? other$message != null : !this$message.equals(other$message)) return false;
	   return true;
	}

	protected boolean canEqual(final Object other) {
	   return other instanceof CreatFileUploadInfoVO;
	}

	@Override
	public int hashCode() {
	   // The hash is built as result*59 plus each field's hash, with 43 for a null field. Int
	   // arithmetic wraps on overflow. With all six fields null, the sixth step exceeds int range
	   // and wraps to 437864549. Reordering fields changes hash values. Equals and hashCode must
	   // cover the same fields.
	   final int PRIME = 59;
	   int result = 1;
	   final Object $fileCode = this.getFileCode();
	   result = result * PRIME + ($fileCode == null ? 43 : $fileCode.hashCode());
	   final Object $fileUploadInfoVO = this.getFileUploadInfoVO();
	   result = result * PRIME + ($fileUploadInfoVO == null ? 43 : $fileUploadInfoVO.hashCode());
	   final Object $fileToKen = this.getFileToKen();
	   result = result * PRIME + ($fileToKen == null ? 43 : $fileToKen.hashCode());
	   final Object $uploadUrl = this.getUploadUrl();
	   result = result * PRIME + ($uploadUrl == null ? 43 : $uploadUrl.hashCode());
	   final Object $uploadUrl2 = this.getUploadUrl2();
	   result = result * PRIME + ($uploadUrl2 == null ? 43 : $uploadUrl2.hashCode());
	   final Object $message = this.getMessage();
	   result = result * PRIME + ($message == null ? 43 : $message.hashCode());
	   return result;
	}

	@Override
	public String toString() {
	   return "CreatFileUploadInfoVO(fileCode=" + this.getFileCode() + ", fileUploadInfoVO=" + this.getFileUploadInfoVO() + ", fileToKen=" + this.getFileToKen() + ", uploadUrl=" + this.getUploadUrl() + ", uploadUrl2=" + this.getUploadUrl2() + ", message=" + this.getMessage() + ")";
	}
	
	
}
