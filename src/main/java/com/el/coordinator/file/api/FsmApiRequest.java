/*
 * Implements the file service interface as an HTTP client on a RestTemplate, turning each call
 * into one request to serviceUrl plus the fixed context path, the /api/fsm prefix and an endpoint
 * path. Most methods build the URL, wrap the argument in an HttpEntity, and exchange it for an
 * ApiResult whose generic type is kept by a ParameterizedTypeReference. Path placeholders are
 * filled either by ParserUtil.parse1 or by RestTemplate URI variables. Both download paths make up
 * to three attempts with growing pauses. downloadStreaming first looks up file info through
 * findFileCodeOne, then pulls the bytes through writeStream only when the response body is
 * written.
 */
package com.el.coordinator.file.api;

import static com.el.coordinator.file.api.FsmApiConstant.API_GET_DOWNLOAD;
import static com.el.coordinator.file.api.FsmApiConstant.API_GET_FILE_EXISTS;
import static com.el.coordinator.file.api.FsmApiConstant.API_GET_File_CODE;
import static com.el.coordinator.file.api.FsmApiConstant.API_POST_FILE_EXISTS;
import static com.el.coordinator.file.api.FsmApiConstant.API_POST_SEARCH;
import static com.el.coordinator.file.api.FsmApiConstant.API_POST_UPLOAD_APPLY;
import static com.el.coordinator.file.api.FsmApiConstant.API_PUT_DELETE_FILE;
import static com.el.coordinator.file.api.FsmApiConstant.DEFAULT_FSM_CONTEXT_PATH;
import static com.el.coordinator.file.api.FsmApiConstant.DEFAULT_FSM_SERVICE_API;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.BooleanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.el.coordinator.core.common.api.ApiResult;
import com.el.coordinator.core.common.jpa.vo.PagingVO;
import com.el.coordinator.file.enums.FsmApiConstantEnum;
import com.el.coordinator.file.parameter.CreatFileUploadInfoParam;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.service.FileServiceApiInterface;
import com.el.coordinator.file.utils.ParserUtil;
import com.el.coordinator.file.vo.CreatFileUploadInfoVO;
import com.el.coordinator.file.vo.FileUploadInfoVO;
import com.el.coordinator.file.vo.StartFileUploadVO;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StreamUtils;
import org.springframework.web.client.RequestCallback;
import org.springframework.web.client.ResponseExtractor;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

/**
 * The class fsm api request.
 */
public class FsmApiRequest implements FileServiceApiInterface {

    private final static Logger log = LoggerFactory.getLogger(FsmApiRequest.class);

    private String serviceUrl;

    /**
     * Shared by all calls; its message converters decide how parameter objects and ApiResult
     * bodies are serialized, and its error handler decides which statuses throw instead of
     * returning.
     */
    private RestTemplate restTemplate;

    /**
     * Instantiates a new Fsm api request.
     *
     * @param serviceUri   the service uri
     * @param restTemplate the rest template
     */
    public FsmApiRequest(String serviceUri, RestTemplate restTemplate) {
        this.serviceUrl = serviceUri;
        this.restTemplate = restTemplate;
    }


    /**
     * Apply file upload info api result.
     *
     * @param creatFileUploadInfoParam the creat file upload info param
     * @return the api result
     */
    @Override
    public ApiResult<CreatFileUploadInfoVO> applyFileUploadInfo(CreatFileUploadInfoParam creatFileUploadInfoParam) {
        //拼接请求地址
        StringBuilder stringBuilder = new StringBuilder(this.serviceUrl);
        // Gives serviceUrl + /coordinator/el-fsm-service + /api/fsm + /applyFileUploadInfo; the
        // parameter object becomes the POST body and the response body is returned unchecked.
        stringBuilder.append(DEFAULT_FSM_CONTEXT_PATH).append(DEFAULT_FSM_SERVICE_API).append(API_POST_UPLOAD_APPLY);
        String url = stringBuilder.toString();
        //定义返回类型
        ParameterizedTypeReference<ApiResult<CreatFileUploadInfoVO>> typeRef = new ParameterizedTypeReference<ApiResult<CreatFileUploadInfoVO>>() {
        };
        //设置请求头
        HttpHeaders headers = new HttpHeaders();
        //设置请求参数
        HttpEntity<MultiValueMap<String, String>> requestEntity =
                new HttpEntity(creatFileUploadInfoParam, headers);
        //将请求返回转成json对象
        ResponseEntity<ApiResult<CreatFileUploadInfoVO>> responseEntity =
                this.restTemplate.exchange(url, HttpMethod.POST, requestEntity, typeRef);
        //重新布置返回参数
        return responseEntity.getBody();
    }


