/*
 * Describes the response returned after upload information is created. It carries the file code,
 * the created file's details as a FileUploadInfoVO, an upload token, two upload URLs and a
 * message. The Swagger descriptions label the two URLs as proxied and direct upload. The field
 * names fileCode and fileToKen match those of StartFileUploadParam. Unlike that class, this one is
 * not Serializable. equals, hashCode and toString cover all six fields in the same order through
 * the getters.
 */
package com.el.coordinator.file.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("CreatFileUploadInfoVO[创建上传信息返回]")
public class CreatFileUploadInfoVO {
	@ApiModelProperty(value = "文件号", required = true)
    private String fileCode;
	
	/**
	 * This nested object is compared, hashed and printed through FileUploadInfoVO's own equals,
	 * hashCode and toString. Equality of this response therefore depends on that class.
	 */
	@ApiModelProperty(value = "创建后的文件信息", required = true)
	private FileUploadInfoVO fileUploadInfoVO;
	
	/**
	 * The odd spelling is part of the getter and setter names. Bean-based serializers derive
	 * property names from these, so renaming the field or its accessors changes the exposed
	 * property name.
	 */
	@ApiModelProperty(value = "文件上传令牌", required = true)
	private String fileToKen;
	
	
	/**
	 * This is the first of two endpoint fields. uploadUrl2 below holds the second, and both take
	 * part in equality.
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
	   // Asking the other object's canEqual lets a subclass that narrows canEqual decline equality
	   // with a base instance, which keeps equals symmetric.
	   if (!other.canEqual(this)) return false;
	   final Object thisFileCode = this.getFileCode();
	   final Object otherFileCode = other.getFileCode();
	   if (thisFileCode == null ? otherFileCode != null : !thisFileCode.equals(otherFileCode)) return false;
	   final Object thisFileUploadInfoVO = this.getFileUploadInfoVO();
	   final Object otherFileUploadInfoVO = other.getFileUploadInfoVO();
	   // The comparison is null-safe: both null counts as equal. Otherwise the result is decided
	   // by FileUploadInfoVO.equals.
	   if (thisFileUploadInfoVO == null ? otherFileUploadInfoVO != null : !thisFileUploadInfoVO.equals(otherFileUploadInfoVO))
	       return false;
	   final Object thisFileToKen = this.getFileToKen();
	   final Object otherFileToKen = other.getFileToKen();
	   if (thisFileToKen == null ? otherFileToKen != null : !thisFileToKen.equals(otherFileToKen)) return false;
	   final Object thisUploadUrl = this.getUploadUrl();
	   final Object otherUploadUrl = other.getUploadUrl();
	   if (thisUploadUrl == null ? otherUploadUrl != null : !thisUploadUrl.equals(otherUploadUrl)) return false;
	   final Object thisUploadUrl2 = this.getUploadUrl2();
	   final Object otherUploadUrl2 = other.getUploadUrl2();
	   if (thisUploadUrl2 == null ? otherUploadUrl2 != null : !thisUploadUrl2.equals(otherUploadUrl2)) return false;
	   final Object thisMessage = this.getMessage();
	   final Object otherMessage = other.getMessage();
	   if (thisMessage == null ? otherMessage != null : !thisMessage.equals(otherMessage)) return false;
	   return true;
	}

	protected boolean canEqual(final Object other) {
	   return other instanceof CreatFileUploadInfoVO;
	}

	@Override
	public int hashCode() {
	   // Six fields are mixed as result * 59 + fieldHash, with 43 standing in for null. For
	   // example, a null fileCode first yields 1*59+43 = 102. Reordering these steps changes every
	   // hash, and large values wrap around int.
	   final int PRIME = 59;
	   int result = 1;
	   final Object fileCode = this.getFileCode();
	   result = result * PRIME + (fileCode == null ? 43 : fileCode.hashCode());
	   final Object fileUploadInfoVO = this.getFileUploadInfoVO();
	   result = result * PRIME + (fileUploadInfoVO == null ? 43 : fileUploadInfoVO.hashCode());
	   final Object fileToKen = this.getFileToKen();
	   result = result * PRIME + (fileToKen == null ? 43 : fileToKen.hashCode());
	   final Object uploadUrl = this.getUploadUrl();
	   result = result * PRIME + (uploadUrl == null ? 43 : uploadUrl.hashCode());
	   final Object uploadUrl2 = this.getUploadUrl2();
	   result = result * PRIME + (uploadUrl2 == null ? 43 : uploadUrl2.hashCode());
	   final Object message = this.getMessage();
	   result = result * PRIME + (message == null ? 43 : message.hashCode());
	   return result;
	}

	@Override
	public String toString() {
	   // The nested fileUploadInfoVO is printed through its own toString, so its format depends on
	   // that class. A null field prints as "null".
	   return "CreatFileUploadInfoVO(fileCode=" + this.getFileCode() + ", fileUploadInfoVO=" + this.getFileUploadInfoVO() + ", fileToKen=" + this.getFileToKen() + ", uploadUrl=" + this.getUploadUrl() + ", uploadUrl2=" + this.getUploadUrl2() + ", message=" + this.getMessage() + ")";
	}
	
	
}
