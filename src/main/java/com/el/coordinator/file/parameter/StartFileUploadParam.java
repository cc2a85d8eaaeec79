/*
 * Holds the parameters for starting a file upload: a file code, an upload token, and an extra
 * payload whose type T the caller picks. The Swagger annotations describe the first two fields for
 * generated API docs. equals, hashCode and toString all read the same three fields through the
 * getters, so they stay consistent with each other. Because the class is Serializable, serializing
 * an instance also requires the runtime value of extraInfo to be serializable.
 */
package com.el.coordinator.file.parameter;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("StartFileUploadParam[文件上传的入参]")
public class StartFileUploadParam <T> implements Serializable{
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after recompiling, as
	 * long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -5181677981823918830L;

	@ApiModelProperty(value = "文件号", required = true)
    private String fileCode;
	@ApiModelProperty(value = "文件上传令牌", required = true)
    private String fileToKen; 
    /**
     * This field has no Swagger annotation. Its part in equality and hashing relies on the equals
     * and hashCode of whatever T the caller supplies.
     */
    private T extraInfo;
    
    
	public String getFileCode() {
		return fileCode;
	}
	public String getFileToKen() {
		return fileToKen;
	}
	public T getExtraInfo() {
		return extraInfo;
	}
	public void setFileCode(String fileCode) {
		this.fileCode = fileCode;
	}
	public void setFileToKen(String fileToKen) {
		this.fileToKen = fileToKen;
	}
	public void setExtraInfo(T extraInfo) {
		this.extraInfo = extraInfo;
	}
	@Override
	public boolean equals(final Object o) {
	   if (o == this) return true;
	   if (!(o instanceof StartFileUploadParam)) return false;
	   final StartFileUploadParam<?> other = (StartFileUploadParam<?>) o;
	   // canEqual is asked of the other object so that a subclass overriding it can refuse
	   // equality with a plain instance, which keeps equals symmetric.
	   if (!other.canEqual(this)) return false;
	   final Object thisFileCode = this.getFileCode();
	   final Object otherFileCode = other.getFileCode();
	   // This comparison is null-safe: two nulls count as equal, while one null against a value
	   // does not.
	   if (thisFileCode == null ? otherFileCode != null : !thisFileCode.equals(otherFileCode)) return false;
	   final Object thisFileToKen = this.getFileToKen();
	   final Object otherFileToKen = other.getFileToKen();
	   if (thisFileToKen == null ? otherFileToKen != null : !thisFileToKen.equals(otherFileToKen)) return false;
	   final Object thisExtraInfo = this.getExtraInfo();
	   final Object otherExtraInfo = other.getExtraInfo();
	   if (thisExtraInfo == null ? otherExtraInfo != null : !thisExtraInfo.equals(otherExtraInfo)) return false;
	   return true;
	}
	protected boolean canEqual(final Object other) {
	   return other instanceof StartFileUploadParam;
	}
	@Override
	public int hashCode() {
	   // Each field is folded in as result * 59 + fieldHash, with 43 used for a null field. For
	   // example, all three fields null gives ((1*59+43)*59+43)*59+43 = 357642. Real hashes
	   // overflow int and wrap silently.
	   final int PRIME = 59;
	   int result = 1;
	   final Object fileCode = this.getFileCode();
	   result = result * PRIME + (fileCode == null ? 43 : fileCode.hashCode());
	   final Object fileToKen = this.getFileToKen();
	   result = result * PRIME + (fileToKen == null ? 43 : fileToKen.hashCode());
	   final Object extraInfo = this.getExtraInfo();
	   result = result * PRIME + (extraInfo == null ? 43 : extraInfo.hashCode());
	   return result;
	}
	@Override
	public String toString() {
	   return "StartFileUploadParam(fileCode=" + this.getFileCode() + ", fileToKen=" + this.getFileToKen() + ", extraInfo=" + this.getExtraInfo() + ")";
	}
	
	
}