    /**
     * Start file upload multipart file api result.
     *
     * @param multipartFile the multipart file
     * @param uploadParam   the upload param
     * @return the api result
     */
    @Override
    public ApiResult<StartFileUploadVO> startFileUploadMultipartFile(MultipartFile multipartFile, StartFileUploadParam uploadParam) {
        //拼接请求地址
        StringBuilder stringBuilder = new StringBuilder(this.serviceUrl);
        // The upload path is read from FsmApiConstantEnum.API_POST_UPLOAD, not from the string
        // constant of the same name in FsmApiConstant.
        stringBuilder.append(DEFAULT_FSM_CONTEXT_PATH).append(DEFAULT_FSM_SERVICE_API).append(FsmApiConstantEnum.API_POST_UPLOAD.getUrl());
        String url = stringBuilder.toString();
        //设置请求参数
        MultiValueMap<String, Object> requestBody = new LinkedMultiValueMap<String, Object>();
        // Each entry becomes a separate part of one multipart form: two text fields and the file.
        requestBody.add("fileCode", uploadParam.getFileCode());
        requestBody.add("fileToKen", uploadParam.getFileToKen());
        // getResource exposes the uploaded file's content, so it is written as a file part instead
        // of a text value.
        requestBody.add("file", multipartFile.getResource());
        //定义返回类型
        ParameterizedTypeReference<ApiResult<StartFileUploadVO>> typeRef = new ParameterizedTypeReference<ApiResult<StartFileUploadVO>>() {};
        //设置请求头
        HttpHeaders headers = new HttpHeaders();
        // Content type multipart/form-data makes the form converter encode the map as parts
        // instead of a URL-encoded form.
        headers.set("Content-Type", MediaType.MULTIPART_FORM_DATA_VALUE);
        HttpEntity<MultiValueMap<String, String>> httpEntity = new HttpEntity(requestBody, headers);
        //将请求返回转成json对象
        ResponseEntity<ApiResult<StartFileUploadVO>> responseEntity = this.restTemplate.exchange(url, HttpMethod.POST, httpEntity, typeRef);
        ApiResult<StartFileUploadVO> startFileUploadVOApiResult = responseEntity.getBody();
        // A successful result is returned as received; otherwise a new failed result is built from
        // the server's code and message.
        if (startFileUploadVOApiResult.isSuccess()) {
            return startFileUploadVOApiResult;
        }
        // Code and message are joined with no separator, so code 500 with message "err" gives the
        // message "500err".
        return ApiResult.fail(startFileUploadVOApiResult.getCode() +startFileUploadVOApiResult.getMsg() );
    }

    /**
     * Start file upload api result.
     *
     * @param file         the file
     * @param uploadParam the upload param
     * @return the api result
     */
    @Override
    public ApiResult<StartFileUploadVO> startFileUploadFile(File file, StartFileUploadParam uploadParam) {
        // Wraps the local file as a resource and delegates, so file and resource uploads share one
        // request path.
        FileSystemResource resource = new FileSystemResource(file);
        return startFileUploadResource(resource, uploadParam);
    }

    /**
     * Start file upload resource api result.
     *
     * @param resource     the resource
     * @param uploadParam the upload param
     * @return the api result
     */
    @Override
    public ApiResult<StartFileUploadVO> startFileUploadResource(Resource resource, StartFileUploadParam uploadParam) {
        //拼接请求地址
        StringBuilder stringBuilder = new StringBuilder(this.serviceUrl);
        // Same upload URL and form layout as startFileUploadMultipartFile; only the source of the
        // file part differs.
        stringBuilder.append(DEFAULT_FSM_CONTEXT_PATH).append(DEFAULT_FSM_SERVICE_API).append(FsmApiConstantEnum.API_POST_UPLOAD.getUrl());
        String url = stringBuilder.toString();
        //设置请求参数
        MultiValueMap<String, Object> requestBody = new LinkedMultiValueMap<String, Object>();
        requestBody.add("fileCode", uploadParam.getFileCode());
        requestBody.add("fileToKen", uploadParam.getFileToKen());
        requestBody.add("file", resource);
        //定义返回类型
        ParameterizedTypeReference<ApiResult<StartFileUploadVO>> typeRef = new ParameterizedTypeReference<ApiResult<StartFileUploadVO>>() {
        };
        //设置请求头
        HttpHeaders headers = new HttpHeaders();
        headers.set("Content-Type", MediaType.MULTIPART_FORM_DATA_VALUE);
        HttpEntity<MultiValueMap<String, String>> httpEntity = new HttpEntity(requestBody, headers);
        //将请求返回转成json对象
        ResponseEntity<ApiResult<StartFileUploadVO>> responseEntity = this.restTemplate.exchange(url, HttpMethod.POST, httpEntity, typeRef);
        ApiResult<StartFileUploadVO> startFileUploadVOApiResult = responseEntity.getBody();
        if (startFileUploadVOApiResult.isSuccess()) {
            return startFileUploadVOApiResult;
        }
        // Unlike the multipart variant, only the message is kept in the failed result and the code
        // is dropped.
        return ApiResult.fail(startFileUploadVOApiResult.getMsg());
    }

