package com.el.coordinator.feign;

import com.el.coordinator.core.common.api.ApiResult;
import com.el.coordinator.core.common.jpa.vo.PagingVO;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.vo.FileUploadInfoVO;
import com.el.coordinator.file.vo.StartFileUploadVO;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * The interface File feign interface.
 *
 */
@FeignClient(name = "el-fsm-service")
public interface FileFeignInterface {

    /**
     * The constant uri.
     */
    String uri = "/coordinator/el-fsm-service/api/fsm";

    /**
     * Start file upload api result.
     *
     * @param uploadParam the upload param
     * @param file        the multipartFile
     * @return the api result
     */
    @PostMapping(value = uri + "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    ApiResult<StartFileUploadVO> startFileUpload(@RequestPart StartFileUploadParam uploadParam, @RequestPart MultipartFile file);


    /**
     * Gets file upload info.
     *
     * @param fileCode the file code
     * @return the file upload info
     */
    @ApiOperation("上传文件信息查询 根据fileCode")
    @GetMapping(uri + "/getFileUploadInfoByFileCode/{fileCode}")
    ApiResult<FileUploadInfoVO> getFileUploadInfoByFileCode(@PathVariable("fileCode") String fileCode);


    /**
     * List file upload info all paging vo.
     *
     * @param fileUploadInfoQueryParam the file upload info query param
     * @return the paging vo
     */
    @ApiOperation("上传文件信息检索接口")
    @RequestMapping(value = uri + "/search",method = RequestMethod.POST)
    ApiResult<PagingVO<FileUploadInfoVO>> listFileUploadInfoAll(@RequestBody FileUploadInfoQueryParam fileUploadInfoQueryParam);

}
