/*
 * Declares the file-service contract that callers use to register upload information, upload
 * content, delete, search, look up, check and download files by a string file code. Every
 * operation returns its result wrapped in ApiResult, except the two downloads, which return Spring
 * HttpEntity objects so the body and headers can be sent in a web response.
 */
package com.el.coordinator.file.service;

import com.el.coordinator.core.common.api.ApiResult;
import com.el.coordinator.core.common.jpa.vo.PagingVO;
import com.el.coordinator.file.parameter.CreatFileUploadInfoParam;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.vo.CreatFileUploadInfoVO;
import com.el.coordinator.file.vo.FileUploadInfoVO;
import com.el.coordinator.file.vo.StartFileUploadVO;

import java.io.File;
import java.util.List;

import org.springframework.core.io.Resource;
import org.springframework.http.HttpEntity;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

public interface FileServiceApiInterface {

	public ApiResult<CreatFileUploadInfoVO> applyFileUploadInfo(CreatFileUploadInfoParam infoParam);
	
	/**
	 * The three upload methods take the same StartFileUploadParam and return StartFileUploadVO;
	 * they differ only in the content source: a multipart request part, a local java.io.File or a
	 * Spring Resource.
	 */
	public ApiResult<StartFileUploadVO> startFileUploadMultipartFile(MultipartFile file,StartFileUploadParam param);
	
	public ApiResult<StartFileUploadVO> startFileUploadFile(File file,StartFileUploadParam param);
	
	public ApiResult<StartFileUploadVO> startFileUploadResource(Resource resource,StartFileUploadParam param);
	
	public ApiResult<Integer> deleteFile(String fileCode);
	
	public ApiResult<PagingVO<FileUploadInfoVO>> search(FileUploadInfoQueryParam param);
	
	public ApiResult<FileUploadInfoVO> findFileCodeOne(String fileCode);
	
	public ApiResult<Boolean> exsits(String fileCode);
	
	/**
	 * Takes a list of file codes but yields one Boolean for the whole list.
	 */
	public ApiResult<Boolean> exsits(List<String> list);
	
	public HttpEntity<Resource> download(String fileCode,String childFlag);
	
	/**
	 * StreamingResponseBody lets Spring write the body straight to the response output stream,
	 * unlike download, which hands back a Resource.
	 */
	public HttpEntity<StreamingResponseBody> downloadStreaming(String fileCode,String childFlag);

}