    /**
     * Sends a PUT with no body to /deleteFile/{fileCode} and returns the server's
     * ApiResult<Integer>.
     */
    @Override
    public ApiResult<Integer> deleteFile(String fileCode) {
        StringBuilder stringBuilder =new StringBuilder();
        stringBuilder.append(serviceUrl).append(DEFAULT_FSM_CONTEXT_PATH).append(DEFAULT_FSM_SERVICE_API).append(API_PUT_DELETE_FILE);
        final String url = stringBuilder.toString();
        //定义请求参数
        final String finalUrl = ParserUtil.parse1(url, fileCode);
        ParameterizedTypeReference<ApiResult<Integer>> typeRef = new ParameterizedTypeReference<ApiResult<Integer>>() {};
        HttpHeaders headers = new HttpHeaders();
        HttpEntity<MultiValueMap<String, String>> requestEntity = new HttpEntity(null, headers);
        ResponseEntity<ApiResult<Integer>> responseEntity = this.restTemplate.exchange(finalUrl, HttpMethod.PUT, requestEntity, typeRef);

        // Only a status of exactly 200 passes the body through; any other status that reaches this
        // point, such as 201 or 204, gives a plain failed result.
        if (responseEntity != null && responseEntity.getStatusCode() == HttpStatus.OK) {
            return responseEntity.getBody();
        }
        return ApiResult.fail();
    }

    /**
     * List file upload info all result vo.
     *
     * @param fileUploadInfoQueryParam the search param
     * @return the result vo
     */
    @Override
    public ApiResult<PagingVO<FileUploadInfoVO>> search(FileUploadInfoQueryParam fileUploadInfoQueryParam) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(serviceUrl).append(DEFAULT_FSM_CONTEXT_PATH).append(DEFAULT_FSM_SERVICE_API).append(API_POST_SEARCH);
        final String url = stringBuilder.toString();
        //定义请求参数
        ParameterizedTypeReference<ApiResult<PagingVO<FileUploadInfoVO>>> typeRef = new ParameterizedTypeReference<ApiResult<PagingVO<FileUploadInfoVO>>>() {
        };
        HttpHeaders headers = new HttpHeaders();
        // The query object itself is the POST body, serialized by the template's converters.
        HttpEntity<MultiValueMap<String, String>> requestEntity = new HttpEntity(fileUploadInfoQueryParam, headers);
        ResponseEntity<ApiResult<PagingVO<FileUploadInfoVO>>> responseEntity = this.restTemplate.exchange(url, HttpMethod.POST, requestEntity, typeRef);

        // Same exact-200 rule as deleteFile; other statuses become an empty failed result.
        if (responseEntity != null && responseEntity.getStatusCode() == HttpStatus.OK) {
            return responseEntity.getBody();
        }
        return ApiResult.fail();
    }


    /**
     * Find file code one result vo.
     *
     * @param fileCode the file code
     * @return the result vo
     */
    @Override
    public ApiResult<FileUploadInfoVO> findFileCodeOne(String fileCode) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(serviceUrl).append(DEFAULT_FSM_CONTEXT_PATH).append(DEFAULT_FSM_SERVICE_API).append(API_GET_File_CODE);
        final String url = stringBuilder.toString();
        //定义请求参数
        final String finalUrl = ParserUtil.parse1(url, fileCode);
        ParameterizedTypeReference<ApiResult<FileUploadInfoVO>> typeRef = new ParameterizedTypeReference<ApiResult<FileUploadInfoVO>>() {
        };
        HttpHeaders headers = new HttpHeaders();
        HttpEntity<MultiValueMap<String, String>> requestEntity = new HttpEntity(null, headers);
        ResponseEntity<ApiResult<FileUploadInfoVO>> responseEntity = this.restTemplate.exchange(finalUrl, HttpMethod.GET, requestEntity, typeRef);

        // downloadStreaming relies on the data of this result; the fallback failed result is the
        // case where that data is absent.
        if (responseEntity != null && responseEntity.getStatusCode() == HttpStatus.OK) {
            return responseEntity.getBody();
        }
        return ApiResult.fail();
    }

    /**
     * Single-code existence check by GET; on a non-200 status it fails with the message 查询失败
     * instead of an empty failure.
     */
    @Override
    public ApiResult<Boolean> exsits(String fileCode) {
        StringBuilder stringBuilder =new StringBuilder();
        stringBuilder.append(serviceUrl).append(DEFAULT_FSM_CONTEXT_PATH).append(DEFAULT_FSM_SERVICE_API).append(API_GET_FILE_EXISTS);
        String url = stringBuilder.toString();
        // url is replaced with the result of ParserUtil.parse1 before the request is sent.
        url = ParserUtil.parse1(url, fileCode);

        ParameterizedTypeReference<ApiResult<Boolean>> typeRef = new ParameterizedTypeReference<ApiResult<Boolean>>() {
        };
        HttpHeaders headers = new HttpHeaders();
        HttpEntity<MultiValueMap<String, String>> requestEntity = new HttpEntity<>(null, headers);
        ResponseEntity<ApiResult<Boolean>> responseEntity = this.restTemplate.exchange(url, HttpMethod.GET, requestEntity, typeRef);

        if (responseEntity != null && responseEntity.getStatusCode() == HttpStatus.OK) {
            return responseEntity.getBody();
        }
        return ApiResult.fail("查询失败");
    }


    /**
     * Posts the whole list of codes as the body and returns one Boolean for the whole list, with
     * no status check before the body is returned.
     */
    @Override
    public ApiResult<Boolean> exsits(List<String> fileCodes) {
        StringBuilder stringBuilder = new StringBuilder(this.serviceUrl);
        stringBuilder.append(DEFAULT_FSM_CONTEXT_PATH).append(DEFAULT_FSM_SERVICE_API).append(API_POST_FILE_EXISTS);
        String url = stringBuilder.toString();
        ParameterizedTypeReference<ApiResult<Boolean>> typeRef = new ParameterizedTypeReference<ApiResult<Boolean>>() {
        };
        HttpHeaders headers = new HttpHeaders();
        HttpEntity<MultiValueMap<String, String>> requestEntity =
                new HttpEntity(fileCodes, headers);
        ResponseEntity<ApiResult<Boolean>> responseEntity =
                this.restTemplate.exchange(url, HttpMethod.POST, requestEntity, typeRef);
        return responseEntity.getBody();
    }


    /**
     * Download.
     *
     * @param fileCode the file code
     * @return the api result stream
     */
    @Override
    public HttpEntity<Resource> download(String fileCode, String childFlag) {
        // The {fileCode} placeholder stays in the URL for exchange to fill from its URI variables;
        // childFlag goes into the query string with null turned into an empty value, so a null
        // flag gives ...?childFlag=.
        String url = serviceUrl + DEFAULT_FSM_CONTEXT_PATH + DEFAULT_FSM_SERVICE_API + API_GET_DOWNLOAD +"?childFlag=" + ObjectUtil.defaultIfNull(childFlag, "");
        // Not reset between attempts: an attempt that throws leaves the previous attempt's
        // response in place, and if every attempt throws it stays null.
        ResponseEntity<byte[]> entity = null;
        // Counts attempts; the loop makes at most three requests.
        int times = 1;
        while (true) {
            try {
                // Passing null as the request entity sends a GET with no body and default headers.
                entity = this.restTemplate.exchange(url, HttpMethod.GET, null, byte[].class, fileCode, childFlag);
            }catch (RestClientException e){
                // Exceptions are logged and swallowed so the checks below can decide on a retry.
                log.error("下载文件异常：",e);
            }
            // An attempt fails if there is no response, the status is not 2xx, or the body is null
            // or empty.
            if (entity == null || !entity.getStatusCode().is2xxSuccessful() || ArrayUtil.isEmpty(entity.getBody())) {
                if (times< 3) {
                    times++;
                    try {
                        // The pause grows with the attempt count: 2 seconds before the second
                        // attempt and 3 before the third, about 5 seconds in all when every
                        // attempt fails.
                        TimeUnit.SECONDS.sleep(times);
                    }catch (InterruptedException e) {

                    }
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // Maps the last attempt's state: no response gives 400 and an empty body gives 404; in
        // every other case the bytes are returned with 200.
        if (entity == null) {
            return ResponseEntity.badRequest().build();
        } else if (ArrayUtil.isEmpty(entity.getBody())) {
            return ResponseEntity.notFound().build();
        } else {
            // The whole file is held in memory as one byte array.
            return ResponseEntity.ok(new ByteArrayResource(entity.getBody()));
        }

    }

    /**
     * Download streaming.
     *
     * @param fileCode the file code
     * @return the api result stream
     */
    @Override
    public HttpEntity<StreamingResponseBody> downloadStreaming(String fileCode, String childFlag) {
        // Looks up the original file name first; when the lookup result carries no data the call
        // answers 404 and no download is started.
        FileUploadInfoVO fileUploadInfoVO = findFileCodeOne(fileCode).getData();
        if (fileUploadInfoVO == null) {
            return ResponseEntity.notFound().build();
        }
        // Passing a charset lets ContentDisposition encode non-ASCII file names, so the saved file
        // keeps its original name.
        ContentDisposition disposition = ContentDisposition.builder("attachment")
                .filename(fileUploadInfoVO.getOriginalName(), StandardCharsets.UTF_8).build();
        // This body runs only when Spring MVC writes the response, after the 200 status and
        // headers are set, so a download failure shows up as an IOException partway through the
        // response instead of as an error status.
        StreamingResponseBody streamingResponseBody = outputStream -> {
            writeStream(fileCode, childFlag, outputStream);
            // Closes the servlet output once writeStream has copied everything.
            outputStream.close();
        };
        return ResponseEntity.ok().contentType(MediaType.APPLICATION_OCTET_STREAM)
                .header(HttpHeaders.CONTENT_DISPOSITION, disposition.toString()).body(streamingResponseBody);
    }

    /**
     * Streams the file from the service straight into outputStream without holding it in memory,
     * making up to three attempts with 2 and 3 second pauses unless copying has already begun, and
     * throws IOException when no attempt reports success.
     */
    private void writeStream(String fileCode, String childFlag, OutputStream outputStream) throws IOException {
        String url = this.serviceUrl + DEFAULT_FSM_CONTEXT_PATH + DEFAULT_FSM_SERVICE_API + API_GET_DOWNLOAD +"?childFlag=" + ObjectUtil.defaultIfNull(childFlag, "");
        // Asks for octet-stream first and accepts any type as a fallback.
        RequestCallback requestCallback = request -> request.getHeaders()
                .setAccept(List.of(MediaType.APPLICATION_OCTET_STREAM, MediaType.ALL));
        // Set by the extractor as soon as a successful response starts copying; a holder object is
        // used because the lambda can only capture effectively final variables.
        AtomicBoolean copyStarted = new AtomicBoolean();
        ResponseExtractor<Boolean> responseExtractor = clientHttpResponse -> {
            // A non-2xx response returns false and so allows a retry; statuses that the template's
            // error handler rejects throw before this point and are caught in the loop instead.
            if (clientHttpResponse.getStatusCode().is2xxSuccessful()) {
                copyStarted.set(true);
                StreamUtils.copy(clientHttpResponse.getBody(),outputStream);
                return true;
            } else {
                return false;
            }
        };
        // Not reset per attempt; it becomes true only when an extractor call finishes its copy.
        Boolean result = false;
        int times = 1;
        while (true) {
            try {
                // fileCode fills the {fileCode} placeholder; childFlag is already in the query
                // string.
                result = this.restTemplate.execute(url, HttpMethod.GET, requestCallback, responseExtractor, fileCode);
            }catch (Exception e) {
                log.error("下载文件失败:",e);
            }
            // bytes already written can't be taken back: a retry would write the file again after them
            if (BooleanUtil.isTrue(result) || copyStarted.get()) {
                // Stops on success, or once copying has begun even if it then failed.
                break;
            }
            if (times< 3) {
                times++;
                try {
                    // Same schedule as download: 2 seconds before the second attempt and 3 before
                    // the third.
                    TimeUnit.SECONDS.sleep(times);
                }catch (InterruptedException e) {

                }
            } else {
                break;
            }
        }
        // Also throws when copying began but did not finish, since result stays false; the caller
        // may already hold part of the file in the output.
        if (!BooleanUtil.isTrue(result)) {
            throw new IOException("下载文件失败:" + fileCode);
        }
    }

}
